package data;

// How the choose-apps screen keys a row of the first table.
public final class AppRecord {
    public final int id;
    public final String packageName;
    public final int userSerial;

    public AppRecord(int id, String packageName, int userSerial) {
        this.id = id;
        this.packageName = packageName;
        this.userSerial = userSerial;
    }
}
