/*
 * Runs FloatingPanel with two fake installed apps and checks both lists' click paths. A tap on an
 * app row should start FreeformService with the app's launch intent under the HIDDEN extra and
 * finish the panel. A long press on the dock's first row should open FloatingAppsSortActivity
 * directly and also in a window through FreeformService, again finishing the panel.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;
import com.peldevia.freeform.ui.floating_apps_sort.FloatingAppsSortActivity;
import com.peldevia.freeform.ui.freeform.FreeformService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import testing.InstalledApps;
import util.StringDecryptor;

@RunWith(RobolectricTestRunner.class)
public class FloatingPanelTest {
    private static final String HIDDEN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private final Application application = RuntimeEnvironment.getApplication();
    private FloatingPanel panel;

    @Before
    public void startPanel() {
        InstalledApps.install(application, "com.example.alpha", "Alpha");
        InstalledApps.install(application, "com.example.beta", "Beta");
        // setup() drives the activity to resumed; idling then lets posted work and the list layout
        // finish before any test reads rows.
        panel = Robolectric.buildActivity(FloatingPanel.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheAppsAndATapOpensOneInAWindow() {
        RecyclerView apps = panel.findViewById(R.id.recycler_apps);
        Set<String> labels = new HashSet<>();
        // Labels go into a set because the order of the installed apps in the list is not relied
        // on.
        for (int i = 0; i < apps.getChildCount(); i++) {
            labels.add(((TextView) apps.getChildAt(i).findViewById(R.id.textView_appName)).getText().toString());
        }
        assertEquals(Set.of("Alpha", "Beta"), labels);

        TextView label = apps.getChildAt(0).findViewById(R.id.textView_appName);
        // The package follows from whichever label shows first, since InstalledApps names each
        // activity as the package plus .MainActivity.
        String packageName = label.getText().toString().equals("Alpha") ? "com.example.alpha" : "com.example.beta";
        apps.getChildAt(0).findViewById(R.id.view_click).performClick();
        Intent start = shadowOf(application).getNextStartedService();
        assertEquals(FreeformService.class.getName(), start.getComponent().getClassName());
        // The launched app's intent is carried as a Parcelable extra under HIDDEN.
        Intent launch = start.getParcelableExtra(HIDDEN);
        assertEquals(new ComponentName(packageName, packageName + ".MainActivity"), launch.getComponent());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void aLongPressOnTheDocksFirstEntryOpensTheSortScreen() {
        RecyclerView dock = panel.findViewById(R.id.recycler_dock);
        // One long press is expected to produce both an activity start and a service start.
        dock.getChildAt(0).performLongClick();
        String sortScreen = FloatingAppsSortActivity.class.getName();
        assertEquals(sortScreen, shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        Intent start = shadowOf(application).getNextStartedService();
        assertEquals(FreeformService.class.getName(), start.getComponent().getClassName());
        assertEquals(sortScreen, ((Intent) start.getParcelableExtra(HIDDEN)).getComponent().getClassName());
        assertTrue(panel.isFinishing());
    }
}
