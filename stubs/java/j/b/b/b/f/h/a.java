// Stand-in for Google Play services' billing log helper (shrunk name): logs and reads response bundles.
package j.b.b.b.f.h;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in a store reply; 6 (error) when the reply or its code is missing. */
    public static int d(Bundle reply, String tag) {
        if (reply == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = reply.get("RESPONSE_CODE");
        if (code instanceof Integer) return (Integer) code;
        b(tag, "Unexpected type for bundle response code: " + code);
        return 6;
    }

    /** The debug message in a store reply, or "" when there is none. */
    public static String e(Bundle reply, String tag) {
        if (reply == null) return "";
        String message = reply.getString("DEBUG_MESSAGE");
        if (message == null) {
            a(tag, "No debug message in the reply.");
            return "";
        }
        return message;
    }
}
