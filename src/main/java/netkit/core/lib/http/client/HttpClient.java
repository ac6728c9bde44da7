package netkit.core.lib.http.client;

import app.net.api.ApiUrls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import netkit.core.lib.http.model.HttpResponse;
import netkit.core.lib.http.model.ResponseParser;
import netkit.core.lib.util.AppEnvironment;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends the app's requests over OkHttp. Every request carries AppEnvironment.commonParams beside
 * the caller's params.
 */
public class HttpClient {
    /**
     * System property: a base URL such as "http://localhost:8080" that takes the place of
     * "https://" + the API host in every request.
     */
    public static final String API_SERVER = "api.server";

    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public HttpResponse request(String url, Map<String, String> params, Map<String, String> headerMap,
                                boolean getOrPost) throws Exception {
        return postForm(url, params, headerMap, getOrPost, false, false);
    }

    /**
     * getOrPost true sends a GET with the params in the query, false a POST form, gzipped when
     * gzip is set. async runs the call on OkHttp's dispatcher and waits for it.
     */
    public HttpResponse postForm(String url, Map<String, String> params, Map<String, String> headerMap,
                                 boolean getOrPost, boolean async, boolean gzip) throws Exception {
        Map<String, String> all = new HashMap<>(AppEnvironment.commonParams);
        if (params != null) all.putAll(params);
        Request.Builder builder = new Request.Builder();
        if (getOrPost) {
            builder.url(withQuery(url, all));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : all.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            RequestBody body = form.build();
            if (gzip) {
                Buffer buffer = new Buffer();
                try (BufferedSink sink = Okio.buffer(new GzipSink(buffer))) {
                    body.writeTo(sink);
                }
                body = RequestBody.create(body.contentType(), buffer.readByteString());
                builder.header("Content-Encoding", "gzip");
            }
            builder.url(target(url)).post(body);
        }
        return execute(builder, headerMap, async);
    }

    /**
     * Posts the body as it is; the map goes out as headers and the common params in the query.
     */
    public HttpResponse postBody(String url, Map<String, String> headerMap, MediaType type, String body)
            throws Exception {
        return execute(new Request.Builder().url(withQuery(url, AppEnvironment.commonParams))
                .post(RequestBody.create(type, body)), headerMap, false);
    }

    /**
     * As request, with the body turned by the parser into the JSON that is parsed.
     */
    public HttpResponse requestWithParser(String url, ResponseParser parser, Map<String, String> params,
                                          Map<String, String> headerMap, boolean getOrPost) throws Exception {
        HttpResponse response = request(url, params, headerMap, getOrPost);
        response.body = parser.parse(response.body);
        return response;
    }

    /**
     * A plain GET of the URL, for files such as images; the caller closes the response.
     */
    public Response get(String url) throws IOException {
        return client.newCall(new Request.Builder().url(target(url)).build()).execute();
    }

    private HttpResponse execute(Request.Builder builder, Map<String, String> headerMap, boolean async)
            throws Exception {
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        Call call = client.newCall(builder.build());
        try (Response raw = async ? client.dispatcher().executorService().submit(call::execute).get()
                : call.execute()) {
            return new HttpResponse(raw.code(), raw.body().string(), raw);
        }
    }

    private static HttpUrl withQuery(String url, Map<String, String> params) {
        HttpUrl.Builder query = HttpUrl.get(target(url)).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return query.build();
    }

    private static String target(String url) {
        String server = System.getProperty(API_SERVER);
        String api = "https://" + ApiUrls.HOST;
        return server != null && url.startsWith(api) ? server + url.substring(api.length()) : url;
    }
}
