package com.fenratro.android.unitconverter.database;

import android.content.Context;

import app.dao.FavouriteConversionDao;

import f8.g_2;
import f8.l_2;

import s0.t_2;
import s0.u_2;

public abstract class UnitConverterDatabase extends u_2{

    /**
     * Volatile, so an instance set by one thread is seen by readers outside the lock.
     */
    private static volatile UnitConverterDatabase instance;
    public abstract FavouriteConversionDao favouriteConversionDao();

    public static final Factory factory = new Factory((g_2)null);

    public static final class Factory{

        private Factory() {
        }

        /**
         * The argument is ignored; the static factory passes null.
         */
        public Factory(g_2 ex) {
            this();
        }

        public final UnitConverterDatabase getDatabase(Context context){
            l_2.f(context,"context");

            // An existing instance is returned without taking the lock.
            UnitConverterDatabase instance2 = UnitConverterDatabase.getInstance();
            if (instance2 != null) {

                return instance2;
            }

                synchronized(this) {
                    // The application context is used rather than the caller's, so the shared
                    // instance is not tied to one activity.
                    Context applicationContext = context.getApplicationContext();
                    l_2.e(applicationContext, "context.applicationContext");
                    UnitConverterDatabase database = (UnitConverterDatabase) t_2.a(applicationContext, UnitConverterDatabase.class, "unit_converter_database").d();
                    UnitConverterDatabase.setInstance(database);
                    return database;
                }

        }
    }

    public static final UnitConverterDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(UnitConverterDatabase database) {
        instance = database;
    }

}
