/*
 * Each write runs one SQL statement in a transaction through DaoQueries.write, binding the row's
 * fields in order. getAll returns a LiveData that rereads the table, ordered by id, whenever it
 * changes.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

import data.TypedPackageKey;

// The first table's reads and writes.
public final class FirstDao_Impl implements FirstDao {
    private final RoomDatabase __db;

    public FirstDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insert(TypedPackageKey item) {
        // nullif turns an id of 0, which insertFirst passes, into NULL so that the database
        // assigns the id.
        DaoQueries.write(__db, "INSERT INTO `TypedPackageKey` (`id`,`packageName`,`type`) VALUES (nullif(?, 0),?,?)",
                item.id, item.packageName, item.type);
    }

    @Override
    public void delete(TypedPackageKey item) {
        // Matches on id alone; packageName and type are ignored.
        DaoQueries.write(__db, "DELETE FROM `TypedPackageKey` WHERE `id` = ?", item.id);
    }

    @Override
    public void save(TypedPackageKey item) {
        DaoQueries.write(__db, "UPDATE `TypedPackageKey` SET `packageName` = ?,`type` = ? WHERE `id` = ?",
                item.packageName, item.type, item.id);
    }

    @Override
    public void remove(String packageName, int userId) {
        // The userId argument is compared with the type column.
        DaoQueries.write(__db, "DELETE FROM `TypedPackageKey` WHERE `packageName` = ? AND `type` = ?", packageName, userId);
    }

    @Override
    public LiveData<List<TypedPackageKey>> getAll() {
        // Columns are found by name, and getColumnIndexOrThrow throws if one is missing.
        return DaoQueries.liveList(__db, "SELECT * FROM `TypedPackageKey` ORDER BY `id`",
                cursor -> new TypedPackageKey(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("packageName")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type"))));
    }
}
