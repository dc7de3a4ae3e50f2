/*
 * Drag-to-reorder handler for the sort screen's RecyclerView, with vertical drags only and swipes
 * ignored. On each move it shifts the dragged entry through the items list and notifies the
 * adapter. It then exchanges package name and type between the entries at the source and target
 * positions and saves both through the activity's view model. Finally it re-sorts the list with
 * LabelComparator. FloatingAppsLoadObserver builds this callback and the adapter with the same
 * list instance.
 */
package app.sortapps;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import util.StringDecryptor;

import com.peldevia.freeform.ui.floating_apps_sort.FloatingAppsSortActivity;

import runtime.RuntimeChecks;

import java.util.ArrayList;
import java.util.Collections;

import data.TypedPackageKey;

public final class AppReorderCallback extends ItemTouchHelper.Callback {
    /**
     * Shared with the adapter and mutated in place by onMove, so it must be a mutable list.
     */
    public final ArrayList<TypedPackageKey> items;
    /**
     * Read for its viewModel on every move, so that field must already be set before a drag
     * starts.
     */
    public final FloatingAppsSortActivity activity;

    public AppReorderCallback(ArrayList<TypedPackageKey> items, FloatingAppsSortActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    // Drag up and down, no swipe.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        RuntimeChecks.checkParameterNotNull(recyclerView, StringDecryptor.decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkParameterNotNull(viewHolder, StringDecryptor.decrypt(new byte[0], new byte[0]));
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        // Adapter positions of the dragged holder and of the holder it was dropped on, and both
        // index directly into items.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder2.getAdapterPosition();
        // Moving down shifts the entry one swap at a time: from 1 to 3 swaps (1,2) and then (2,3),
        // leaving the dragged entry at 3 and moving the two between up by one.
        if (fromPosition < toPosition) {
            int i = fromPosition;
            while (i < toPosition) {
                Collections.swap(this.items, i, i + 1);
                i++;
            }
        } else {
            // Moving up walks j from fromPosition down to toPosition + 1, swapping with j - 1, so
            // from 3 to 1 swaps (3,2) and then (2,1). When both positions are equal, last exceeds
            // fromPosition and nothing is swapped.
            int last = toPosition + 1;
            if (last <= fromPosition) {
                int j = fromPosition;
                while (true) {
                    Collections.swap(this.items, j, j - 1);
                    if (j == last) {
                        break;
                    }
                    j--;
                }
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Notified with the original positions, before any entry fields are changed.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        // Exchange package name and type between the two entries, then persist both
        String packageName = this.items.get(fromPosition).packageName;
        // Both values are held in locals because the first entry's fields are overwritten before
        // they are copied to the second.
        int type = this.items.get(fromPosition).type;
        this.items.get(fromPosition).setPackageName(this.items.get(toPosition).packageName);
        this.items.get(fromPosition).type = this.items.get(toPosition).type;
        this.items.get(toPosition).setPackageName(packageName);
        this.items.get(toPosition).type = type;
        AppListViewModel viewModel = this.activity.viewModel;
        // The view model is checked on each read, and the throw null ends this branch whatever
        // throwUninitialized does.
        if (viewModel == null) {
            RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
            throw null;
        }
        Object item = this.items.get(fromPosition);
        RuntimeChecks.checkNotNull(item, StringDecryptor.decrypt(new byte[0], new byte[0]));
        // Both entries are saved, since each now holds the other's former package name and type.
        viewModel.saveItem((TypedPackageKey) item);
        AppListViewModel viewModel2 = this.activity.viewModel;
        if (viewModel2 == null) {
            RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[0], new byte[0]));
            throw null;
        }
        Object item2 = this.items.get(toPosition);
        RuntimeChecks.checkNotNull(item2, StringDecryptor.decrypt(new byte[0], new byte[0]));
        viewModel2.saveItem((TypedPackageKey) item2);
        // Runs after both saves, so the stored values are the ones set by the exchange wherever
        // the sort places each entry.
        Collections.sort(this.items, new FloatingAppsSortActivity.LabelComparator());
        // Returning true tells ItemTouchHelper that the move was accepted.
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RuntimeChecks.checkParameterNotNull(recyclerView, StringDecryptor.decrypt(new byte[0], new byte[0]));
        RuntimeChecks.checkParameterNotNull(viewHolder, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        RuntimeChecks.checkParameterNotNull(viewHolder, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }
}
