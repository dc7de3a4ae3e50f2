/*
 * inflate creates the layout, and the private constructor finds the progress indicator and the
 * list by id once. getRoot returns the inflated view for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.freeform.R;

// The view binding of res/layout/activity_floating_apps_sort.xml.
public final class ActivityFloatingAppsSortBinding {
    private final View rootView;
    public final ProgressBar progressIndicator;
    public final RecyclerView recyclerView;

    private ActivityFloatingAppsSortBinding(View rootView) {
        this.rootView = rootView;
        this.progressIndicator = rootView.findViewById(R.id.progress_indicator);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static ActivityFloatingAppsSortBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored, and setContentView then sizes
        // the view to fill the window.
        return new ActivityFloatingAppsSortBinding(inflater.inflate(R.layout.activity_floating_apps_sort, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
