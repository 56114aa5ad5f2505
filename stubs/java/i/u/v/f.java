// Forwarder for Room's cursor helper (androidx.room.util.CursorUtil) under its shrunk name: each
// call is handed to the real CursorUtil method.
package i.u.v;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class f {
    private f() {
    }

    // index of a column the query must return; throws when it is missing
    public static int i(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
