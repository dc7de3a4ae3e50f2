package data;

public interface VisibleAppStore {
    // Stores the row's package and type under its id.
    void save(TypedPackageKey item);
}
