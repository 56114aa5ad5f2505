/*
 * Persists Setting rows, each made of a key and a value, in a Room database. Every write runs in
 * its own transaction and uses either the shared insert adapter or one of two cached delete
 * statements, all built once in the constructor. The blocking lookup frees its pooled query as
 * soon as it returns. Each Flowable's Callable keeps its bound query until it is finalized,
 * because RxRoom replays that query after each change to the Setting table.
 */
package com.lordavex.fast.simplevpnpro.dao;

import android.database.Cursor;

import com.lordavex.fast.simplevpnpro.entities.Setting;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the Setting table. loadByKeyNow queries at once, while loadByKey and loadAll
 * re-run their query through RxRoom.
 */
public final class SettingDao_Impl implements SettingDao {
  private final RoomDatabase __db;

  /**
   * Writes key and then value, in that order. Because the insert is INSERT OR REPLACE, a row that
   * clashes on a key or unique constraint is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  /**
   * Holds one placeholder for the key, which deleteByKey rebinds on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Setting` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        // Null fields go through bindNull, because bindString rejects null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Setting WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Setting";
        return _query;
      }
    };
  }

  @Override
  public long save(final Setting product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned. A throw skips setTransactionSuccessful, so
      // endTransaction rolls the write back.
      long _result = __insertionAdapterOfSetting.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveAll(final List<Setting> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so any failing element discards every insert. The
      // returned ids follow the list's order.
      List<Long> _result = __insertionAdapterOfSetting.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL. Since `key` = NULL matches no row in SQL, nothing is then
    // deleted.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    // Binding happens before the transaction opens. The release in finally runs after
    // endTransaction even if the delete throws, which leaves the cached statement free for the
    // next call.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row. Any Flowable on Setting then re-runs, and loadAll emits an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Setting loadByKeyNow(final String key) {
    final String _sql = "SELECT * FROM Setting WHERE `key` = ?";
    // Unlike the Flowable queries, this pooled query is used once and released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The query runs synchronously on the calling thread, after Room's guard against an open
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final Setting _result;
      // Only the first row is read. No match returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new Setting(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Setting>> loadByKey(final String key) {
    final String _sql = "SELECT * FROM Setting WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // RxRoom runs the Callable on subscribe and again whenever Setting changes, and the false
    // means no transaction wraps the read. A missing key gives an empty list rather than null.
    return RxRoom.createFlowable(__db, false, new String[]{"Setting"}, new Callable<List<Setting>>() {
      @Override
      public List<Setting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Pre-sized from the row count; for example, two matching rows give a list of two
          // Settings.
          final List<Setting> _result = new ArrayList<Setting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Setting _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item = new Setting(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is kept for the Flowable's whole life and returns to the pool only when
        // the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Setting>> loadAll() {
    final String _sql = "SELECT * FROM Setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Setting"}, new Callable<List<Setting>>() {
      @Override
      public List<Setting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Each emission is a fresh list built from every row. An empty table emits an empty
          // list.
          final List<Setting> _result = new ArrayList<Setting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Setting _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item = new Setting(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
