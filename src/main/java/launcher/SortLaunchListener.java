/*
 * Long-click handler on a dock view. It opens FloatingAppsSortActivity as a new task, sends
 * FreeformService an intent wrapping the same activity, and notifies the dock listener.
 */
package launcher;

import android.content.Intent;
import android.view.View;

import com.peldevia.freeform.ui.floating_apps_sort.FloatingAppsSortActivity;
import com.peldevia.freeform.ui.freeform.FreeformService;

import core.RuntimeChecks;

import util.StringDecryptor;

public final class SortLaunchListener implements View.OnLongClickListener {
    public final DockAdapter adapter;

    @Override
    public final boolean onLongClick(final View view) {
        final DockAdapter adapter = this.adapter;
        RuntimeChecks.checkNotNullParameter(adapter, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK is required because adapter.context need not be an Activity.
        // Starting an activity from a non-Activity context without this flag throws.
        adapter.context.startActivity(new Intent(adapter.context, FloatingAppsSortActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        adapter.context.startService(new Intent(adapter.context, FreeformService.class).setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Intent(adapter.context, FloatingAppsSortActivity.class)));
        adapter.listener.onLaunched();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public SortLaunchListener(final DockAdapter adapter) {
        this.adapter = adapter;
    }

}
