/*
 * Persists and observes Location rows in a Room database. Two insertion adapters bind the same ten
 * columns but differ on conflict: save uses the REPLACE one, which overwrites a row with the same
 * id, and saveAll uses the IGNORE one, which keeps the existing row. Deletes run inside their own
 * transactions, deleteAll on a shared reusable statement and deleteNotIn on a statement built for
 * the size of its id list. loadAll and load return LiveData that Room's invalidation tracker
 * refreshes whenever the Location table changes, re-running a pooled SELECT and mapping rows
 * through the Location constructor. The three Boolean columns are nullable and stored as NULL, 1
 * or 0.
 */
package com.lordavex.fast.simplevpnpro.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Location;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDao_Impl implements LocationDao {
  /**
   * Database handle shared by both adapters, the delete statements and the LiveData queries in
   * this class.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by save: a Location whose id already exists replaces that whole row.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  /**
   * Adapter used only by saveAll: INSERT OR IGNORE leaves an existing row with the same id
   * untouched, and such skipped rows come back as -1 in the returned id list.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation_1;

  /**
   * Reusable statement for deleteAll; it must be released after each use so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LocationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders in column order; bind fills positions 1 to 10 in the same
                // sequence.
                return "INSERT OR REPLACE INTO `Location` (`id`,`name`,`country`,`location`,`text`,`active`,`list`,`vip`,`username`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Location value) {
                // The id goes into slot 1 as given; nothing here rejects or adjusts a zero or
                // negative id.
                stmt.bindLong(1, value.getId());
                // Text columns bind NULL explicitly when the getter returns null, since bindString
                // throws on null in the Android binding.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocation());
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                final Integer _tmp;
                // A nullable Boolean maps to three stored states: null becomes SQL NULL, true
                // becomes 1 and false becomes 0; for example, getActive() returning false stores 0
                // in slot 6.
                final Boolean _tmp_1 = value.getActive();
                _tmp = _tmp_1 == null ? null : (_tmp_1 ? 1  : 0);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.getList();
                _tmp_2 = _tmp_3 == null ? null : (_tmp_3 ? 1  : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                final Integer _tmp_4;
                // The same three-state mapping applies to vip in slot 8, so a null vip stays NULL
                // instead of defaulting to 0.
                final Boolean _tmp_5 = value.getVip();
                _tmp_4 = _tmp_5 == null ? null : (_tmp_5 ? 1  : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPassword());
                }
            }
        };
        // Its bind logic matches the REPLACE adapter line for line and only the conflict clause
        // differs, so any column change must be made in both adapters.
        this.__insertionAdapterOfLocation_1 = new EntityInsertionAdapter<Location>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Location` (`id`,`name`,`country`,`location`,`text`,`active`,`list`,`vip`,`username`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Location value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocation());
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                final Integer _tmp;
                final Boolean _tmp_1 = value.getActive();
                _tmp = _tmp_1 == null ? null : (_tmp_1 ? 1  : 0);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.getList();
                _tmp_2 = _tmp_3 == null ? null : (_tmp_3 ? 1  : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.getVip();
                _tmp_4 = _tmp_5 == null ? null : (_tmp_5 ? 1  : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPassword());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every Location row; an empty table is left unchanged.
                return "DELETE FROM Location";
            }
        };
    }

    @Override
    public long save(final Location location) {
        // Rejects a call from inside a Room suspending transaction before this blocking
        // transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row; with REPLACE, a conflicting id removes
            // the old row and inserts the new one.
            long _result = __insertionAdapterOfLocation.insertAndReturnId(location);
            // Committed only after the insert returns; an exception skips this line, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> saveAll(final List<Location> locations) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so either every insert is committed or, on an
        // exception, none is.
        __db.beginTransaction();
        try {
            // Ids come back in input order, one per Location; for example, saving two locations
            // when the first one's id already exists gives [-1, new row id], and an empty input
            // list gives an empty result.
            List<Long> _result = __insertionAdapterOfLocation_1.insertAndReturnIdsList(locations);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement goes back for reuse even if the delete fails.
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
    public void deleteNotIn(final List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built for the exact list size because one placeholder cannot hold a list; for
        // example, ids [3, 7] give "DELETE FROM Location WHERE id NOT IN (?,?)".
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM Location WHERE id NOT IN (");
        // A null list throws here; an empty list yields "NOT IN ()", which SQLite treats as true
        // for every row, so every location is deleted.
        final int _inputSize = ids.size();
        // one bind placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the number of placeholders changes with the list
        // size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds each id in list order into slots 1 to n; for example, [3, 7] puts 3 in slot 1 and
        // 7 in slot 2.
        for (Integer _item : ids) {
            // A null entry binds SQL NULL; under NOT IN rules that makes the condition unknown for
            // every row not otherwise matched, so nothing is deleted.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The transaction opens only after all binding is done, so an exception during binding
        // leaves no transaction open.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Location>> loadAll() {
        final String _sql = "SELECT * FROM Location";
        // Pooled query with no bind arguments; it is returned to the pool in finalize rather than
        // after each run, because the LiveData re-runs it on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker re-runs the Callable whenever the Location table is written and
        // posts the new list to observers; false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"Location"}, false, new Callable<List<Location>>() {
            @Override
            public List<Location> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name on each run, and a missing column throws
                    // rather than misreading data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    // Presized to the cursor's row count; an empty table yields an empty list,
                    // never null.
                    final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Location _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final Boolean _tmpActive;
                        final Integer _tmp;
                        // isNull is checked first so a stored NULL stays null instead of being
                        // read as a number: active NULL gives null, 0 gives false and 1 gives
                        // true.
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfActive);
                        }
                        _tmpActive = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpList;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfList);
                        }
                        _tmpList = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpVip;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfVip)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfVip);
                        }
                        _tmpVip = _tmp_2 == null ? null : _tmp_2 != 0;
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        // Constructor arguments follow the table's column order, id first and
                        // password last.
                        _item = new Location(_tmpId,_tmpName,_tmpCountry,_tmpLocation,_tmpText,_tmpActive,_tmpList,_tmpVip,_tmpUsername,_tmpPassword);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so an exception from any column read does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Called when the Callable is garbage-collected, handing the query back to Room's
                // pool.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Location> load(final long id) {
        // One placeholder, bound once to id; every refresh of the LiveData re-runs this same bound
        // query.
        final String _sql = "SELECT * FROM Location WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The LiveData observes the whole Location table, so a write to any location, not only
        // this id, re-runs the query.
        return __db.getInvalidationTracker().createLiveData(new String[] {"Location"}, false, new Callable<Location>() {
            @Override
            public Location call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final Location _result;
                    // Only the first row is read; when no Location has this id, including after
                    // its row is deleted, the Callable returns null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final Boolean _tmpActive;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfActive);
                        }
                        _tmpActive = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpList;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfList);
                        }
                        _tmpList = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpVip;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfVip)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfVip);
                        }
                        _tmpVip = _tmp_2 == null ? null : _tmp_2 != 0;
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        _result = new Location(_tmpId,_tmpName,_tmpCountry,_tmpLocation,_tmpText,_tmpActive,_tmpList,_tmpVip,_tmpUsername,_tmpPassword);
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
                _statement.release();
            }
        });
    }
}
