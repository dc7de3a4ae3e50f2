/*
 * Click handler for a dock entry. It starts FreeformService with an intent that opens the entry's
 * activity, tagged with the type of the matching dock item. It then notifies the adapter's
 * listener.
 */
package launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.peldevia.freeform.ui.freeform.FreeformService;

import core.RuntimeChecks;

import holder.ObjectHolder;

import util.StringDecryptor;

public final class DockLaunchListener implements View.OnClickListener {
    public final int position;
    public final String packageName;
    public final DockAdapter adapter;
    /**
     * Its value is read as the activity class name at click time.
     */
    public final ObjectHolder appInfo;

    @Override
    public final void onClick(final View view) {
        final DockAdapter adapter = this.adapter;
        final int n = this.position;
        final String s = this.packageName;
        final ObjectHolder appInfo = this.appInfo;
        RuntimeChecks.checkNotNullParameter(adapter, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RuntimeChecks.checkNotNullParameter(s, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RuntimeChecks.checkNotNullParameter(appInfo, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Items are read at position - 1, so position is one past the item index: position 3 reads
        // the type from items.get(2). The nested intent names component (packageName, holder
        // value) and is limited to that package.
        adapter.context.startService(new Intent(adapter.context, FreeformService.class).setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adapter.items.get(n - 1).type).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setComponent(new ComponentName(s, (String) appInfo.value)).setPackage(s).addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
        // Notified only after the service start request has been issued.
        adapter.listener.onLaunched();
    }

    public DockLaunchListener(final DockAdapter dockAdapter, final int n, final String s, final ObjectHolder holder) {
        adapter = dockAdapter;
        position = n;
        packageName = s;
        appInfo = holder;
    }

}
