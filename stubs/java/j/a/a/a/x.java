// Stand-in for Google Play Billing (shrunk name x): holds the receiver of purchase updates.
package j.a.a.a;

import android.content.Context;

public final class x {
    public final Context a;
    public final w b;

    public x(Context context, i_2 listener) {
        this.a = context;
        this.b = new w(this, listener);
    }
}
