// Forwarder for Room's string helper (androidx.room.util.StringUtil) under its shrunk name: each
// call is handed to the real StringUtil method.
package i.w.r;

import androidx.room.util.StringUtil;

public final class c {
    private c() {
    }

    // appends count "?" placeholders separated by commas
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
