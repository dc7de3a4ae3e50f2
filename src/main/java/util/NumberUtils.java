package util;

import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class NumberUtils {

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    // True when that user has no launcher activity of the package.
    public static boolean isProfileHidden(String packageName, LauncherApps launcherApps, UserHandle user) {
        return launcherApps.getActivityList(packageName, user).isEmpty();
    }

    // True when the package is not installed.
    public static boolean isPackageMissing(String packageName, PackageManager pm) {
        try {
            pm.getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
