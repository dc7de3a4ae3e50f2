package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * An {@link ResourceTranscoder} that attempts to unwrap the {@link android.graphics.drawable.Drawable}s
 * contained in the {@link Resource}s it decodes and convert them to byte[] using the given
 * {@link ResourceTranscoder}s so that the {@link Resource}s contain byte arrays instead of
 * {@link Drawable}s.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      BitmapPool bitmapPool,
      ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public final Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      Resource<Bitmap> bitmapResource =
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      @SuppressWarnings("unchecked")
      Resource<GifDrawable> toTranscodeAsGif = (Resource<GifDrawable>) (Resource) toTranscode;
      return gifTranscoder.transcode(toTranscodeAsGif, options);
    }

    return null;
  }
}
