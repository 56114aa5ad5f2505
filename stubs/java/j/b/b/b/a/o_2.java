// Stand-in for Google's mobile ads SDK: LoadAdError (shrunk name), why an ad request did not fill.
package j.b.b.b.a;

import com.google.android.gms.ads.LoadAdError;

public class o_2 extends LoadAdError {
    public o_2(int code, String message) {
        super(code, message);
    }
}
