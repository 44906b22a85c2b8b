package com.fenratro.android.unitconverter.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.FavouriteConversionDao;
import app.dao.FavouriteConversionDao_Impl;

import s0.o_2;
import s0.u_2;
import s0.w_2;

import w0.i_2;
import w0.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {

    private volatile FavouriteConversionDao favouriteConversionDao;

    public UnitConverterDatabase_Impl() {
    }

    // One DAO is created lazily per database. The second null check inside the lock stops two
    // threads from each creating one.
    public FavouriteConversionDao favouriteConversionDao() {
        if (this.favouriteConversionDao != null) {
            return this.favouriteConversionDao;
        }

        synchronized (this) {
            if (this.favouriteConversionDao == null) {
                this.favouriteConversionDao = new FavouriteConversionDao_Impl(this);
            }

            return this.favouriteConversionDao;
        }
    }

    protected o_2 g() {
        HashMap<String, String> x0 = new HashMap<>(0);

        HashMap<String, Set<String>> x1 = new HashMap<>(0);

        // This table name must match the one created in a() and checked in g().
        return new o_2(this, x0, x1, "favourite_conversion");
    }

    protected j_2 h(s0.f_2 sQLiteOpenHelper) {
        w_2 xVar = new w_2(sQLiteOpenHelper, new w_2.b_2(1) {
            public void a(i_2 _db) {
                _db.s("CREATE TABLE IF NOT EXISTS `favourite_conversion` (`favID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversion_id` INTEGER NOT NULL, `from_unit_id` INTEGER NOT NULL, `from_lbl_name` TEXT NOT NULL, `to_unit_id` INTEGER NOT NULL, `to_lbl_name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `color_name` TEXT NOT NULL)");
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one passed to the w_2 constructor below; the two
                // must stay identical.
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2355f7b2eb742248a9ce2423fada9c2')");
            }

            public void b(i_2 _db) {
                // Entries in h_4 are told only after the table is dropped; a null h_4 means there
                // are none.
                _db.s("DROP TABLE IF EXISTS `favourite_conversion`");
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    int size = UnitConverterDatabase_Impl.this.h_4.size();
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) UnitConverterDatabase_Impl.this.h_4.get(i)).b(_db);
                    }
                }
            }

            public void c(i_2 _db) {
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    int size = UnitConverterDatabase_Impl.this.h_4.size();
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) UnitConverterDatabase_Impl.this.h_4.get(i)).a(_db);
                    }
                }
            }

            public void d(i_2 _db) {
                // Field a is set before v(_db) and the h_4 entries run, so they all see this _db.
                UnitConverterDatabase_Impl.this.a = _db;
                UnitConverterDatabase_Impl.this.v(_db);
                if (UnitConverterDatabase_Impl.this.h_4 != null) {
                    int size = UnitConverterDatabase_Impl.this.h_4.size();
                    for (int i = 0; i < size; i++) {
                        ((u_2.b_2) UnitConverterDatabase_Impl.this.h_4.get(i)).c(_db);
                    }
                }
            }

            public void e(i_2 _db) {
            }

            public void f(i_2 _db) {
                u0.b_2.a(_db);
            }

            public w_2.c_2 g(i_2 _db) {

                // Names, types and NOT NULL flags here must mirror the CREATE TABLE in a(). favID
                // alone carries 1 in the fourth argument, and it is the only PRIMARY KEY column
                // there.
                HashMap<String, u0.d_2.a_2> favID = new HashMap<>(8);
                favID.put("favID", new u0.d_2.a_2("favID", "INTEGER", true, 1, null, 1));
                favID.put("conversion_id", new u0.d_2.a_2("conversion_id", "INTEGER", true, 0, null, 1));
                favID.put("from_unit_id", new u0.d_2.a_2("from_unit_id", "INTEGER", true, 0, null, 1));
                favID.put("from_lbl_name", new u0.d_2.a_2("from_lbl_name", "TEXT", true, 0, null, 1));
                favID.put("to_unit_id", new u0.d_2.a_2("to_unit_id", "INTEGER", true, 0, null, 1));
                favID.put("to_lbl_name", new u0.d_2.a_2("to_lbl_name", "TEXT", true, 0, null, 1));
                favID.put("icon_name", new u0.d_2.a_2("icon_name", "TEXT", true, 0, null, 1));
                favID.put("color_name", new u0.d_2.a_2("color_name", "TEXT", true, 0, null, 1));

                HashSet<u0.d_2.c_2> foreingKeys = new HashSet<>(0);

                HashSet<u0.d_2.e_2> indices = new HashSet<>(0);

                u0.d_2 favourite_conversion = new u0.d_2("favourite_conversion",
                        favID,
                        foreingKeys,
                        indices);
                u0.d_2 existing = u0.d_2.a(_db, "favourite_conversion");
                // Any mismatch returns false with the expected and found descriptions; a matching
                // table returns true with no message.
                if (!favourite_conversion.equals(existing)) {
                    return new w_2.c_2(false, "favourite_conversion(com.fenratro.android.unitconverter.database.FavouriteConversion).\n Expected:\n" + favourite_conversion + "\n Found:\n" + existing);
                }
                return new w_2.c_2(true, null);
            }
        }, "a2355f7b2eb742248a9ce2423fada9c2", "e7c15f13a985a7a6498dedb6815dc380");

        j_2.b_2 configuration = j_2.b_2.a(sQLiteOpenHelper.a)
                .d(sQLiteOpenHelper.b)
                .c(xVar)
                .b();
        return sQLiteOpenHelper.c.a(configuration);
    }

    public List<t0.b_2> j(Map<Class<? extends t0.a_2>, t0.a_2> autoMigrationSpecs) {
        // This always returns an empty list; autoMigrationSpecs is not read.
        return Arrays.asList(new t0.b_2[0]);
    }

    public Set<Class<? extends t0.a_2>> o() {
        HashSet<Class<? extends t0.a_2>> hashSet = new HashSet<>();

        return hashSet;
    }

    protected Map<Class<?>, List<Class<?>>> p() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Only FavouriteConversionDao is registered, with the converters its implementation
        // reports.
        map.put(FavouriteConversionDao.class, FavouriteConversionDao_Impl.getRequiredConverters());
        return map;
    }
}
