package netkit.core.lib.util;

import java.util.Map;

public class AppEnvironment {
    /**
     * Sent with every request; null until HttpInitializer.init runs.
     */
    public static Map<String, String> commonParams;
}
