/*
 * Implements UnitConverterDatabase for its single table, favourite_conversion. createOpenHelper
 * hands Room a delegate that creates and drops the table, records the schema's identity hash,
 * passes create and open events on to the registered callbacks, and checks the table on disk
 * against the expected columns. Room calls these methods as the file is created, opened or
 * migrated. The DAO is built lazily, once per database object, and clearAllTables empties the
 * table. The remaining methods tell Room there are no auto-migrations and which type converters
 * the DAO needs.
 */
package com.fenratro.android.unitconverter.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.FavouriteConversionDao;
import app.dao.FavouriteConversionDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {

    // volatile so that the unlocked check in favouriteConversionDao() never sees a half-built DAO.
    private volatile FavouriteConversionDao favouriteConversionDao;

    public UnitConverterDatabase_Impl() {
    }

    public FavouriteConversionDao favouriteConversionDao() {
        if (this.favouriteConversionDao != null) {
            return this.favouriteConversionDao;
        }

        // The second check under the lock stops two threads from each making a DAO; the thread
        // that loses the race returns the winner's DAO.
        synchronized (this) {
            if (this.favouriteConversionDao == null) {
                this.favouriteConversionDao = new FavouriteConversionDao_Impl(this);
            }

            return this.favouriteConversionDao;
        }
    }

    // Empties the table in one transaction, then checkpoints and compacts the file.
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless the database was built
        // to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favourite_conversion`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so the checkpoint happens even if the DELETE failed and was
            // rolled back.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the vacuum is skipped when a caller's
            // outer transaction is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only the one
        // table is watched.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);

        HashMap<String, Set<String>> viewTables = new HashMap<>(0);

        // This table name must match the one created in createAllTables() and checked in onValidateSchema().
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "favourite_conversion");
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version this helper creates; a file found at another version is passed
        // to migration.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // SQLite fills favID through AUTOINCREMENT, and every other column rejects NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_conversion` (`favID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversion_id` INTEGER NOT NULL, `from_unit_id` INTEGER NOT NULL, `from_lbl_name` TEXT NOT NULL, `to_unit_id` INTEGER NOT NULL, `to_lbl_name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `color_name` TEXT NOT NULL)");
                // On open, Room reads the single row of room_master_table and compares its hash
                // with the expected one to detect a changed schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one passed to the RoomOpenHelper constructor below; the two
                // must stay identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2355f7b2eb742248a9ce2423fada9c2')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Entries in mCallbacks are told only after the table is dropped; a null mCallbacks means there
                // are none.
                _db.execSQL("DROP TABLE IF EXISTS `favourite_conversion`");
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    int size = UnitConverterDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file and only passes the event on to each
            // registered callback.
            public void onCreate(SupportSQLiteDatabase _db) {
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    int size = UnitConverterDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker(_db) and the mCallbacks entries run, so they all see this _db.
                UnitConverterDatabase_Impl.this.mDatabase = _db;
                UnitConverterDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    int size = UnitConverterDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS sync triggers before a migration rewrites any tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {

                // Names, types and NOT NULL flags here must mirror the CREATE TABLE in createAllTables(). favID
                // alone carries 1 in the fourth argument, and it is the only PRIMARY KEY column
                // there.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                columns.put("favID", new TableInfo.Column("favID", "INTEGER", true, 1, null, 1));
                columns.put("conversion_id", new TableInfo.Column("conversion_id", "INTEGER", true, 0, null, 1));
                columns.put("from_unit_id", new TableInfo.Column("from_unit_id", "INTEGER", true, 0, null, 1));
                columns.put("from_lbl_name", new TableInfo.Column("from_lbl_name", "TEXT", true, 0, null, 1));
                columns.put("to_unit_id", new TableInfo.Column("to_unit_id", "INTEGER", true, 0, null, 1));
                columns.put("to_lbl_name", new TableInfo.Column("to_lbl_name", "TEXT", true, 0, null, 1));
                columns.put("icon_name", new TableInfo.Column("icon_name", "TEXT", true, 0, null, 1));
                columns.put("color_name", new TableInfo.Column("color_name", "TEXT", true, 0, null, 1));

                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);

                HashSet<TableInfo.Index> indices = new HashSet<>(0);

                // The expected schema has no foreign keys or indices, so an index present on disk
                // also fails the check.
                TableInfo favourite_conversion = new TableInfo("favourite_conversion",
                        columns,
                        foreignKeys,
                        indices);
                TableInfo existing = TableInfo.read(_db, "favourite_conversion");
                // TableInfo.equals compares name, columns, foreign keys and indices; any
                // difference fails validation, and the message prints both versions.
                if (!favourite_conversion.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite_conversion(com.fenratro.android.unitconverter.database.FavouriteConversion).\n Expected:\n" + favourite_conversion + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a2355f7b2eb742248a9ce2423fada9c2", "e7c15f13a985a7a6498dedb6815dc380");

        // The file name from config and this callback go to the configured factory, which calls
        // the delegate as the file is opened.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    // Maps each DAO to the converter classes it declares, so Room can check them against the
    // converters supplied to the builder.
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FavouriteConversionDao.class, FavouriteConversionDao_Impl.getRequiredConverters());
        return map;
    }
}
