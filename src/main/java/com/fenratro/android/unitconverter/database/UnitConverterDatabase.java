/*
 * A Room database with one DAO for favourite conversions, kept as one instance per process.
 * Factory.getDatabase returns the stored instance, or builds it under a lock with a second check,
 * using the application context and the file name "unit_converter_database".
 */
package com.fenratro.android.unitconverter.database;

import android.content.Context;

import app.dao.FavouriteConversionDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnitConverterDatabase extends RoomDatabase{

    /**
     * volatile so that the unlocked read in getDatabase sees a fully built database.
     */
    private static volatile UnitConverterDatabase instance;
    public abstract FavouriteConversionDao favouriteConversionDao();

    public static final Factory factory = new Factory((DefaultConstructorMarker)null);

    public static final class Factory{

        private Factory() {
        }

        /**
         * The marker argument is ignored; it only gives the shared factory field a way to reach
         * the private constructor.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final UnitConverterDatabase getDatabase(Context context){
            Intrinsics.checkNotNullParameter(context,"context");

            UnitConverterDatabase existingInstance = UnitConverterDatabase.getInstance();
            if (existingInstance != null) {

                return existingInstance;
            }

                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    if (UnitConverterDatabase.getInstance() != null) return UnitConverterDatabase.getInstance();
                    // The application context is used so that the database does not keep the
                    // caller's Activity alive.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    UnitConverterDatabase database = Room.databaseBuilder(applicationContext, UnitConverterDatabase.class, "unit_converter_database").build();
                    UnitConverterDatabase.setInstance(database);
                    return database;
                }

        }
    }

    public static final UnitConverterDatabase getInstance() {
        return instance;
    }

    /**
     * Public, so any caller can replace or clear the shared instance.
     */
    public static final void setInstance(UnitConverterDatabase database) {
        instance = database;
    }

}
