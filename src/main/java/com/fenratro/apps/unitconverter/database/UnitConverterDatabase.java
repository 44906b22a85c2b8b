/*
 * Keeps one shared database per process in a volatile static field. Companion2.getDatabase returns
 * it when already set and otherwise builds it under a lock from the application context and the
 * name "unit_converter_database", then stores it. Subclasses supply favouriteConversionDao.
 */
package com.fenratro.apps.unitconverter.database;

import android.content.Context;

import dao.FavouriteConversionDao;

import j0.t_2;
import j0.u_2;

public abstract class UnitConverterDatabase extends u_2 {

    private static volatile UnitConverterDatabase instance;

    public static final UnitConverterDatabase.Companion Companion2 =
            new UnitConverterDatabase.Companion();

    public abstract FavouriteConversionDao favouriteConversionDao();

    public final static UnitConverterDatabase getInstance() {
        return instance;
    }

    public final static void setInstance(UnitConverterDatabase instance) {
        UnitConverterDatabase.instance = instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public final UnitConverterDatabase getDatabase(Context context) {
            UnitConverterDatabase existing = UnitConverterDatabase.getInstance();
            if (existing != null) {
                return existing;
            }

            UnitConverterDatabase db;
            // Locks on the Companion, and only Companion2 exists because the constructor is
            // private, so all callers share one lock.
            synchronized (this) {
                // A thread that waited here finds the instance the first one built.
                db = UnitConverterDatabase.getInstance();
                if (db == null) {
                    // The application context is used so the stored instance does not keep the
                    // caller, such as an activity, alive.
                    Context applicationContext = context.getApplicationContext();
                    db = (UnitConverterDatabase) t_2.a(applicationContext,
                            UnitConverterDatabase.class, "unit_converter_database").d();
                    UnitConverterDatabase.setInstance(db);
                }
            }

            return db;
        }
    }
}
