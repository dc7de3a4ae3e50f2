package data;

// The second table's removal.
public interface ExtraAppStore {
    void remove(String packageName, int userId);
}
