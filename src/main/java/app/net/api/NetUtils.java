package app.net.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import app.main.core.util.AppConfigStore;

import com.net.music.AppGame;
import com.net.music.main.data.ChannelInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared request parameters and checks on network state.
 */
public class NetUtils {
    public static final String TAG = "NetUtils";
    public static final String NET_TYPE_WIFI = "1";
    public static final String NET_TYPE_MOBILE = "2";
    public static final String NET_TYPE_DEFAULT = NET_TYPE_MOBILE;

    public String cachedSiteId;
    public String cachedNetworkType;

    public volatile static NetUtils INSTANCE = null;

    public static NetUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (NetUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The channel info's site id wins. Otherwise the CHANNEL_NAME meta value is used, and it is
     * cached once it is non-empty. An empty value is read again on every call.
     */
    public String getSiteId() {
        ChannelInfo chi = AppConfigStore.getInstance().getChannelInfo(AppGame.getInstance().getContext());
        if(chi != null && !TextUtils.isEmpty(chi.getSite_id()))return chi.getSite_id();
        if (TextUtils.isEmpty(cachedSiteId)) {
            cachedSiteId = AppConfigStore.getInstance().getMetaValue(AppGame.getInstance().getContext(), "CHANNEL_NAME");
        }
        return cachedSiteId;
    }

    /**
     * Returns "1" only for an active, connected Wi-Fi network. No network, any other transport, or
     * an exception all give "2".
     */
    public String getNetworkType() {
        String t = NET_TYPE_DEFAULT;
        try {
            ConnectivityManager manager = (ConnectivityManager) AppGame.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()
                        && info.getState() == NetworkInfo.State.CONNECTED
                        && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    t = NET_TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            // keep the default type
        }

        return t;
    }


    /**
     * Computed once. Setting null or an empty string forces a fresh check on the next read.
     */
    public String getCachedNetworkType() {
        if(TextUtils.isEmpty(cachedNetworkType)){
            cachedNetworkType = getNetworkType();
        }

        return cachedNetworkType;
    }

    public void setCachedNetworkType(String cachedNetworkType) {
        this.cachedNetworkType = cachedNetworkType;
    }

    public Map<String, String> getRequestParams() {
        Map<String, String> paramsMap = new HashMap<>();
        StringBuilder builder;
        // The brand is prefixed unless the model already contains it, and the check is
        // case-sensitive. Brand "Acme", model "X1", release "13" gives "Acme X1 13". Model "Acme
        // X1" gives the same result.
        builder = Build.MODEL.contains(Build.BRAND)
                ? new StringBuilder() :
                new StringBuilder(Build.BRAND).append(" ");
        String sysVersion = builder.append(Build.MODEL).append(" ")
                .append(Build.VERSION.RELEASE).toString();
        paramsMap.put("device_id", AppConfigStore.getInstance().getDeviceId());
        paramsMap.put("package_name", "com.whimsys.emboss.expound");
        paramsMap.put("sys_version", sysVersion);
        paramsMap.put("app_version", "20800");

        // node_id and node_url are sent only when channel info exists. Without it, soft_id is "0".
        ChannelInfo chi = AppConfigStore.getInstance().getChannelInfo(AppGame.getInstance().getContext());
        if(chi != null){
            paramsMap.put("site_id", getSiteId());
            paramsMap.put("soft_id", chi.getSoft_id());
            paramsMap.put("node_id", chi.getNode_id());
            paramsMap.put("node_url", chi.getNode_url());
        }else{
            paramsMap.put("site_id", getSiteId());
            paramsMap.put("soft_id", "0");
        }

        paramsMap.put("app_name", AppConfigStore.getInstance().getAppName());
        return paramsMap;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppGame.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Any exception counts as no network, including one from a null ConnectivityManager.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isAvailable()) {
                return true;
            }
        } catch (Exception e) {
            // treated as unavailable
        }
        return false;
    }

}
