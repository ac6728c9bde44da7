package netkit.core.lib.http.model;

import okhttp3.Response;

public class HttpResponse {
    public int code;
    public String body;
    public Response raw;

    public HttpResponse(int code, String body, Response raw) {
        this.code = code;
        this.body = body;
        this.raw = raw;
    }
}
