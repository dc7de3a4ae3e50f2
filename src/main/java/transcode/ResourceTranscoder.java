package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource class that can convert one resource type to another.
 *
 * @param <Z> The type of the resource to transcode from.
 * @param <R> The type of the new resource to transcode to.
 */
public interface ResourceTranscoder<Z, R> {
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
