/*
 * A mutable boolean kept in an object, so several holders share one value.
 */
package state;

public final class FirstFrameFlag {
    public boolean value;
}
