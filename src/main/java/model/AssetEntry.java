/*
 * Holds one immutable int value, set once by the constructor.
 */
package model;

public final class AssetEntry {
    public final int value;

    public AssetEntry(int value) {
        this.value = value;
    }
}
