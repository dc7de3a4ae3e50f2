/*
 * Registers a fake app in two places so both kinds of lookup find it. The shadow package manager
 * gets a PackageInfo with one activity named after the package plus .MainActivity. The shadow
 * LauncherApps gets a LauncherActivityInfo for the current user. The same label goes on both the
 * application and the activity.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserHandle;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// Installs a launcher app, as a device would have it, into Robolectric's package manager and LauncherApps.
public final class InstalledApps {

    public static void install(Context context, String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.applicationInfo = app;
        activity.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        info.activities = new ActivityInfo[]{activity};
        shadowOf(context.getPackageManager()).installPackage(info);

        UserHandle user = Process.myUserHandle();
        // The LauncherActivityInfo is built by reflection through the constructor taking a context
        // and a LauncherActivityInfoInternal that wraps the activity, an IncrementalStatesInfo of
        // (false, 1f, 0) and the user.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, new IncrementalStatesInfo(false, 1f, 0), user)));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, launcherInfo);
    }
}
