package netkit.core.lib.util;

import android.util.Log;

public class Logger {
    public static final String TAG = "netkit";

    public static void e(String msg, int code) {
        Log.e(TAG, code + ": " + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
