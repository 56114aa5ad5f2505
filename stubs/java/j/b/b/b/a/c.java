// Stand-in for Google's mobile ads SDK: AdListener (shrunk name), with the load error as an object too.
package j.b.b.b.a;

import com.google.android.gms.ads.AdListener;

public abstract class c extends AdListener {
    public void onAdFailedToLoad(o_2 error) {
    }
}
