/*
 * Implements FavouriteConversionDao against a RoomDatabase with the SQL written out. insert and
 * delete each run one prepared statement inside their own transaction. getAll returns LiveData
 * from the invalidation tracker, which runs the select again when the table changes. Fields are
 * bound by index in the insert and read back by column name in getAll, so both must stay in step
 * with the FavouriteConversion constructor and the table's columns.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entities.FavouriteConversion;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteConversionDao_Impl implements FavouriteConversionDao {

    // The database that every statement and transaction below runs on.
    private final RoomDatabase __db;

    // Holds the insert SQL and binds an entity's fields to it by position.
    private final EntityInsertionAdapter<FavouriteConversion> __insertionAdapterOfFavouriteConversion;

    // Holds the delete SQL, which matches on favID alone.
    private final EntityDeletionOrUpdateAdapter<FavouriteConversion> __deletionAdapterOfFavouriteConversion;

    public FavouriteConversionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // favID 0 becomes NULL, so SQLite gives a new favourite the next id.
        this.__insertionAdapterOfFavouriteConversion = new EntityInsertionAdapter<FavouriteConversion>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement, rolling back the
                // transaction opened in insert, rather than replacing or skipping the row.
                return "INSERT OR ABORT INTO `favourite_conversion` (`favID`,`conversion_id`,`from_unit_id`,`from_lbl_name`,`to_unit_id`,`to_lbl_name`,`icon_name`,`color_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FavouriteConversion value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFlow());
                stmt.bindLong(3, value.getFromUnitId());
                // The four text fields go through bindString, which does not accept null, so each
                // of them must be set before insert.
                stmt.bindString(4, value.getFromUnitName());
                stmt.bindLong(5, value.getToUnitId());
                stmt.bindString(6, value.getToUnitName());
                stmt.bindString(7, value.getIconName());
                stmt.bindString(8, value.getColorName());
            }
        };
        this.__deletionAdapterOfFavouriteConversion = new EntityDeletionOrUpdateAdapter<FavouriteConversion>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `favourite_conversion` WHERE `favID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FavouriteConversion value) {
                // Only the id is bound, so a favourite must carry its stored favID, as the ones
                // built by getAll do, to remove its row.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final FavouriteConversion favouriteConversion) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // beginTransaction also asserts that the caller is off the main thread, unless the
        // database allows main-thread queries.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavouriteConversion.insert(favouriteConversion);
            // Reached only if the insert returned; an exception skips it, and endTransaction then
            // rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, committing or rolling back, so the connection is never left
            // inside a transaction.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavouriteConversion favouriteConversion) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the count of deleted rows, which is dropped; deleting a favourite
            // that isn't stored is not an error.
            __deletionAdapterOfFavouriteConversion.handle(favouriteConversion);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The list is read again, off the main thread, whenever the table changes while observed.
    @Override
    public LiveData<List<FavouriteConversion>> getAll() {
        final String _sql = "SELECT * FROM favourite_conversion";
        // Taken from Room's statement pool with no arguments and released only in finalize below,
        // so it lives as long as the callable does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false means the select is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_conversion"}, false, new Callable<List<FavouriteConversion>>() {
            @Override
            public List<FavouriteConversion> call() throws Exception {
                // Runs the select without copying the cursor and without a cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by column name on each run, so the column order of
                    // SELECT * doesn't matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "favID");
                    final int _cursorIndexOfFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "conversion_id");
                    final int _cursorIndexOfFromUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_unit_id");
                    final int _cursorIndexOfFromUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_lbl_name");
                    final int _cursorIndexOfToUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_unit_id");
                    final int _cursorIndexOfToUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_lbl_name");
                    final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    final int _cursorIndexOfColorName = CursorUtil.getColumnIndexOrThrow(_cursor, "color_name");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    final List<FavouriteConversion> _result = new ArrayList<FavouriteConversion>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes id, flow, from-unit id and name, to-unit id and
                        // name, icon and colour, in that order.
                        _result.add(new FavouriteConversion(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.getInt(_cursorIndexOfFlow),
                                _cursor.getInt(_cursorIndexOfFromUnitId),
                                _cursor.getString(_cursorIndexOfFromUnitName),
                                _cursor.getInt(_cursorIndexOfToUnitId),
                                _cursor.getString(_cursorIndexOfToUnitName),
                                _cursor.getString(_cursorIndexOfIconName),
                                _cursor.getString(_cursorIndexOfColorName)));
                    }
                    return _result;
                } finally {
                    // Closed even when reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the statement back to Room's pool once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
