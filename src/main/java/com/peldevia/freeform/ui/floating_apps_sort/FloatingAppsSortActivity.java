/*
 * onCreate inflates the layout, gets the AppListViewModel and maps each profile's user id to its
 * UserHandle. It then observes the first table's rows with a FloatingAppsLoadObserver that
 * receives a flag set to true, that map and LauncherApps. Each change to the table runs that
 * observer again while this activity is active.
 */
package com.peldevia.freeform.ui.floating_apps_sort;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.UserHandle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Comparator;
import java.util.HashMap;

import app.sortapps.AppListViewModel;
import app.sortapps.FloatingAppsLoadObserver;
import data.TypedPackageKey;
import databinding.ActivityFloatingAppsSortBinding;
import state.FirstFrameFlag;
import util.StringDecryptor;

// The sort screen: the saved floating apps in stored order, reordered by dragging.
public final class FloatingAppsSortActivity extends AppCompatActivity {
    public static int initMarker;
    public AppListViewModel viewModel;
    public ActivityFloatingAppsSortBinding binding;

    // Orders rows by id, their stored order.
    public static final class LabelComparator implements Comparator<TypedPackageKey> {
        @Override
        public int compare(TypedPackageKey first, TypedPackageKey second) {
            // Integer.compare cannot overflow the way subtraction could. Ids 2 and 5 give a
            // negative result, so row 2 comes first.
            return Integer.compare(first.id, second.id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFloatingAppsSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AppListViewModel.class);
        LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        HashMap<Integer, UserHandle> userHandles = new HashMap<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            // Keyed by the user id derived from the handle, so two handles that give the same id
            // leave only the last one.
            userHandles.put(StringDecryptor.getUserId(user, 0), user);
        }
        FirstFrameFlag flag = new FirstFrameFlag();
        flag.value = true;
        viewModel.repository.firstDao.getAll().observe(this, new FloatingAppsLoadObserver(flag, this, userHandles, launcherApps));
    }
}
