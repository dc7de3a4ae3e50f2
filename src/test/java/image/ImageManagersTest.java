/*
 * Checks ImageAssets and ImageBitmapManager with their two kinds of Drawable.Callback. With a
 * View, they take its context's assets and give the folder a trailing slash. updateBitmap then
 * stores the bitmap in the Lottie asset itself. With any other callback, ImageAssets logs a
 * warning and holds no assets, and the manager keeps an empty map and no context.
 */
package image;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ImageManagersTest {

    @Test
    public void aViewCallbackGivesAssetsAndBitmaps() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertSame(view.getContext().getAssets(), new ImageAssets(view).assets);

        HashMap<String, LottieImageAsset> assets = new HashMap<>();
        LottieImageAsset asset = new LottieImageAsset(4, 4, "image_0", "img_0.png", "images/");
        assets.put("image_0", asset);
        // The folder is passed without a trailing slash and expected back with one.
        ImageBitmapManager manager = new ImageBitmapManager(view, "images", null, assets);
        assertEquals("images/", manager.folderPath);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The bitmap lands on the very LottieImageAsset object placed in the map, so the caller's
        // reference sees it.
        manager.updateBitmap("image_0", bitmap);
        assertSame(bitmap, asset.getBitmap());
    }

    @Test
    public void anotherCallbackHoldsNothing() {
        Drawable.Callback callback = new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {}
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        };
        assertNull(new ImageAssets(callback).assets);
        // The warning is found in Robolectric's captured log by its level and part of its text.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.WARN && log.msg.contains("inside of a view")));
        HashMap<String, LottieImageAsset> assets = new HashMap<>();
        assets.put("image_0", new LottieImageAsset(4, 4, "image_0", "img_0.png", "images/"));
        ImageBitmapManager manager = new ImageBitmapManager(callback, "images/", null, assets);
        // One asset was passed in, yet the map stays empty for a callback that is not a View.
        assertTrue(manager.assetsMap.isEmpty());
        assertNull(manager.context);
    }
}
