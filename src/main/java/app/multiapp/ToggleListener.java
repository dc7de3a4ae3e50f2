/*
 * Handles a tap on one row of AppListAdapter: it flips the row's switch and then, from the new
 * state, saves or deletes the app and keeps the adapter's selected list in step. The app is
 * identified by package name plus user serial, both read from adapter.apps at the stored position.
 * Persistence goes through adapter.selector: listType 2 uses the second store and then calls
 * refresh, and any other value uses the first store with no refresh. The in-memory entry is an
 * AppRecord when adapter.mode is 1 and an AppKey otherwise, matching what onBindViewHolder casts
 * to.
 */
package app.multiapp;

import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.View;

import data.AppRepository;

import util.AppUtils;

import checks.NullChecks;

import collections.CollectionCasts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import data.AppKey;
import data.AppRecord;
import data.AppStore;
import data.ExtraAppStore;

	public final class ToggleListener implements View.OnClickListener {

	/**
	 * Row whose switch is flipped and then read back.
	 */
	public final AppListAdapter.AppViewHolder holder;
	/**
	 * Supplies apps, selector, selected and mode.
	 */
	public final AppListAdapter adapter;
	/**
	 * Index into adapter.apps, captured when the row was bound.
	 */
	public final int position;

	@Override
	public final void onClick(View view) {
		AppListAdapter.AppViewHolder holder = this.holder;
		AppListAdapter adapter = this.adapter;
		int position = this.position;
		NullChecks.checkParameter(holder, AppUtils.decrypt(new byte[]{}, new byte[]{}));
		NullChecks.checkParameter(adapter, AppUtils.decrypt(new byte[]{}, new byte[]{}));
		holder.switchView.setChecked(!holder.switchView.isChecked());
		if(holder.switchView.isChecked()) {
			String packageName = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
			SelectionController selector = adapter.selector;
			NullChecks.checkExpression(packageName, AppUtils.decrypt(new byte[]{}, new byte[]{}));
			UserHandle user = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
			NullChecks.checkExpression(user, AppUtils.decrypt(new byte[]{}, new byte[]{}));
			int userSerialNumber = AppUtils.getUserSerialNumber(user, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
			Objects.requireNonNull(selector);
			AppUtils.decrypt(new byte[]{}, new byte[]{});
			// listType 2 writes through insertSecond and then calls refresh. Any other value uses
			// insertFirst and skips refresh.
			if(selector.listType == 2) {
				selector.repository.insertSecond(packageName, userSerialNumber);
				selector.refresh();
			} else {
				selector.repository.insertFirst(packageName, userSerialNumber);
			}
			// The element type follows mode, so the casts in onBindViewHolder succeed on the next
			// bind.
			if(adapter.mode == 1) {
				ArrayList selected = adapter.selected;
				String packageName_ = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
				NullChecks.checkExpression(packageName_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				UserHandle user_ = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
				NullChecks.checkExpression(user_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				int userSerialNumber_ = AppUtils.getUserSerialNumber(user_, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
				// Binding and removal compare only userSerial and packageName, so the -1 does not
				// affect matching.
				Object obj_ = new AppRecord(-1, packageName_, userSerialNumber_);
				selected.add(obj_);
			} else {
				ArrayList selected = adapter.selected;
				String packageName_ = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
				NullChecks.checkExpression(packageName_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				UserHandle user_ = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
				NullChecks.checkExpression(user_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				int userSerialNumber_ = AppUtils.getUserSerialNumber(user_, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
				Object obj_ = new AppKey(packageName_, userSerialNumber_);
				selected.add(obj_);
			}
		} else {
			String packageName = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
			SelectionController selector = adapter.selector;
			NullChecks.checkExpression(packageName, AppUtils.decrypt(new byte[]{}, new byte[]{}));
			UserHandle user = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
			NullChecks.checkExpression(user, AppUtils.decrypt(new byte[]{}, new byte[]{}));
			int userSerialNumber = AppUtils.getUserSerialNumber(user, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
			Objects.requireNonNull(selector);
			AppUtils.decrypt(new byte[]{}, new byte[]{});
			// Removal mirrors insertion: listType 2 removes from secondDao and refreshes, while
			// other values remove from firstDao without a refresh.
			if(selector.listType == 2) {
				AppRepository data = selector.repository;
				Objects.requireNonNull(data);
				AppUtils.decrypt(new byte[]{}, new byte[]{});
				data.secondDao.remove(packageName, userSerialNumber);
				selector.refresh();
            } else {
				AppRepository data = selector.repository;
				Objects.requireNonNull(data);
				AppUtils.decrypt(new byte[]{}, new byte[]{});
				data.firstDao.remove(packageName, userSerialNumber);
			}
			// Holds the matching element to drop, and stays null when selected has no match.
			Object obj = null;
			if(adapter.mode == 1) {
				String packageName_ = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
				NullChecks.checkExpression(packageName_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				UserHandle user_ = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
				NullChecks.checkExpression(user_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				int userSerialNumber_ = AppUtils.getUserSerialNumber(user_, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
				AppRecord key = new AppRecord(-1, packageName_, userSerialNumber_);
				Iterator iterator_ = adapter.selected.iterator();
				// The scan does not stop at a match, so with duplicate entries the last one is
				// kept in obj and only that one is removed.
				while(iterator_.hasNext()) {
					Object item_ = iterator_.next();
					NullChecks.checkNotNull(item_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
                	AppRecord item = (AppRecord) item_;
					if(item.userSerial == key.userSerial && NullChecks.areEqual(item.packageName, key.packageName))
						obj = item_;
            	}
				// Removes the single element found above, not every matching entry.
				CollectionCasts.asMutable(adapter.selected).remove(obj);
			} else {
				String packageName_ = ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().packageName;
				NullChecks.checkExpression(packageName_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				UserHandle user_ = ((LauncherActivityInfo) adapter.apps.get(position)).getUser();
				NullChecks.checkExpression(user_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
				int userSerialNumber_ = AppUtils.getUserSerialNumber(user_, ((LauncherActivityInfo) adapter.apps.get(position)).getApplicationInfo().uid);
				AppKey key = new AppKey(packageName_, userSerialNumber_);
				// Same last-match scan as the mode 1 branch, over AppKey elements.
				Iterator iterator_ = adapter.selected.iterator();
				while(iterator_.hasNext()) {
					Object item_ = iterator_.next();
					NullChecks.checkNotNull(item_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
					AppKey item = (AppKey) item_;
					if(item.userSerial == key.userSerial && NullChecks.areEqual(item.packageName, key.packageName))
						obj = item_;
				}
				CollectionCasts.asMutable(adapter.selected).remove(obj);
			}
		}
    }

    /**
     * Created by onBindViewHolder on each bind, and holds nothing beyond these three references.
     */
    public ToggleListener(AppListAdapter.AppViewHolder holder, AppListAdapter adapter, int position) {
		this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

}
