package dao;

import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import util.StringDecryptor;

// What the DAOs share: a write and a live list, in the form Room generates.
final class DaoQueries {

    // Runs a compiled statement with its bound parameters inside a transaction.
    static void write(RoomDatabase __db, String sql, Object... args) {
        __db.runInTransaction(() -> {
            try (SupportSQLiteStatement _stmt = __db.compileStatement(sql)) {
                SimpleSQLiteQuery.bind(_stmt, args);
                return _stmt.executeUpdateDelete();
            }
        });
    }

    // The query's rows, read again whenever the tables change.
    static <T> LiveData<List<T>> liveList(RoomDatabase __db, String sql, Function<Cursor, T> row) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, false, () -> {
            try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
                final List<T> _result = new ArrayList<T>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(row.apply(_cursor));
                }
                return _result;
            }
        });
    }
}
