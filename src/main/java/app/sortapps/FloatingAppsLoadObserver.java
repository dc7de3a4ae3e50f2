/*
 * Observer for the stored entry list that first prunes entries whose app cannot be found and then,
 * once nothing needs pruning, builds the sort screen. Entries with a non-zero type are checked
 * through LauncherApps against a UserHandle taken from the map. Entries of type 0 are checked
 * through the activity's PackageManager. Any found entries go to the repository's deleteFirst. The
 * screen is built only on a call that finds none, and the shared flag then turns false so later
 * emissions are ignored.
 */
package app.sortapps;

import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import util.StringDecryptor;

import com.peldevia.freeform.ui.floating_apps_sort.FloatingAppsSortActivity;

import runtime.RuntimeChecks;

import state.FirstFrameFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import databinding.ActivityFloatingAppsSortBinding;

import data.TypedPackageKey;

import util.NumberUtils;

public final class FloatingAppsLoadObserver implements Observer {
    /**
     * Stays true until a call finds no unresolvable entries, so while it is true every emission is
     * checked again.
     */
    public final FirstFrameFlag state;
    public final FloatingAppsSortActivity activity;
    /**
     * Keyed by the entries' int type, boxed to Integer, and key 0 is the fallback for types that
     * have no key of their own.
     */
    public final HashMap userHandles;
    public final LauncherApps launcherApps;

    public FloatingAppsLoadObserver(FirstFrameFlag state, FloatingAppsSortActivity activity, HashMap userHandles, LauncherApps launcherApps) {
        this.state = state;
        this.activity = activity;
        this.userHandles = userHandles;
        this.launcherApps = launcherApps;
    }

    @Override
    public final void onChanged(Object value) {
        FirstFrameFlag firstFrameFlag = this.state;
        FloatingAppsSortActivity floatingAppsSortActivity = this.activity;
        HashMap hashMap = this.userHandles;
        LauncherApps launcherApps = this.launcherApps;
        List list = (List) value;
        int initMarker = FloatingAppsSortActivity.initMarker;
        RuntimeChecks.checkParameterNotNull(firstFrameFlag, StringDecryptor.decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkParameterNotNull(floatingAppsSortActivity, StringDecryptor.decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkParameterNotNull(hashMap, StringDecryptor
                .decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkParameterNotNull(launcherApps, StringDecryptor.decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkNotNull(list, StringDecryptor.decrypt(new byte[0], new byte[0]));
        // The value must be an ArrayList or this cast fails, and this same instance is later
        // sorted and handed to both the adapter and the drag callback.
        ArrayList items = (ArrayList) list;
        if (firstFrameFlag.value) {
            // Entries whose app can no longer be resolved
            ArrayList arrayList = new ArrayList();
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                TypedPackageKey item = (TypedPackageKey) iterator.next();

                if (item.type != 0) {
                    //noinspection  AutoBoxing
                    UserHandle user = (UserHandle) hashMap.get(hashMap.containsKey(item.type) ?
                            item.type : 0);
                    RuntimeChecks.requireNotNull(user);
                    StringDecryptor.decrypt(new byte[0], new byte[0]);
                    // Entries that isProfileHidden does not report are kept, since continue skips
                    // the add.
                    if (!NumberUtils.isProfileHidden(item.packageName, launcherApps, user)) {
                        continue;
                    }
                } else {
                    // Type 0 entries are checked with the activity's PackageManager instead of
                    // LauncherApps.
                    PackageManager pm = floatingAppsSortActivity.getPackageManager();
                    RuntimeChecks.checkNotNull(pm, StringDecryptor
                            .decrypt(new byte[0], new byte[0]));
                    if (!NumberUtils.isPackageMissing(item.packageName, pm)) {
                        continue;
                    }
                }
                // Reached only when the check for its type reported the entry, so arrayList holds
                // just those entries.
                arrayList.add(item);
            }
            AppListViewModel viewModel = floatingAppsSortActivity.viewModel;
            if (viewModel == null) {
                RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                throw null;
            }
            StringDecryptor.decrypt(new byte[0], new byte[0]);
            // Called with the collected entries even when arrayList is empty.
            viewModel.repository.deleteFirst(arrayList);
            // The list is shown only when no entry was pruned. Otherwise the flag stays true,
            // nothing is displayed in this call, and a later emission repeats the check.
            if (arrayList.size() == 0) {
                // Cleared before the setup below, so that setup runs at most once while the flag
                // stays false.
                firstFrameFlag.value = false;
                ActivityFloatingAppsSortBinding binding = floatingAppsSortActivity.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                // Stops the indeterminate animation before the progress indicator is hidden.
                binding.progressIndicator.setIndeterminate(false);
                ActivityFloatingAppsSortBinding binding2 = floatingAppsSortActivity.binding;
                if (binding2 == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                binding2.progressIndicator.setVisibility(View.GONE);
                // Sorted before it reaches the adapter, so the first display follows
                // LabelComparator, the same comparator onMove applies after each drag.
                Collections.sort(items, new FloatingAppsSortActivity.LabelComparator());
                ActivityFloatingAppsSortBinding binding3 = floatingAppsSortActivity.binding;
                if (binding3 == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                binding3.recyclerView.setLayoutManager(new LinearLayoutManager(floatingAppsSortActivity));
                ActivityFloatingAppsSortBinding binding4 = floatingAppsSortActivity.binding;
                if (binding4 == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                binding4.recyclerView.setAdapter(null);
                ActivityFloatingAppsSortBinding binding5 = floatingAppsSortActivity.binding;
                if (binding5 == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                RecyclerView recyclerView = binding5.recyclerView;
                PackageManager pm = floatingAppsSortActivity.getPackageManager();
                RuntimeChecks.checkNotNull(pm, StringDecryptor
                        .decrypt(new byte[0], new byte[0]));
                // The adapter and the reorder callback receive the same items instance, so the
                // callback's in-place changes act on the list the adapter was built from.
                recyclerView.setAdapter(new AppListAdapter(pm, items));
                AppReorderCallback appReorderCallback = new AppReorderCallback(items,
                        floatingAppsSortActivity);
                ItemTouchHelper touchHelper = new ItemTouchHelper(appReorderCallback);

                ActivityFloatingAppsSortBinding binding6 = floatingAppsSortActivity.binding;
                if (binding6 == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    throw null;
                }
                // Attach the touch helper to the list, detaching it from any previous one
                RecyclerView newRecyclerView = binding6.recyclerView;
                touchHelper.attachToRecyclerView(newRecyclerView);
            }
        }
    }
}
