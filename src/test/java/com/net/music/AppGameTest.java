/*
 * Checks that GameApplicationInfo's loadLabel reports AppConstants.appLabel for a package other
 * than the app's without writing to the AppConfigStore preferences. It also checks that
 * AppConfigStore.getAppName returns the same label and stores the asserted name under KEY_LABEL.
 */
package com.net.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import app.constants.AppConstants;
import app.main.core.util.AppConfigStore;

import com.net.music.hook.GameApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGameTest {

    @Test
    public void labelHookReportsTheFixedLabelAndSavesTheRealOneForTheAppOnly() throws Exception {
        AppGame app = (AppGame) RuntimeEnvironment.getApplication();
        // Waits for the app's start-up request to end before the preferences are cleared, so every
        // later read sees only what this test causes.
        Wait.until(() -> app.configRequest.isUnsubscribed());
        SharedPreferences prefs = app.getSharedPreferences(AppConfigStore.PREFS, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();

        // A copy of the app's own info, so only the package name differs from the app's.
        ApplicationInfo other = new ApplicationInfo(app.getApplicationInfo());
        other.packageName = "com.other.app";
        assertEquals(AppConstants.appLabel, new GameApplicationInfo(other).loadLabel(app.getPackageManager()));
        assertNull(prefs.getString(AppConfigStore.KEY_LABEL, null));

        // The label is the same as loadLabel's, but here the string asserted next is written to
        // KEY_LABEL, which stayed null after loadLabel on the other package.
        assertEquals(AppConstants.appLabel, AppConfigStore.getInstance().getAppName());
        assertEquals("Emboss Expound", prefs.getString(AppConfigStore.KEY_LABEL, null));
    }
}
