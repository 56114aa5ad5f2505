/*
 * Stores and reads Config rows in a Room database through SQLite statements. The constructor
 * prepares an INSERT OR REPLACE adapter and two reusable delete statements, all tied to the same
 * database handle. save, delete and deleteAll each run one statement inside their own transaction.
 * load binds a pooled SELECT by id and wraps it in a Flowable that re-runs the query whenever the
 * Config table changes, mapping the first row column by column into a Config. Columns are written
 * and read in the same order, with each boolean stored as 1 or 0.
 */
package com.lordavex.fast.simplevpnpro.dao;

import android.database.Cursor;

import com.lordavex.fast.simplevpnpro.entities.Config;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class ConfigDao_Impl implements ConfigDao {
  /**
   * Database that every statement here is compiled against and whose transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Config in one INSERT OR REPLACE, so saving with an id that already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  /**
   * Reusable DELETE by id; acquire hands out the shared compiled statement, and release must
   * follow each use so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that empties the Config table; it is acquired and released the same way as
   * the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders, one per column; bind below must fill positions 1 to 19 in exactly
        // this column order.
        return "INSERT OR REPLACE INTO `Config` (`id`,`endpoint1`,`endpoint2`,`endpoint3`,`endpoint4`,`rate_dialog_counter`,`timeout_start_ads`,`timeout_connect_ads`,`timeout_disconnect_ads`,`gdrp_enabled`,`banner`,`start_ads_enabled`,`connect_ads_enabled`,`disconnect_ads_enabled`,`page_ads_enabled`,`vpn_certificate`,`connect_duration_limited`,`connect_duration_limit_short`,`connect_duration_limit_long`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // Positions are 1-based, and id goes first to match the column list, so a Config with id 1
        // always writes the row whose id is 1.
        stmt.bindLong(1, value.getId());
        // Nullable text columns get an explicit NULL bind because bindString throws on null in the
        // Android SQLite binding; the same pattern covers each endpoint and the certificate.
        if (value.getEndpoint1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpoint1());
        }
        if (value.getEndpoint2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpoint2());
        }
        if (value.getEndpoint3() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndpoint3());
        }
        if (value.getEndpoint4() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndpoint4());
        }
        stmt.bindLong(6, value.getRateDialogCounter());
        stmt.bindLong(7, value.getTimeoutStartAds());
        stmt.bindLong(8, value.getTimeoutConnectAds());
        stmt.bindLong(9, value.getTimeoutDisconnectAds());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; load
        // reverses this by treating any nonzero value as true.
        _tmp = value.getGdrpEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getStartAdsEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getConnectAdsEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getDisconnectAdsEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getPageAdsEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        if (value.getVpnCertificate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVpnCertificate());
        }
        final int _tmp_6;
        _tmp_6 = value.getConnectDurationLimited() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        // The two limit values follow the connect-duration flag and fill the last two
        // placeholders, 18 and 19.
        stmt.bindLong(18, value.getConnectDurationLimitShort());
        stmt.bindLong(19, value.getConnectDurationLimitLong());
      }
    };
    // The delete by id keeps one placeholder; delete binds the id into position 1 on each call
    // before running it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Config WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Config";
        return _query;
      }
    };
  }

  @Override
  public long save(final Config config) {
    // Rejects a call made from inside a Room suspending transaction before this method opens its
    // own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the Config into the adapter's statement, executes it and returns the SQLite row id
      // of the written row.
      long _result = __insertionAdapterOfConfig.insertAndReturnId(config);
      // Marked successful only after the insert returns; if the insert throws, this line is
      // skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction opens and handed back in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every Config row; there is no WHERE clause, and on an empty table it simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id fills the statement's only placeholder; an id with no matching row deletes zero rows
    // and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<Config> load(final int id) {
    final String _sql = "SELECT * FROM Config WHERE `id` = ?";
    // Pooled query object with one bind slot; it stays bound to this id for the Flowable's whole
    // life, because every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Observes the Config table: whenever Room reports a change to it, the Callable runs again and
    // its fresh result goes downstream; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"Config"}, new Callable<Config>() {
      @Override
      public Config call() throws Exception {
        // Runs the bound query without a cancellation signal; the cursor is closed in finally
        // whatever happens during mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws rather
          // than silently reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndpoint1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint1");
          final int _cursorIndexOfEndpoint2 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint2");
          final int _cursorIndexOfEndpoint3 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint3");
          final int _cursorIndexOfEndpoint4 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint4");
          final int _cursorIndexOfRateDialogCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_dialog_counter");
          final int _cursorIndexOfTimeoutStartAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_start_ads");
          final int _cursorIndexOfTimeoutConnectAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_connect_ads");
          final int _cursorIndexOfTimeoutDisconnectAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_disconnect_ads");
          final int _cursorIndexOfGdrpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gdrp_enabled");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfStartAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ads_enabled");
          final int _cursorIndexOfConnectAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_ads_enabled");
          final int _cursorIndexOfDisconnectAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect_ads_enabled");
          final int _cursorIndexOfPageAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "page_ads_enabled");
          final int _cursorIndexOfVpnCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_certificate");
          final int _cursorIndexOfConnectDurationLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limited");
          final int _cursorIndexOfConnectDurationLimitShort = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limit_short");
          final int _cursorIndexOfConnectDurationLimitLong = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limit_long");
          final Config _result;
          // Only the first row is read, since the filter is on id; when no row matches, the result
          // is null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEndpoint1;
            _tmpEndpoint1 = _cursor.getString(_cursorIndexOfEndpoint1);
            final String _tmpEndpoint2;
            _tmpEndpoint2 = _cursor.getString(_cursorIndexOfEndpoint2);
            final String _tmpEndpoint3;
            _tmpEndpoint3 = _cursor.getString(_cursorIndexOfEndpoint3);
            final String _tmpEndpoint4;
            _tmpEndpoint4 = _cursor.getString(_cursorIndexOfEndpoint4);
            final int _tmpRateDialogCounter;
            _tmpRateDialogCounter = _cursor.getInt(_cursorIndexOfRateDialogCounter);
            final int _tmpTimeoutStartAds;
            _tmpTimeoutStartAds = _cursor.getInt(_cursorIndexOfTimeoutStartAds);
            final int _tmpTimeoutConnectAds;
            _tmpTimeoutConnectAds = _cursor.getInt(_cursorIndexOfTimeoutConnectAds);
            final int _tmpTimeoutDisconnectAds;
            _tmpTimeoutDisconnectAds = _cursor.getInt(_cursorIndexOfTimeoutDisconnectAds);
            final boolean _tmpGdrpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGdrpEnabled);
            // Reverses the 1/0 encoding from bind: a stored 1 gives true, 0 gives false, and any
            // other nonzero value also gives true.
            _tmpGdrpEnabled = _tmp != 0;
            final boolean _tmpBanner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBanner);
            _tmpBanner = _tmp_1 != 0;
            final boolean _tmpStartAdsEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStartAdsEnabled);
            _tmpStartAdsEnabled = _tmp_2 != 0;
            final boolean _tmpConnectAdsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfConnectAdsEnabled);
            _tmpConnectAdsEnabled = _tmp_3 != 0;
            final boolean _tmpDisconnectAdsEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisconnectAdsEnabled);
            _tmpDisconnectAdsEnabled = _tmp_4 != 0;
            final boolean _tmpPageAdsEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPageAdsEnabled);
            _tmpPageAdsEnabled = _tmp_5 != 0;
            final String _tmpVpnCertificate;
            _tmpVpnCertificate = _cursor.getString(_cursorIndexOfVpnCertificate);
            final boolean _tmpConnectDurationLimited;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnectDurationLimited);
            _tmpConnectDurationLimited = _tmp_6 != 0;
            final int _tmpConnectDurationLimitShort;
            _tmpConnectDurationLimitShort = _cursor.getInt(_cursorIndexOfConnectDurationLimitShort);
            final int _tmpConnectDurationLimitLong;
            _tmpConnectDurationLimitLong = _cursor.getInt(_cursorIndexOfConnectDurationLimitLong);
            // Constructor arguments follow the same column order as the insert, from id through
            // the long duration limit.
            _result = new Config(_tmpId,_tmpEndpoint1,_tmpEndpoint2,_tmpEndpoint3,_tmpEndpoint4,_tmpRateDialogCounter,_tmpTimeoutStartAds,_tmpTimeoutConnectAds,_tmpTimeoutDisconnectAds,_tmpGdrpEnabled,_tmpBanner,_tmpStartAdsEnabled,_tmpConnectAdsEnabled,_tmpDisconnectAdsEnabled,_tmpPageAdsEnabled,_tmpVpnCertificate,_tmpConnectDurationLimited,_tmpConnectDurationLimitShort,_tmpConnectDurationLimitLong);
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
        // Runs when the Callable is garbage-collected and returns the query object to Room's pool;
        // releasing it any earlier would leave later re-runs with a recycled statement.
        _statement.release();
      }
    });
  }
}
