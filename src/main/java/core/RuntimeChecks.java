/*
 * Both checks forward to runtime.RuntimeChecks.checkNotNull with the value and its label
 * unchanged.
 */
package core;

public final class RuntimeChecks {

    public static void checkNotNullParameter(Object value, String name) {
        runtime.RuntimeChecks.checkNotNull(value, name);
    }

    public static void checkNotNullValue(Object value, String message) {
        runtime.RuntimeChecks.checkNotNull(value, message);
    }
}
