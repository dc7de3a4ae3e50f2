package d2;

import runtime.RuntimeChecks;

// The app's null-check helper under its obfuscated name.
public final class q_2 {

    // Parameter check.
    public static void k(Object value, String name) {
        RuntimeChecks.checkNotNull(value, name);
    }

    // Value checks.
    public static void i(Object value, String message) {
        RuntimeChecks.checkNotNull(value, message);
    }

    public static void j(Object value, String message) {
        RuntimeChecks.checkNotNull(value, message);
    }

    public static void h(Object value) {
        RuntimeChecks.requireNotNull(value);
    }

    // Uninitialised property.
    public static void v(String name) {
        RuntimeChecks.throwUninitialized(name);
    }
}
