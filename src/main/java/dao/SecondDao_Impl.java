/*
 * Writes go through DaoQueries.write in a transaction. getAll goes through DaoQueries.liveList,
 * mapping columns by name into AppKey.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

import data.AppKey;

// The second table's reads and writes.
public final class SecondDao_Impl implements SecondDao {
    private final RoomDatabase __db;

    public SecondDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insert(AppKey item) {
        // On a constraint conflict the existing row is replaced instead of the insert failing.
        DaoQueries.write(__db, "INSERT OR REPLACE INTO `AppKey` (`packageName`,`userSerial`) VALUES (?,?)",
                item.packageName, item.userSerial);
    }

    @Override
    public void remove(String packageName, int userId) {
        DaoQueries.write(__db, "DELETE FROM `AppKey` WHERE `packageName` = ? AND `userSerial` = ?", packageName, userId);
    }

    @Override
    public LiveData<List<AppKey>> getAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        return DaoQueries.liveList(__db, "SELECT * FROM `AppKey`",
                cursor -> new AppKey(cursor.getString(cursor.getColumnIndexOrThrow("packageName")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("userSerial"))));
    }
}
