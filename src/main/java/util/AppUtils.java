/*
 * Static helpers: two forward to StringDecryptor, and getLauncherActivities merges each profile's
 * launcher activities into one list, profile by profile in the order LauncherApps reports them.
 */
package util;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.ArrayList;

public final class AppUtils {

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecryptor.decrypt(data, key);
    }

    public static int getUserSerialNumber(UserHandle user, int uid) {
        return StringDecryptor.getUserId(user, uid);
    }

    // The launcher activities of every profile.
    public static ArrayList<LauncherActivityInfo> getLauncherActivities(LauncherApps launcherApps) {
        ArrayList<LauncherActivityInfo> apps = new ArrayList<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            // A null package asks for the launcher activities of every package in that profile.
            apps.addAll(launcherApps.getActivityList(null, user));
        }
        return apps;
    }
}
