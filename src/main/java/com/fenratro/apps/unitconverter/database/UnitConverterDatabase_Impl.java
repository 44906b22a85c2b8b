/*
 * Supplies the concrete schema and DAO for UnitConverterDatabase. h wraps an anonymous callback in
 * a w_2 and passes it through a builder chain started from config to config.c, returning the
 * resulting j_2. The callback's methods create or drop the favourite_conversion table, forward
 * events to every entry of h_4, and in g compare the table found in the database with the expected
 * eight columns. The remaining overrides report an o_2 for that table, the converters its DAO
 * needs, and empty sets of specs and migrations.
 */
package com.fenratro.apps.unitconverter.database;

import j0.f_2;
import j0.o_2;
import j0.w_2;

import dao.FavouriteConversionDao;
import dao.FavouriteConversionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n0.i_2;
import n0.j_2;

@SuppressWarnings("unchecked")
public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {
    private volatile FavouriteConversionDao _favouriteConversionDao;

    @Override
    protected j_2 h(f_2 config) {
        final w_2 _openCallback = new w_2(config, new w_2.b_2(1) {
            @Override
            public void a(i_2 _db) {
                // favID is the only auto-incremented key; the other seven columns are all NOT
                // NULL, so every row must carry both unit ids, both label names, an icon name and
                // a color name.
                _db.l("CREATE TABLE IF NOT EXISTS `favourite_conversion` (`favID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversion_id` INTEGER NOT NULL, `from_unit_id` INTEGER NOT NULL, `from_lbl_name` TEXT NOT NULL, `to_unit_id` INTEGER NOT NULL, `to_lbl_name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `color_name` TEXT NOT NULL)");
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2355f7b2eb742248a9ce2423fada9c2')");
            }

            @Override
            public void b(i_2 _db) {
                // Drops the table first, then lets each entry of h_4, when that list exists, run
                // its b on the same _db.
                _db.l("DROP TABLE IF EXISTS `favourite_conversion`");
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.h_4.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(i_2 _db) {
                // h_4 may be unset, hence the null check; each entry's a is called with _db in
                // list order.
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.h_4.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(i_2 _db) {
                UnitConverterDatabase_Impl.this.a = _db;
                UnitConverterDatabase_Impl.this.v(_db);
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    for (int _i = 0, _size = UnitConverterDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
                        UnitConverterDatabase_Impl.this.h_4.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(i_2 _db) {
            }

            @Override
            public void f(i_2 _db) {
                l0.b_2.a(_db);
            }

            @Override
            public w_2.c_2 g(i_2 _db) {
                // Expected shape of favourite_conversion, listing the same eight columns as the
                // CREATE statement in a; a change to one must be matched in the other or this
                // check fails.
                final HashMap<String, l0.d_2.a_2> _columnsFavouriteConversion = new HashMap<String, l0.d_2.a_2>(8);
                _columnsFavouriteConversion.put("favID", new l0.d_2.a_2("favID", "INTEGER", true, 1, null, 1));
                _columnsFavouriteConversion.put("conversion_id", new l0.d_2.a_2("conversion_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("from_unit_id", new l0.d_2.a_2("from_unit_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("from_lbl_name", new l0.d_2.a_2("from_lbl_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("to_unit_id", new l0.d_2.a_2("to_unit_id", "INTEGER", true, 0, null, 1));
                _columnsFavouriteConversion.put("to_lbl_name", new l0.d_2.a_2("to_lbl_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("icon_name", new l0.d_2.a_2("icon_name", "TEXT", true, 0, null, 1));
                _columnsFavouriteConversion.put("color_name", new l0.d_2.a_2("color_name", "TEXT", true, 0, null, 1));
                final HashSet<l0.d_2.c_2> _foreignKeysFavouriteConversion = new HashSet<l0.d_2.c_2>(0);
                final HashSet<l0.d_2.e_2> _indicesFavouriteConversion = new HashSet<l0.d_2.e_2>(0);
                final l0.d_2 _infoFavouriteConversion = new l0.d_2("favourite_conversion", _columnsFavouriteConversion, _foreignKeysFavouriteConversion, _indicesFavouriteConversion);
                final l0.d_2 _existingFavouriteConversion = l0.d_2.a(_db, "favourite_conversion");
                // On any difference the result carries false and a message with both the expected
                // and the found description; a match returns true with no message.
                if (!_infoFavouriteConversion.equals(_existingFavouriteConversion)) {
                    return new w_2.c_2(false, "favourite_conversion(com.fenratro.apps.unitconverter.database.FavouriteConversion).\n"
                            + " Expected:\n" + _infoFavouriteConversion + "\n"
                            + " Found:\n" + _existingFavouriteConversion);
                }
                return new w_2.c_2(true, null);
            }
        }, "a2355f7b2eb742248a9ce2423fada9c2", "e7c15f13a985a7a6498dedb6815dc380");
        final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a)
                .d(config.b)
                .c(_openCallback)
                .b();
        final j_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected o_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only favourite_conversion is named, with no shadow tables and no views.
        return new o_2(this, _shadowTablesMap, _viewTables, "favourite_conversion");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO class maps to the list its implementation reports from getRequiredConverters.
        _typeConvertersMap.put(FavouriteConversionDao.class, FavouriteConversionDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns no specs, and j below returns no migrations, so both collections are empty.
     */
    @Override
    public Set<Class<? extends k0.a_2>> o() {
        final HashSet<Class<? extends k0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k0.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<k0.b_2> j(Map<Class<? extends k0.a_2>, k0.a_2> autoMigrationSpecs) {
        return Arrays.asList(new k0.b_2[0]);
    }

    @Override
    public FavouriteConversionDao favouriteConversionDao() {
        // Builds one DAO per database instance: a fast read of the volatile field, then a recheck
        // under a lock on this so two threads cannot each create one.
        if (_favouriteConversionDao != null) {
            return _favouriteConversionDao;
        } else {
            synchronized (this) {
                if (_favouriteConversionDao == null) {
                    _favouriteConversionDao = new FavouriteConversionDaoImpl(this);
                }
                return _favouriteConversionDao;
            }
        }
    }
}
