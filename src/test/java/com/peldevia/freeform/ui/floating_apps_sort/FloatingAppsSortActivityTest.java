/*
 * Feeds FloatingAppsLoadObserver a list of saved app keys directly and checks how
 * FloatingAppsSortActivity shows them. The shared flag is set true before the first call. That
 * call is expected to hide the progress indicator, add one item decoration and fill the list. A
 * second call must leave the same adapter with its two items.
 */
package com.peldevia.freeform.ui.floating_apps_sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.sortapps.FloatingAppsLoadObserver;
import data.TypedPackageKey;
import state.FirstFrameFlag;
import testing.InstalledApps;

@RunWith(RobolectricTestRunner.class)
public class FloatingAppsSortActivityTest {

    @Test
    public void showsTheSavedAppsInStoredOrderAndIgnoresALaterList() {
        FloatingAppsSortActivity activity = Robolectric.buildActivity(FloatingAppsSortActivity.class).setup().get();
        InstalledApps.install(activity, "com.example.alpha", "Alpha");
        InstalledApps.install(activity, "com.example.beta", "Beta");
        FirstFrameFlag flag = new FirstFrameFlag();
        flag.value = true;
        FloatingAppsLoadObserver observer = new FloatingAppsLoadObserver(flag, activity, new HashMap(),
                (LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE));

        // The keys arrive as beta then alpha, yet Alpha is expected first: alpha's key has first
        // number 1 and beta's has 2.
        observer.onChanged(new ArrayList<>(Arrays.asList(
                new TypedPackageKey(2, "com.example.beta", 0), new TypedPackageKey(1, "com.example.alpha", 0))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.binding.recyclerView;
        assertEquals(View.GONE, activity.binding.progressIndicator.getVisibility());
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.textView_appName)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.textView_appName)).getText().toString());

        RecyclerView.Adapter adapter = list.getAdapter();
        // The later list names a package that is not installed; the test requires it to change
        // neither the adapter nor its item count.
        observer.onChanged(new ArrayList<>(Arrays.asList(new TypedPackageKey(3, "com.example.gone", 0))));
        assertSame(adapter, list.getAdapter());
        assertEquals(2, adapter.getItemCount());
    }
}
