package data;

// A row of the second table.
public final class AppKey {
    public final String packageName;
    public final int userSerial;

    public AppKey(String packageName, int userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }
}
