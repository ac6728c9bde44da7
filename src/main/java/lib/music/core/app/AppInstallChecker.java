package lib.music.core.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {
    private static final AppInstallChecker INSTANCE = new AppInstallChecker();

    public static AppInstallChecker getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
