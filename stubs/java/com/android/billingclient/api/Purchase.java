// Stand-in for Google Play Billing's Purchase: a purchase as the store sent it (JSON text and signature).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return c.optString("productId");
    }
}
