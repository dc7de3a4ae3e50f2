package collections;

import java.util.Collection;

public final class CollectionCasts {

    // The collection itself, to be changed in place.
    public static Collection asMutable(Collection collection) {
        return collection;
    }
}
