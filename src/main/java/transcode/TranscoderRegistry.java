/*
 * Answers which target classes a resource class can be delivered as, based on the registered
 * transcoder entries. If no conversion is needed, getTranscoders returns just the requested class.
 * Otherwise it returns the distinct toClass of each entry whose source accepts the resource and
 * whose output fits the request, in registration order.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for finding for registered {@link ResourceTranscoder}s for a given specific class combination.
 */
public final class TranscoderRegistry {
  /**
   * Holds TranscoderEntry objects in registration order. Each one is cast back when scanned.
   */
  public final ArrayList entries = new ArrayList();

  /**
   * Synchronized on the registry, so a scan never overlaps another synchronized call on the same
   * instance.
   */
  public final synchronized <Z, R> List<Class<R>> getTranscoders(
      Class<Z> resourceClass, Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();

    // No need to transcode.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      // For example, a String resource requested as Object returns [Object] at once, without
      // scanning any entries.
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }

      TranscoderEntry<Z, R> entry;
      // A Drawable resource requested as byte[] matches an entry from Drawable to byte[]. byte[]
      // is added only once, even if several entries produce it.
      for (Object obj : entries) {
          entry=(TranscoderEntry<Z, R>) obj;
          // Check if it works.
          if (entry.fromClass.isAssignableFrom(resourceClass)
                  && transcodeClass.isAssignableFrom(entry.toClass)
                  && !transcodeClasses.contains(entry.toClass))
              transcodeClasses.add(entry.toClass);
      }

    return transcodeClasses;
  }

  /**
   * Pairs a source class and a target class with the transcoder that converts between them.
   */
  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }
  }
}
