/*
 * Builds the launcher screen from two lists. The first holds every launcher activity of every
 * profile, fetched once through AppUtils.getLauncherActivities. The second is a dock whose rows
 * come from the repository's observed query. Both adapters get the same Callback, which finishes
 * this activity, so a launch from either list closes the panel. The dock starts empty and is
 * refilled in place on each emission.
 */
package launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

import data.AppRepository;

import java.util.ArrayList;

import util.AppUtils;

// The app's launcher screen: the dock of saved floating apps and the installed apps.
public final class FloatingPanel extends AppCompatActivity {

    /**
     * Invoked by the adapters after they start something; in onCreate it is bound to finish().
     */
    public interface Callback {
        void onLaunched();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.floating_panel);
        Callback close = this::finish;

        ArrayList<LauncherActivityInfo> apps = AppUtils.getLauncherActivities((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE));
        RecyclerView appList = findViewById(R.id.recycler_apps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(new FloatingAppsAdapter(this, apps, close));

        DockAdapter dock = new DockAdapter(this, new ArrayList<>(), close);
        RecyclerView dockList = findViewById(R.id.recycler_dock);
        dockList.setLayoutManager(new LinearLayoutManager(this));
        dockList.setAdapter(dock);
        // Each emission replaces the dock's whole list and redraws every row, observed with this
        // activity as lifecycle owner.
        new AppRepository(getApplication()).firstDao.getAll().observe(this, rows -> {
            dock.items.clear();
            dock.items.addAll(rows);
            dock.notifyDataSetChanged();
        });
    }
}
