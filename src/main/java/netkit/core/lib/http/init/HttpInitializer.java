package netkit.core.lib.http.init;

import java.util.Map;

import netkit.core.lib.util.AppEnvironment;

public class HttpInitializer {

    public static void init(Map<String, String> params) {
        AppEnvironment.commonParams = params;
    }
}
