// Stand-in for Google Play Billing (shrunk name f): the buy request.
package j.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class f {
    /** True when the first product names its selling package. */
    public boolean a;
    /** Account id, profile id, product to replace, its purchase token, proration mode. */
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    /** The products to buy. */
    public ArrayList<SkuDetails> g;
    /** A VR purchase. */
    public boolean h;
}
