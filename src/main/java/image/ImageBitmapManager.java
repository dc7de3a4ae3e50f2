/*
 * Keeps the image assets keyed by name, along with the context and normalized folder path used for
 * their bitmaps. Bitmaps are written back onto the assets under one lock that every instance
 * shares.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.ImageAssetDelegate;

public final class ImageBitmapManager {
    public final Map<String, LottieImageAsset> assetsMap;
    public ImageAssetDelegate imageDelegate;
    public final Context context;
    public final String folderPath;
    /**
     * Static, so bitmap updates from all managers are serialized against each other.
     */
    public static final Object lock;

    /**
     * Stores the bitmap on the asset registered under s and returns the same bitmap. The key s
     * must be present in assetsMap, or get returns null and the call throws.
     */
    public final Bitmap updateBitmap(final String s, final Bitmap bitmap) {
        final Object object = ImageBitmapManager.lock;
        synchronized (object) {
            this.assetsMap.get(s).setBitmap(bitmap);
            return bitmap;
        }
    }

    public ImageBitmapManager(final Drawable.Callback callback, String folderPath, final ImageAssetDelegate imageDelegate, final Map<String, LottieImageAsset> assetsMap) {
        // Appends a trailing slash unless the path is null or empty, so "images" becomes "images/"
        // while "" stays "".
        if (!TextUtils.isEmpty(folderPath)) {
            if (folderPath.charAt(folderPath.length() - 1) != '/') {
                folderPath += "/";
            }
        }
        this.folderPath = folderPath;
        // Without a View host there is no context. An empty map replaces the one passed in, and
        // imageDelegate stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assetsMap = new HashMap<String, LottieImageAsset>();
            this.context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.assetsMap = assetsMap;
        this.imageDelegate = imageDelegate;
    }

    static {
        lock = new Object();
    }
}
