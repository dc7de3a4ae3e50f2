/*
 * Shows the launcher activities from AppUtils in a vertical list and keeps chosen in step with one
 * stored table. onCreate reads the list type, opens the repository, builds the adapter over the
 * apps and chosen, then calls refresh. Each time the table changes, the observer refills chosen in
 * place and redraws the list.
 */
package app.multiapp;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

import java.util.ArrayList;
import java.util.List;

import data.AppRecord;
import data.AppRepository;
import data.TypedPackageKey;

import util.AppUtils;

// The choose-apps screen: every profile's launcher apps with a switch each, for list type 1
// (the floating apps, first table) or 2 (the second table).
public final class SelectionController extends AppCompatActivity {
    public static final String EXTRA_LIST_TYPE = "listType";

    public int listType;
    public AppRepository repository;
    public AppListAdapter<Object> adapter;
    /**
     * Filled only by the observer in refresh. It holds AppRecord entries for first-table rows and
     * the rows themselves for the second table. The adapter is handed this same list.
     */
    public final ArrayList<Object> chosen = new ArrayList<>();
    /**
     * The LiveData now observed, kept so refresh can detach it before it observes another.
     */
    private LiveData<? extends List<?>> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_apps);
        // A missing extra gives 1, and refresh reads the second table only for 2, so any other
        // value means the first.
        listType = getIntent().getIntExtra(EXTRA_LIST_TYPE, 1);
        repository = new AppRepository(getApplication());
        ArrayList<LauncherActivityInfo> apps = AppUtils.getLauncherActivities((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE));
        adapter = new AppListAdapter<>(apps, this, chosen, listType, this);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Runs after the adapter exists because the observer calls adapter.notifyDataSetChanged.
        refresh();
    }

    // Reloads the chosen list from the store and rebinds the adapter.
    public final void refresh() {
        // Dropping the old observers first stops two tables from both refilling chosen after the
        // list type changes.
        if (rows != null) {
            rows.removeObservers(this);
        }
        rows = listType == 2 ? repository.secondDao.getAll() : repository.firstDao.getAll();
        rows.observe(this, items -> {
            chosen.clear();
            for (Object item : items) {
                if (item instanceof TypedPackageKey) {
                    TypedPackageKey row = (TypedPackageKey) item;
                    // The row's type becomes userSerial: a row (3, pkg, 10) gives an AppRecord
                    // with id 3 and userSerial 10.
                    chosen.add(new AppRecord(row.id, row.packageName, row.type));
                } else {
                    chosen.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }
}
