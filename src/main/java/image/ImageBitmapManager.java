package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import lottie.ImageAsset;
import lottie.ImageDelegate;

public final class ImageBitmapManager {
    public final Map<String, ImageAsset> assetsMap;
    public ImageDelegate imageDelegate;
    public final Context context;
    public final String folderPath;
    public static final Object lock;

    public final Bitmap updateBitmap(final String s, final Bitmap bitmap) {
        final Object object = ImageBitmapManager.lock;
        synchronized (object) {
            this.assetsMap.get(s).bitmap = bitmap;
            return bitmap;
        }
    }

    public ImageBitmapManager(final Drawable.Callback callback, String folderPath, final ImageDelegate imageDelegate, final Map<String, ImageAsset> assetsMap) {
        if (!TextUtils.isEmpty(folderPath)) {
            if (folderPath.charAt(folderPath.length() - 1) != '/') {
                folderPath += "/";
            }
        }
        this.folderPath = folderPath;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assetsMap = new HashMap<String, ImageAsset>();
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
