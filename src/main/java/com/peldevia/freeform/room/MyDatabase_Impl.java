/*
 * Room database subclass that creates, checks, opens and empties a SQLite database with two
 * tables, and hands out cached DAO objects. createOpenHelper wraps a RoomOpenHelper delegate in
 * the configured SQLite helper factory. The delegate creates the schema for a new file, compares
 * the two tables with their expected layout when the file is opened, drops both tables when Room
 * asks for it, and on open stores the database and starts invalidation tracking. The two DAO
 * fields are per-instance caches, built on first request and reused after that. Table, column and
 * type names are all produced by StringDecryptor.decrypt at the point where they are used.
 */
package com.peldevia.freeform.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import util.StringDecryptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Both DAO caches are volatile so that the unlocked null check in the getters sees a fully
     * built instance once another thread has stored it.
     */
    public volatile dao.FirstDao_Impl _firstDao;
    public volatile dao.SecondDao_Impl _secondDao;

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so Room receives an empty list whatever specs are passed
        // in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. The two strings passed after the
        // delegate are the identity hashes that Room compares with the hash stored in the
        // database, to detect a schema that changed without a version bump.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs the schema statements on a freshly created database.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                String statement = StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                });
                // The four statements run one after another on the new database; if one of them
                // throws, the statements after it do not run.
                db.execSQL(statement);
                db.execSQL(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                db.execSQL(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                db.execSQL(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gets a name, a type, notNull, its primary-key position and a default
                // of null; position 1 marks the single primary-key column and 0 marks a column
                // outside the key.
                HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(3);
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 1, null, 1));
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                // Neither table declares foreign keys or indices, so the layout read from the file
                // must have none for equals to pass.
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                TableInfo _expectedInfo = new TableInfo(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), columns, foreignKeys, indices);
                // TableInfo.read builds the table's actual layout from the open database, so a
                // column that differs in name, type, nullability or key position makes the
                // comparison fail.
                TableInfo _existingInfo = TableInfo.read(db, StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                // Validation stops at the first mismatch, so the second table is checked only when
                // the first one matches; the message joins a prefix, the expected layout, a
                // separator and the found layout.
                if (!_expectedInfo.equals(_existingInfo))
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _expectedInfo + StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _existingInfo);
                // Same check for the second table, which has two columns, the first of them the
                // primary key.
                HashMap<String, TableInfo.Column> columns2 = new HashMap<String, TableInfo.Column>(2);
                columns2.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 1, null, 1));
                columns2.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices2 = new HashSet<TableInfo.Index>(0);
                TableInfo _expectedInfo2 = new TableInfo(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), columns2, foreignKeys2, indices2);
                TableInfo _existingInfo2 = TableInfo.read(db, StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                if (!_expectedInfo2.equals(_existingInfo2))
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _expectedInfo2 + StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _existingInfo2);
                // Both tables matched, so the open goes ahead without an error message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it has to recreate the schema; IF EXISTS keeps the drops
                // from failing on a database where a table is already gone.
                db.execSQL("DROP TABLE IF EXISTS `" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "`");
                db.execSQL("DROP TABLE IF EXISTS `" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "`");
            }

            // Nothing extra needs to run after creation, since createAllTables already built the
            // schema.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            // Hands the database to Room and starts its invalidation tracker.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The field must be set before tracking starts, because the invalidation tracker
                // works against this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, StringDecryptor.decrypt(new byte[] {



        }, new byte[]{



        }), StringDecryptor.decrypt(new byte[] {



        }, new byte[]{



        }));
        // The context is required by the helper configuration builder, so a null context is
        // rejected here with a clear message.
        final Context context = configuration.context;
        String name = configuration.name;
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps stay empty and only the two table names
        // passed last are observed for changes.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {

            }, new byte[]{


        }));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, meaning neither needs a type converter; the
        // raw cast only adapts the map's generic type to the declared return type.
        HashMap<Object, Object> typeConverters = new HashMap<>();
        typeConverters.put(dao.FirstDao.class, Collections.emptyList());
        typeConverters.put(dao.SecondDao.class, Collections.emptyList());
        return (Map)typeConverters;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if one
            // fails, neither change is committed.
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "`");
            db.execSQL("DELETE FROM `" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the deleted pages back into the main file before
            // compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when this call was nested in an outer
            // transaction the file is left uncompacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final dao.FirstDao getFirstDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each building their own instance.
        if (this._firstDao != null)
            return this._firstDao;
        synchronized (this) {
            if (this._firstDao == null)
                this._firstDao = new dao.FirstDao_Impl(this);
            return this._firstDao;
        }
    }

    @Override
    public final dao.SecondDao getSecondDao() {
        if (this._secondDao != null)
            return this._secondDao;
        synchronized (this) {
            // Same lazy creation as getFirstDao, locking the same database object.
            if (this._secondDao == null)
                this._secondDao = new dao.SecondDao_Impl(this);
            return this._secondDao;
        }
    }
}
