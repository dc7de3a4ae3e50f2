/*
 * Position n shows items[n − 1], so the count is one more than the list. Each app row asks
 * LauncherApps for the package's activities under the row's user. It shows the package name until
 * the first activity supplies a Glide-loaded icon, a label and a class name, and it wires a
 * DockLaunchListener with that name.
 */
package launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevia.freeform.R;

import java.util.ArrayList;
import java.util.List;

import app.sortapps.AppListAdapter.RowHolder;
import data.TypedPackageKey;
import holder.ObjectHolder;
import transition.DrawableTransition;
import util.StringDecryptor;

// The panel's dock: its own first entry, then the saved floating apps.
public final class DockAdapter extends RecyclerView.Adapter<RowHolder> {
    public final Context context;
    public final ArrayList<TypedPackageKey> items;
    public final FloatingPanel.Callback listener;

    public DockAdapter(Context context, ArrayList<TypedPackageKey> items, FloatingPanel.Callback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_floating, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Set on every bind because holders are recycled between positions.
        holder.itemView.setOnLongClickListener(new SortLaunchListener(this));
        if (position == 0) {
            // Clearing the icon and click listener keeps a holder recycled from an app row from
            // showing or launching that app.
            holder.iconView.setImageDrawable(null);
            holder.labelView.setText(R.string.sort);
            holder.itemView.setOnClickListener(null);
            return;
        }
        TypedPackageKey item = items.get(position - 1);
        ObjectHolder activityName = new ObjectHolder();
        List<LauncherActivityInfo> activities = ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                .getActivityList(item.packageName, StringDecryptor.getUserHandle(item.type));
        // Set first so that a package with no launcher activity still shows its name.
        holder.labelView.setText(item.packageName);
        if (!activities.isEmpty()) {
            // Density 0 asks for the icon at the default density.
            Glide.with(context).load(activities.get(0).getIcon(0)).transition(DrawableTransition.create()).into(holder.iconView);
            holder.labelView.setText(activities.get(0).getLabel());
            // Stays null when the package has no launcher activity for that user.
            activityName.value = activities.get(0).getName();
        }
        holder.itemView.setOnClickListener(new DockLaunchListener(this, position, item.packageName, activityName));
    }

    @Override
    public int getItemCount() {
        // An empty list still gives one row, the sort entry.
        return items.size() + 1;
    }
}
