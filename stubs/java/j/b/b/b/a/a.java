// Stand-in for Google's mobile ads SDK: AdError (shrunk name), why an ad could not be shown.
package j.b.b.b.a;

import com.google.android.gms.ads.AdError;

public class a extends AdError {
    public a(int code, String message) {
        super(code, message);
    }
}
