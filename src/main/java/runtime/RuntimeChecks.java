/*
 * Static checks that throw on failure. checkParameterNotNull forwards to checkNotNull, so both
 * raise NullPointerException with the given text as message, while requireNotNull throws it
 * without a message. throwUninitialized always throws IllegalStateException naming the property,
 * and areEqual compares null-safely.
 */
package runtime;

import java.util.Objects;

public final class RuntimeChecks {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void requireNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
