package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into byte arrays using
 * {@link android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int,
 * java.io.OutputStream)}.
 */
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  /**
   * Constructs a new transcoder which will convert bitmaps to JPEG byte arrays at quality 100.
   */
  public BitmapBytesTranscoder() {
    format = Bitmap.CompressFormat.JPEG;
    quality = 100;
  }

  @Override
  public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
    Bitmap bitmap = resource.get();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(format, quality, os);
    resource.recycle();
    return new BytesResource(os.toByteArray());
  }
}
