/*
 * inflate creates the floating window's layout and casts its root to ConstraintLayout. The private
 * constructor then finds the card, content container, texture view and loading view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevia.freeform.R;
import com.peldevia.freeform.ui.freeform.LoadingView;

// The view binding of res/layout/freeform_layout.xml.
public final class FreeformLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final FrameLayout contentContainer;
    public final TextureView textureView;
    public final LoadingView loadingView;

    private FreeformLayoutBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.cardView = rootLayout.findViewById(R.id.card_view);
        this.contentContainer = rootLayout.findViewById(R.id.content_container);
        this.textureView = rootLayout.findViewById(R.id.texture_view);
        this.loadingView = rootLayout.findViewById(R.id.loading_view);
    }

    public static FreeformLayoutBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout. With no
        // parent, the view is inflated detached, ready for FreeformView to add it to the window
        // manager.
        return new FreeformLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.freeform_layout, null, false));
    }
}
