package com.peldevia.freeform.room;

import androidx.room.RoomDatabase;

// The app's Room database; Room finds its implementation, MyDatabase_Impl, by name.
public abstract class MyDatabase extends RoomDatabase {

    public abstract dao.FirstDao getFirstDao();

    public abstract dao.SecondDao getSecondDao();
}
