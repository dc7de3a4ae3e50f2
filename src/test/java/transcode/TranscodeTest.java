/*
 * Checks Glide-style transcoders under Robolectric, so Android Bitmap and Drawable classes work in
 * a JVM test. One test pushes a bitmap through the bytes transcoder and drawables through the
 * drawable transcoder. The other fills a TranscoderRegistry's entries list directly and checks
 * which target classes getTranscoders reports.
 */
package transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {

    @Test
    public void bitmapsBecomeJpegBytesAndOtherDrawablesNothing() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        byte[] bytes = new BitmapBytesTranscoder()
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options()).get();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so checking only the first two bytes shows
        // the output is JPEG without depending on encoder details.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
        // The test expects the transcoder to recycle the source bitmap once it has been encoded.
        assertTrue(bitmap.isRecycled());

        DrawableBytesTranscoder drawables =
                new DrawableBytesTranscoder(new BitmapPoolAdapter(), new BitmapBytesTranscoder(), null);
        Drawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertNotNull(drawables.transcode(new SimpleResource<>(drawable), new Options()));
        // A ColorDrawable is expected to give null instead of bytes.
        assertNull(drawables.transcode(new SimpleResource<Drawable>(new ColorDrawable()), new Options()));
    }

    @Test
    public void registryGivesTheWantedClassOrEachMatchingTargetOnce() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, null));
        // This entry repeats the one above it, so the next assertions can show that duplicates are
        // reported once.
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, null));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Drawable.class, byte[].class, null));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, String.class, null));

        // No entry starts from BitmapDrawable, yet Drawable comes back alone, because the wanted
        // class is a supertype of the resource class.
        assertEquals(Arrays.asList(Drawable.class), registry.getTranscoders(BitmapDrawable.class, Drawable.class));
        assertEquals(Arrays.asList(byte[].class), registry.getTranscoders(Bitmap.class, byte[].class));
        // With no entry starting from Integer, the result is an empty list rather than null.
        assertEquals(Arrays.asList(), registry.getTranscoders(Integer.class, byte[].class));
    }
}
