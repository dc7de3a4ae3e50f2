/*
 * A mutable int count kept in an object, so several holders share one counter.
 */
package state;

public final class FrameCounter {
    public int count;
}
