package app.main.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.Gson;
import com.net.music.AppGame;
import com.net.music.main.data.ChannelInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The app's settings: its channel, its manifest meta-data, its device id and its label.
 */
public class AppConfigStore {
    public static final String PREFS = "app_config";
    public static final String KEY_LABEL = "label";

    private static final AppConfigStore INSTANCE = new AppConfigStore();

    public static AppConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * The channel that a channel build ships as assets/channel.json; null when there is none.
     */
    public ChannelInfo getChannelInfo(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("channel.json"), "UTF-8")) {
            return new Gson().fromJson(reader, ChannelInfo.class);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The application's meta-data value in the manifest, or null.
     */
    public String getMetaValue(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppGame.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's label, read through AppGame's ApplicationInfo.
     */
    public String getAppName() {
        AppGame app = AppGame.getInstance();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public void saveLabel(String label) {
        AppGame.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LABEL, label).apply();
    }
}
