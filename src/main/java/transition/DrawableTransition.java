/*
 * Supplies Glide transition options that cross-fade a newly loaded drawable in.
 */
package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class DrawableTransition {

    // The icons' cross-fade.
    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
