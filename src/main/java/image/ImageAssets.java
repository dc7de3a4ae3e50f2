/*
 * Holds the image folder, lookup maps and the AssetManager of the hosting View's context, used
 * when drawing animation images.
 */
package image;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

import model.AssetEntry;

public final class ImageAssets {
    public String imagesFolder = "";
    public final AssetEntry lottieAssets = new AssetEntry(0);
    public final HashMap bitmaps = new HashMap();
    public final HashMap imageMap = new HashMap();
    public final AssetManager assets;

    /**
     * The AssetManager is taken only when the callback is a View. Otherwise a warning is logged
     * and assets stays null.
     */
    public ImageAssets(final Drawable.Callback callback) {
        AssetManager assets = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        }
        else {
            assets = ((View)callback).getContext().getAssets();
        }
        this.assets = assets;
    }
}
