/*
 * Binds each stored row by looking up its package in the PackageManager for an icon and label.
 * When the package is not found, the row falls back to the bare package name. The adapter reads
 * the caller's list by position on every bind and count, so a caller that reorders or edits the
 * list must notify the adapter.
 */
package app.sortapps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

import java.util.ArrayList;

import data.TypedPackageKey;

// The sort screen's rows: one per saved app, with its icon and label, over the list the screen reorders.
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.RowHolder> {
    public final PackageManager pm;
    public final ArrayList<TypedPackageKey> items;

    public AppListAdapter(PackageManager pm, ArrayList<TypedPackageKey> items) {
        this.pm = pm;
        this.items = items;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;

        public RowHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.imageView_icon);
            labelView = view.findViewById(R.id.textView_appName);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_floating, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        String packageName = items.get(position).packageName;
        try {
            // Flags 0 asks for the basic record. The row's type is not used, so the lookup happens
            // in the calling user only.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            holder.iconView.setImageDrawable(info.loadIcon(pm));
            holder.labelView.setText(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            // Clearing the icon keeps a recycled holder from showing the previous row's icon.
            holder.iconView.setImageDrawable(null);
            holder.labelView.setText(packageName);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
