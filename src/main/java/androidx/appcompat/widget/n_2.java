package androidx.appcompat.widget;

import android.app.Application;

import androidx.room.Room;

import com.peldevia.freeform.room.MyDatabase;

import java.util.List;

import dao.FirstDao;
import dao.SecondDao;
import data.AppKey;
import data.TypedPackageKey;

// The app's repository (its obfuscated name and package kept): the two tables of its one database.
public final class n_2 {
    private static MyDatabase database;

    public final FirstDao c;
    public final SecondDao d;

    public n_2(Application application) {
        synchronized (n_2.class) {
            if (database == null) {
                // Click handlers call the stores directly.
                database = Room.databaseBuilder(application, MyDatabase.class, "freeform.db")
                        .allowMainThreadQueries().build();
            }
        }
        c = database.getFirstDao();
        d = database.getSecondDao();
    }

    // Deletes each of these first-table rows.
    public final void d(List<TypedPackageKey> items) {
        for (TypedPackageKey item : items) {
            c.delete(item);
        }
    }

    // Adds a first-table row at the end of the order.
    public final void g(String packageName, int userId) {
        c.insert(new TypedPackageKey(0, packageName, userId));
    }

    // Adds a second-table row.
    public final void h(String packageName, int userId) {
        d.insert(new AppKey(packageName, userId));
    }
}
