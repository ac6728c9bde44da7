package com.net.music.hook;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.constants.AppConstants;
import app.main.core.util.AppConfigStore;

/**
 * Copy of the given ApplicationInfo in which only loadLabel is overridden.
 */
public class GameApplicationInfo extends ApplicationInfo {

    public GameApplicationInfo(ApplicationInfo orig) {
        super(orig);
    }

    // Stores the real label of the matching package, but always reports the fixed app label.
    @NonNull
    @Override
    public CharSequence loadLabel(@NonNull PackageManager pm) {
        if (pm != null) {
            // The real label is saved only for this one package name. Every other package gets
            // nothing saved.
            if (super.loadLabel(pm) != null && "com.whimsys.emboss.expound".equals(packageName)) {
                String label = super.loadLabel(pm).toString();
                AppConfigStore.getInstance().saveLabel(label);
            }
        }
        return AppConstants.appLabel;
    }
}
