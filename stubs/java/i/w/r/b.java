// Forwarder for Room's database helpers (androidx.room.util.DBUtil) under their shrunk name: each
// call is handed to the real DBUtil method.
package i.w.r;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b {
    private b() {
    }

    // drops the sync triggers of FTS tables before a migration
    public static void a(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    // runs the query on the database, copying the cursor when asked
    public static Cursor c(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy,
            CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
