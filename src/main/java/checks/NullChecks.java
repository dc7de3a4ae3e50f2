/*
 * Forwards every check to RuntimeChecks. The three null checks pass the value and its name or
 * message through unchanged, and areEqual returns that class's result.
 */
package checks;

import runtime.RuntimeChecks;

public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        RuntimeChecks.checkNotNull(value, name);
    }

    public static void checkExpression(Object value, String message) {
        RuntimeChecks.checkNotNull(value, message);
    }

    public static void checkNotNull(Object value, String message) {
        RuntimeChecks.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return RuntimeChecks.areEqual(first, second);
    }
}
