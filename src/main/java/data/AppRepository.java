package data;

import android.app.Application;

import androidx.room.Room;

import com.peldevia.freeform.room.MyDatabase;

import java.util.List;

import dao.FirstDao;
import dao.SecondDao;

// The app's repository: the two tables of its one database.
public final class AppRepository {
    private static MyDatabase database;

    public final FirstDao firstDao;
    public final SecondDao secondDao;

    public AppRepository(Application application) {
        synchronized (AppRepository.class) {
            if (database == null) {
                // Click handlers call the stores directly.
                database = Room.databaseBuilder(application, MyDatabase.class, "freeform.db")
                        .allowMainThreadQueries().build();
            }
        }
        firstDao = database.getFirstDao();
        secondDao = database.getSecondDao();
    }

    // Deletes each of these first-table rows.
    public final void deleteFirst(List<TypedPackageKey> items) {
        for (TypedPackageKey item : items) {
            firstDao.delete(item);
        }
    }

    // Adds a first-table row at the end of the order.
    public final void insertFirst(String packageName, int userId) {
        firstDao.insert(new TypedPackageKey(0, packageName, userId));
    }

    // Adds a second-table row.
    public final void insertSecond(String packageName, int userId) {
        secondDao.insert(new AppKey(packageName, userId));
    }
}
