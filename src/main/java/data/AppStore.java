package data;

// The first table's removal.
public interface AppStore {
    void remove(String packageName, int userId);
}
