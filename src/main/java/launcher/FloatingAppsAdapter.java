/*
 * RecyclerView adapter listing launcher activities for a floating panel. onCreateViewHolder
 * inflates item_floating into an AppViewHolder. onBindViewHolder loads the app icon with Glide,
 * shows the label and attaches an AppLaunchListener for that row. The apps list is held by
 * reference, so the listener later reads the same entries by position. The callback given here is
 * what the listener notifies after a launch.
 */
package launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevia.freeform.R;

import core.RuntimeChecks;

import transition.DrawableTransition;

import util.StringDecryptor;

import java.util.ArrayList;

public final class FloatingAppsAdapter extends RecyclerView.Adapter {
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast relies on every holder having been created by onCreateViewHolder below.
        final AppViewHolder appViewHolder = (AppViewHolder)holder;
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final ApplicationInfo applicationInfo = apps.get(i).getApplicationInfo();
        final String packageName = applicationInfo.packageName;
        // getName gives the activity class name, which is paired with the package to build the
        // component launched on click.
        final String name = apps.get(i).getName();
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // The icon comes from the ApplicationInfo through the context's PackageManager. Glide
            // delivers it into iconView asynchronously, with a DrawableTransition applied.
            Glide.with(context).load(applicationInfo.loadIcon(context.getPackageManager())).transition(DrawableTransition.create()).into(appViewHolder.iconView);
            appViewHolder.labelView.setText(apps.get(i).getLabel());
            // A new listener is set on every bind. A recycled holder would otherwise keep the
            // previous row's position and names.
            appViewHolder.clickView.setOnClickListener(new AppLaunchListener(this, i, packageName, name));
        }
        catch (PackageManager.NameNotFoundException ex) {}
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list directly. Changes to that list appear only once the adapter is
        // notified.
        return apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        RuntimeChecks.checkNotNullParameter(viewGroup, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_floating, viewGroup, false);
        RuntimeChecks.checkNotNullValue(inflate, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return new AppViewHolder(inflate);
    }

    /**
     * context and list go through the not-null checks. listener is not checked and is used only
     * when a row is clicked.
     */
    public FloatingAppsAdapter(final Context context, final ArrayList<LauncherActivityInfo> list, final FloatingPanel.Callback listener) {
        super();
        RuntimeChecks.checkNotNullParameter(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RuntimeChecks.checkNotNullParameter(list, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.context = context;
        apps = list;
        this.listener = listener;
    }

    public final Context context;
    public final FloatingPanel.Callback listener;
    /**
     * Entries shown in order, with row i bound to apps.get(i).
     */
    public final java.util.ArrayList<LauncherActivityInfo> apps;

    public final class AppViewHolder extends RecyclerView.ViewHolder {


        public final ImageView iconView;
        public final TextView labelView;
        public final View clickView;

        /**
         * Looks up the three child views once per holder. Each lookup passes through
         * RuntimeChecks.checkNotNullValue before it is cast and kept.
         */
        public AppViewHolder(final View view) {
            super(view);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            final View viewById = view.findViewById(R.id.imageView_icon);
            RuntimeChecks.checkNotNullValue(viewById, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            iconView = (ImageView)viewById;
            final View viewById2 = view.findViewById(R.id.view_click);
            RuntimeChecks.checkNotNullValue(viewById2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickView = viewById2;
            final View viewById3 = view.findViewById(R.id.textView_appName);
            RuntimeChecks.checkNotNullValue(viewById3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            labelView = (TextView)viewById3;
        }
    }
}
