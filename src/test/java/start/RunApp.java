/*
 * Runs one activity of the app under Robolectric and reports what it shows, driven by system
 * properties. apps installs fake launcher apps from comma-separated package=label pairs. activity
 * picks the screen, defaulting to the app's own launcher activity, and extras adds intent extras.
 * screenshot names the PNG output. After about two seconds of simulated and real time it prints
 * each visible text and draws the decor view to a bitmap.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import testing.InstalledApps;

// Starts the app on Robolectric, its host here: see the README. Not part of the test run.
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // An empty property splits into one empty string, which the isEmpty check skips; a pair
        // without = uses the package name as its label too, since the last split part is then the
        // whole entry.
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.isEmpty()) {
                String[] nameAndLabel = app.split("=", 2);
                InstalledApps.install(application, nameAndLabel[0], nameAndLabel[nameAndLabel.length - 1]);
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        // The default is evaluated even when the property is set, so the app must declare a
        // launcher activity or get(0) throws.
        String activity = System.getProperty("activity",
                application.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (!extra.isEmpty()) {
                String[] keyAndValue = extra.split("=", 2);
                // Whole decimal numbers, optionally negative, become int extras and anything else
                // a String, so 7 is an int and 7a text.
                if (keyAndValue[1].matches("-?\\d+")) {
                    intent.putExtra(keyAndValue[0], Integer.parseInt(keyAndValue[1]));
                } else {
                    intent.putExtra(keyAndValue[0], keyAndValue[1]);
                }
            }
        }
        Activity screen = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of 100 ms simulated time plus 50 ms real sleep let work on both clocks run
        // before the screen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen of " + activity + ":");
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Cross-fades start at their first draw: draw again once they are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(shot));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped with its whole subtree; non-empty texts print
        // depth-first, indented two spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
