package com.fenratro.apps.unitconverter.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.dao.FavouriteConversionDao;
import app.dao.FavouriteConversionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {
    private volatile FavouriteConversionDao _favouriteConversionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity string in createAllTables() and the first string passed to this constructor are the same
        // literal, so change them together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags here must match the expected
                // description built in onValidateSchema(), or the check there fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_conversion` (`favID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversion_id` INTEGER NOT NULL, `from_unit_id` INTEGER NOT NULL, `from_lbl_name` TEXT NOT NULL, `to_unit_id` INTEGER NOT NULL, `to_lbl_name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `color_name` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2355f7b2eb742248a9ce2423fada9c2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table, and every stored favourite with it, before the mCallbacks entries are
                // given onDestructiveMigration().
                _db.execSQL("DROP TABLE IF EXISTS `favourite_conversion`");
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The field is set and internalInitInvalidationTracker() runs before any mCallbacks entry gets onOpen(), so those entries
                // see the database already assigned.
                UnitConverterDatabase_Impl.this.mDatabase = _db;
                UnitConverterDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one read from the open database. A
            // mismatch returns false with both layouts in the message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFavouriteConversion = new HashMap<String, TableInfo.Column>(8);
                // favID is the only column given 1 where the others have 0, matching its PRIMARY
                // KEY in the CREATE statement.
                _columnsFavouriteConversion.put("favID", new TableInfo.Column("favID", "INTEGER", true, 1, null, 1));
                _columnsFavouriteConversion.put("conversion_id", new TableInfo.Column("conversion_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("from_unit_id", new TableInfo.Column("from_unit_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("from_lbl_name", new TableInfo.Column("from_lbl_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("to_unit_id", new TableInfo.Column("to_unit_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("to_lbl_name", new TableInfo.Column("to_lbl_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("icon_name", new TableInfo.Column("icon_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("color_name", new TableInfo.Column("color_name", "TEXT", true, 0, null, 1));
                // The table declares no foreign keys or indices, so both sets stay empty. Adding
                // either to the CREATE statement means adding it here too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteConversion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavouriteConversion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavouriteConversion = new TableInfo("favourite_conversion", _columnsFavouriteConversion, _foreignKeysFavouriteConversion, _indicesFavouriteConversion);
                final TableInfo _existingFavouriteConversion = TableInfo.read(_db, "favourite_conversion");
                if (!_infoFavouriteConversion.equals(_existingFavouriteConversion)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite_conversion(com.fenratro.apps.unitconverter.database.FavouriteConversion).\n"
                            + " Expected:\n" + _infoFavouriteConversion + "\n"
                            + " Found:\n" + _existingFavouriteConversion);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a2355f7b2eb742248a9ce2423fada9c2", "e7c15f13a985a7a6498dedb6815dc380");
        // The helper is built from config.context and config.name with the open callback above, through the
        // factory in config.sqliteOpenHelperFactory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favourite_conversion`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // favourite_conversion is the only table passed, and there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourite_conversion");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavouriteConversionDao.class, FavouriteConversionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because no migration specs are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public FavouriteConversionDao favouriteConversionDao() {
        // This is a lazy, double-checked creation. The volatile read skips the lock once set, and
        // the re-check inside the lock ensures only one DAO is ever built.
        if (_favouriteConversionDao != null) {
            return _favouriteConversionDao;
        } else {
            synchronized (this) {
                if (_favouriteConversionDao == null) {
                    _favouriteConversionDao = new FavouriteConversionDao_Impl(this);
                }
                return _favouriteConversionDao;
            }
        }
    }
}
