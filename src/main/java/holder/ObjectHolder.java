/*
 * A mutable box for one object; value starts null.
 */
package holder;

public final class ObjectHolder {
    public Object value;
}
