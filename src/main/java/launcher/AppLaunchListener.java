/*
 * Click handler for one row of FloatingAppsAdapter. It asks FreeformService to open that row's
 * launcher activity, passing the user id that owns the app. Afterwards it notifies the adapter's
 * panel callback.
 */
package launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.UserHandle;
import android.view.View;

import com.peldevia.freeform.ui.freeform.FreeformService;

import core.RuntimeChecks;

import util.StringDecryptor;

public final class AppLaunchListener implements View.OnClickListener {
    /**
     * Index into adapter.apps. It must still be valid at click time, because the user and uid are
     * re-read from the list then.
     */
    public final int position;
    public final String packageName;
    public final String activityName;
    public final FloatingAppsAdapter adapter;

    @Override
    public final void onClick(final View view) {
        final FloatingAppsAdapter adapter = this.adapter;
        final int n = this.position;
        final String s = this.packageName;
        final String s2 = this.activityName;
        RuntimeChecks.checkNotNullParameter(adapter, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        final UserHandle user = adapter.apps.get(n).getUser();
        RuntimeChecks.checkNotNullValue(user, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The user id is derived from the entry's UserHandle together with its application uid.
        final int userId = StringDecryptor.getUserId(user, adapter.apps.get(n).getApplicationInfo().uid);
        // The service intent carries that id plus a nested intent naming the exact component
        // (packageName, activityName). The nested intent is restricted to that package and has one
        // category added.
        adapter.context.startService(new Intent(adapter.context, FreeformService.class).setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setComponent(new ComponentName(s, s2)).setPackage(s).addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
        // The panel callback runs last, after the start request has been sent.
        adapter.listener.onLaunched();
    }

    public AppLaunchListener(final FloatingAppsAdapter adapter, final int position, final String packageName, final String activityName) {
        this.adapter = adapter;
        this.position = position;
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
