/*
 * Checks, with two fake installed apps, that SelectionController lists launcher apps with the
 * label as title and the package as summary. It also checks that the switch is on only for apps in
 * its chosen collection. The test runs once per list type, 1 and 2. Type 1 takes an AppRecord and
 * type 2 an AppKey, each naming alpha for user 0.
 */
package app.multiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AppKey;
import data.AppRecord;
import testing.InstalledApps;

@RunWith(RobolectricTestRunner.class)
public class SelectionControllerTest {

    @Test
    public void listsTheLauncherAppsAndSwitchesOnTheChosenOnes() {
        Context context = RuntimeEnvironment.getApplication();
        InstalledApps.install(context, "com.example.alpha", "Alpha");
        InstalledApps.install(context, "com.example.beta", "Beta");

        // Each list type builds a fresh activity, so the entry chosen in one pass does not carry
        // into the next.
        for (int listType = 1; listType <= 2; listType++) {
            Intent start = new Intent(context, SelectionController.class)
                    .putExtra(SelectionController.EXTRA_LIST_TYPE, listType);
            SelectionController screen = Robolectric.buildActivity(SelectionController.class, start).setup().get();
            screen.chosen.add(listType == 1 ? new AppRecord(1, "com.example.alpha", 0) : new AppKey("com.example.alpha", 0));
            // The entry is added after setup, so the adapter is told to rebind, and idling the
            // main looper lets the RecyclerView lay out its rows before they are read.
            screen.adapter.notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView list = screen.findViewById(R.id.recycler_view);
            assertEquals(2, list.getChildCount());
            // Row order is not asserted: each row is matched by its title, and any title other
            // than Alpha must belong to Beta.
            for (int i = 0; i < 2; i++) {
                String title = ((TextView) list.getChildAt(i).findViewById(R.id.text_title)).getText().toString();
                String summary = ((TextView) list.getChildAt(i).findViewById(R.id.text_summary)).getText().toString();
                boolean on = ((SwitchCompat) list.getChildAt(i).findViewById(R.id.switch_app)).isChecked();
                if (title.equals("Alpha")) {
                    assertEquals("com.example.alpha", summary);
                    assertTrue(on);
                } else {
                    assertEquals("Beta", title);
                    assertEquals("com.example.beta", summary);
                    assertFalse(on);
                }
            }
        }
    }
}
