/*
 * Shows a list of launcher activities in a RecyclerView, one row per entry of apps, each with
 * icon, label, package name and a switch. onCreateViewHolder inflates a row, and AppViewHolder
 * looks up its five views once. onBindViewHolder fills those views and checks the switch when the
 * shared selected list holds an entry with the same package name and user serial. The element type
 * of selected follows mode: AppRecord when mode is 1, AppKey otherwise. Each bind installs a
 * ToggleListener, which flips the switch, writes the change through selector and updates selected,
 * so later binds see it.
 */
package app.multiapp;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.peldevia.freeform.R;

import checks.NullChecks;

import imaging.IconOptions;

import java.util.ArrayList;

import data.AppKey;
import data.AppRecord;

public final class AppListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Rows to show, indexed by adapter position in getItemCount, onBindViewHolder and
     * ToggleListener.
     */
    public ArrayList<LauncherActivityInfo> apps;
    /**
     * Current selection, shared with ToggleListener, which adds and removes entries. Elements must
     * be AppRecord when mode is 1 and AppKey otherwise, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public final ArrayList<T> selected;
    /**
     * Picks the element type of selected: 1 means AppRecord, any other value means AppKey.
     */
    public final int mode;
    public final Context context;
    /**
     * Used by ToggleListener to save or delete the app when a row is toggled.
     */
    public final SelectionController selector;

    static {
        AppUtils.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Holds the five views of one row, so binding does not search the layout each time.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public final View touchRoot;
        public final ImageView iconView;
        public final AppCompatTextView titleView;
        public final AppCompatTextView summaryView;
        public final SwitchCompat switchView;

        /**
         * Each lookup is checked before its cast, so a layout lacking one of these ids fails here
         * rather than on first use.
         */
        public AppViewHolder(View view) {
            super(view);
            AppUtils.decrypt(new byte[]{}, new byte[]{});
            View child = view.findViewById(R.id.touch_root);
            NullChecks.checkExpression(child, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            this.touchRoot = child;
            child = view.findViewById(R.id.image_icon);
            NullChecks.checkExpression(child, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            this.iconView = (ImageView) child;
            child = view.findViewById(R.id.text_title);
            NullChecks.checkExpression(child, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            this.titleView = (AppCompatTextView) child;
            child = view.findViewById(R.id.text_summary);
            NullChecks.checkExpression(child, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            this.summaryView = (AppCompatTextView) child;
            child = view.findViewById(R.id.switch_app);
            NullChecks.checkExpression(child, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            this.switchView = (SwitchCompat) child;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        AppUtils.decrypt(new byte[]{}, new byte[]{});
        UserHandle user = this.apps.get(position).getUser();
        NullChecks.checkExpression(user, AppUtils.decrypt(new byte[]{}, new byte[]{}));
        // The serial drives both the title suffix and the selection match, so the same package
        // under two user serials gives two distinct rows.
        int userSerialNumber = AppUtils.getUserSerialNumber(user, this.apps.get(position).getApplicationInfo().uid);
        com.bumptech.glide.Glide.with(this.context).load(this.apps.get(position).getApplicationInfo().loadIcon(this.context.getPackageManager())).apply(IconOptions.create()).into(holder.iconView);
        // With serial 0 the title is just the label. With serial 10 it is the label, then a
        // separator string, then 10.
        holder.titleView.setText(userSerialNumber == 0 ? this.apps.get(position).getLabel() : this.apps.get(position).getLabel() + AppUtils.decrypt(new byte[]{}, new byte[]{}) + userSerialNumber);
        holder.summaryView.setText(this.apps.get(position).getApplicationInfo().packageName);
        boolean found = false;
        if(this.mode == 1) {
            SwitchCompat switchView = holder.switchView;
            String packageName = this.apps.get(position).getApplicationInfo().packageName;
            NullChecks.checkExpression(packageName, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            // The match below compares only userSerial and packageName, so the -1 passed to
            // AppRecord plays no part.
            AppRecord key = new AppRecord(-1, packageName, userSerialNumber);
            // Linear scan that stops at the first match. An empty selected list leaves the switch
            // unchecked.
            for(T item_ : this.selected) {
                NullChecks.checkNotNull(item_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
                AppRecord item = (AppRecord) item_;
                if(item.userSerial == key.userSerial && NullChecks.areEqual(item.packageName, key.packageName)) {
                    found = true;
                    break;
                }
            }

            switchView.setChecked(found);
        } else {
            SwitchCompat switchView = holder.switchView;
            String packageName = this.apps.get(position).getApplicationInfo().packageName;
            NullChecks.checkExpression(packageName, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            UserHandle user_ = this.apps.get(position).getUser();
            NullChecks.checkExpression(user_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
            int userSerialNumber_ = AppUtils.getUserSerialNumber(user_, this.apps.get(position).getApplicationInfo().uid);
            AppKey key = new AppKey(packageName, userSerialNumber_);
            // Same scan as the mode 1 branch, but over AppKey elements.
            for(T item_ : this.selected) {
                NullChecks.checkNotNull(item_, AppUtils.decrypt(new byte[]{}, new byte[]{}));
                AppKey item = (AppKey) item_;
                if(item.userSerial == key.userSerial && NullChecks.areEqual(item.packageName, key.packageName)) {
                    found = true;
                    break;
                }
            }

            switchView.setChecked(found);
        }

        // Every bind sets a new listener, replacing the one from the row's earlier position. The
        // new listener keeps this position for its lookups into apps.
        holder.touchRoot.setOnClickListener(new ToggleListener(holder, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, AppUtils.decrypt(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row to parent itself. Parent is
        // still passed so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app2, parent, false);
        NullChecks.checkExpression(view, AppUtils.decrypt(new byte[]{}, new byte[]{}));
        return new AppViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    /**
     * apps and context are checked, while selector and selected are stored as given. selected is
     * kept by reference, so changes made by ToggleListener show up in later binds.
     */
    public AppListAdapter(ArrayList<LauncherActivityInfo> apps, SelectionController selector, ArrayList<T> selected, int mode, Context context) {
        super();
        NullChecks.checkParameter(apps, AppUtils.decrypt(new byte[]{}, new byte[]{}));
        AppUtils.decrypt(new byte[]{}, new byte[]{});
        AppUtils.decrypt(new byte[]{}, new byte[]{});
        NullChecks.checkParameter(context, AppUtils.decrypt(new byte[]{}, new byte[]{}));
        this.selector = selector;
        this.selected = selected;
        this.mode = mode;
        this.context = context;
        this.apps = apps;
    }

}
