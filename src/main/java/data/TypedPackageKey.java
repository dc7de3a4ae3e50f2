package data;

// A row of the first table, the floating apps: its id is its place in the stored order,
// its type the id of the user the app runs under.
public final class TypedPackageKey {
    public int id;
    public String packageName;
    public int type;

    public TypedPackageKey(int id, String packageName, int type) {
        this.id = id;
        this.packageName = packageName;
        this.type = type;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
