/*
 * Stores Subscription rows in a Room database; the name, title, price and save columns are all
 * bound and read as text. Saves and deleteAll each open their own transaction and reuse an insert
 * adapter and a delete statement built once in the constructor. The two reads return LiveData that
 * Room re-queries whenever the Subscription table is invalidated, for example by save or
 * deleteAll. Each read keeps its pooled, bound query until its Callable is finalized.
 */
package com.lordavex.fast.simplevpnpro.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Subscription;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  /**
   * Binds the four columns in the order the INSERT lists them. INSERT OR REPLACE swaps in the new
   * row when it clashes on a key or unique constraint, instead of failing.
   */
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  /**
   * A cached delete statement. deleteAll releases it in finally so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Subscription` (`name`,`title`,`price`,`save`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        // Any field may be null here: null goes to bindNull, because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getSave() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSave());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Subscription";
        return _query;
      }
    };
  }

  @Override
  public long save(final Subscription product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. An exception skips setTransactionSuccessful, so endTransaction
      // undoes the write.
      long _result = __insertionAdapterOfSubscription.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveAll(final List<Subscription> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing insert drops all of them. The ids
      // match the list's order.
      List<Long> _result = __insertionAdapterOfSubscription.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so a failed delete
    // still frees the statement.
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
  public LiveData<Subscription> load(final String name) {
    final String _sql = "SELECT * FROM Subscription WHERE name = ?";
    // A pooled one-argument query that stays bound to name for as long as the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Since name = NULL never matches, the LiveData then always
    // holds null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // While the LiveData is observed, Room runs this Callable on its query executor, and again
    // after each write to Subscription. The false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Subscription"}, false, new Callable<Subscription>() {
      @Override
      public Subscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter. A missing
          // column throws.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save");
          final Subscription _result;
          // Only the first matching row is used. No match posts null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpSave;
            _tmpSave = _cursor.getString(_cursorIndexOfSave);
            _result = new Subscription(_tmpName,_tmpTitle,_tmpPrice,_tmpSave);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only here, not after each run, because the same bound query is replayed on
        // every refresh.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Subscription>> loadAll() {
    final String _sql = "SELECT * FROM Subscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Subscription"}, false, new Callable<List<Subscription>>() {
      @Override
      public List<Subscription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save");
          // Pre-sized to the row count. An empty table posts an empty list rather than null.
          final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscription _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpSave;
            _tmpSave = _cursor.getString(_cursorIndexOfSave);
            _item = new Subscription(_tmpName,_tmpTitle,_tmpPrice,_tmpSave);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returned to the pool only once the Callable is finalized, since each invalidation
        // re-runs this same query.
        _statement.release();
      }
    });
  }
}
