/*
 * Keeps one row of mobile, wifi and total counts per day in the daily_consumption table and reads
 * those rows back through Room. Insert and the two single-column updates go through
 * CoroutinesRoom.execute, and each runs in its own transaction on the shared RoomDatabase. Reads
 * either return one row at once on the calling thread, or wrap a query in LiveData that runs again
 * whenever daily_consumption changes. The insert adapter and both update statements are built once
 * in the constructor and reused on every call. Cursor columns are read by name into the
 * DailyConsumption constructor in the order dayID, timestamp, mobile, wifi, total.
 */
package com.fenratro.apps.unitconverter.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumptionDAO_Impl implements ConsumptionDAO {
  // Every statement, query and transaction here goes through this database, and the adapter and
  // shared statements are tied to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyConsumption> __insertionAdapterOfDailyConsumption;

  // A SharedSQLiteStatement hands out a reused compiled statement, so each acquire must be paired
  // with a release, as the update methods do in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWifiUsage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMobileUsage;

  public ConsumptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by insert; bind fills the five placeholders in the same column order
    // as the INSERT text.
    this.__insertionAdapterOfDailyConsumption = new EntityInsertionAdapter<DailyConsumption>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, as the interface declares: a repeated insert for a day replaces the whole
        // row, total included. The update methods then set one count of that row.
        return "INSERT OR REPLACE INTO `daily_consumption` (`dayID`,`timestamp`,`mobile`,`wifi`,`total`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyConsumption value) {
        // A null dayID is bound as SQL NULL instead of failing; the four counts are primitive
        // longs, so they are always bound as integers.
        if (value.getDayID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayID());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getMobile());
        stmt.bindLong(4, value.getWifi());
        stmt.bindLong(5, value.getTotal());
      }
    };
    this.__preparedStmtOfUpdateWifiUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_consumption SET wifi = ? WHERE dayID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMobileUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_consumption SET mobile = ? WHERE dayID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DailyConsumption dailyConsumption,
      Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable as a transaction on its write dispatcher;
    // the Object return follows the Kotlin suspend-function convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write commits only if setTransactionSuccessful is reached; if insert throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDailyConsumption.insert(dailyConsumption);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateWifiUsage(final String dayID, final long wifi,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and released in finally, after
        // endTransaction, so it goes back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWifiUsage.acquire();
        // The given amount replaces wifi, as the interface declares; total is left as it was. For
        // example, wifi 100 and total 300 set to 150 gives wifi 150 and total 300.
        _stmt.bindLong(1, wifi);
        // In SQL, "dayID = NULL" matches no row, so a null dayID updates nothing.
        if (dayID == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, dayID);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded. When no row exists for the day, nothing changes,
          // no error is raised and no row is created, so an insert for that day has to come first.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateWifiUsage.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMobileUsage(final String dayID, final long mobile,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release order as updateWifiUsage, applied to the
        // mobile column.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMobileUsage.acquire();
        // The given amount replaces mobile; total is left as it was.
        _stmt.bindLong(1, mobile);
        if (dayID == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, dayID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMobileUsage.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DailyConsumption>> getAll() {
    // Every row, highest dayID first, as the interface declares.
    final String _sql = "SELECT * FROM daily_consumption ORDER BY dayID DESC";
    // Acquired with no arguments and held for as long as the LiveData lives; it is released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable again each time the invalidation tracker reports a change to
    // daily_consumption. The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_consumption"}, false, new Callable<List<DailyConsumption>>() {
      @Override
      public List<DailyConsumption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayID = CursorUtil.getColumnIndexOrThrow(_cursor, "dayID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          // The list is sized from the row count, so adding the rows does not grow it.
          final List<DailyConsumption> _result = new ArrayList<DailyConsumption>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyConsumption _item;
            final String _tmpDayID;
            // Only dayID is checked for NULL because it is the sole reference-typed field; the
            // counts are read straight into longs.
            if (_cursor.isNull(_cursorIndexOfDayID)) {
              _tmpDayID = null;
            } else {
              _tmpDayID = _cursor.getString(_cursorIndexOfDayID);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpMobile;
            _tmpMobile = _cursor.getLong(_cursorIndexOfMobile);
            final long _tmpWifi;
            _tmpWifi = _cursor.getLong(_cursorIndexOfWifi);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            _item = new DailyConsumption(_tmpDayID,_tmpTimestamp,_tmpMobile,_tmpWifi,_tmpTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned when this callable is garbage-collected, because the
        // LiveData may rerun it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public DailyConsumption getDayUsageInBackgroundThread(String dayID) {
    // The query has no LIMIT, so if several rows matched, only the first is read.
    final String _sql = "SELECT * from daily_consumption where dayID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dayID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayID);
    }
    // This read blocks the caller, so it must not run inside a suspending Room transaction. Room
    // also rejects main-thread queries unless the database was built to allow them.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDayID = CursorUtil.getColumnIndexOrThrow(_cursor, "dayID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final DailyConsumption _result;
      // A day with no row gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpDayID;
        if (_cursor.isNull(_cursorIndexOfDayID)) {
          _tmpDayID = null;
        } else {
          _tmpDayID = _cursor.getString(_cursorIndexOfDayID);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpMobile;
        _tmpMobile = _cursor.getLong(_cursorIndexOfMobile);
        final long _tmpWifi;
        _tmpWifi = _cursor.getLong(_cursorIndexOfWifi);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _result = new DailyConsumption(_tmpDayID,_tmpTimestamp,_tmpMobile,_tmpWifi,_tmpTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it is released immediately instead of in a
      // finalizer.
      _statement.release();
    }
  }

  @Override
  public LiveData<DailyConsumption> getDayUsage(String dayID) {
    // dayID is bound once here, so every rerun of this LiveData queries the same day.
    final String _sql = "SELECT * from daily_consumption where dayID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dayID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_consumption"}, false, new Callable<DailyConsumption>() {
      @Override
      public DailyConsumption call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayID = CursorUtil.getColumnIndexOrThrow(_cursor, "dayID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final DailyConsumption _result;
          // Observers get null while the day has no row, and a new object after each change to the
          // table, even a change to another day's row.
          if(_cursor.moveToFirst()) {
            final String _tmpDayID;
            if (_cursor.isNull(_cursorIndexOfDayID)) {
              _tmpDayID = null;
            } else {
              _tmpDayID = _cursor.getString(_cursorIndexOfDayID);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpMobile;
            _tmpMobile = _cursor.getLong(_cursorIndexOfMobile);
            final long _tmpWifi;
            _tmpWifi = _cursor.getLong(_cursorIndexOfWifi);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            _result = new DailyConsumption(_tmpDayID,_tmpTimestamp,_tmpMobile,_tmpWifi,_tmpTotal);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every field maps directly to a text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
