/*
 * Records analytics events by forwarding an event name and its Bundle of parameters to the
 * FirebaseAnalytics instance given at construction. Both arguments are passed through g_2.e first.
 * toJson renders a Bundle as a JSON object string.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import o.o.c.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public final class LogService {

    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Wraps each bundle value with JSONObject.wrap. A key whose put throws JSONException is
     * silently dropped, and an empty bundle yields "{}".
     */
    private final String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException ignore) {
            }
        }
        String string = json.toString();
        g_2.d(string, "json.toString()");
        return string;
    }

    /**
     * The original Bundle, not its JSON form, is what reaches the analytics call together with the
     * event name.
     */
    public final void analyticLog(String eventName, Bundle bundle) {
        g_2.e(eventName, "eventName");
        g_2.e(bundle, "bundle");
        this.toJson(bundle);
        this.mFirebaseAnalytics.a.f(null, eventName, bundle, false, true, null);
    }

    public LogService(FirebaseAnalytics mFirebaseAnalytics) {
        super();
        g_2.e(mFirebaseAnalytics, "mFirebaseAnalytics");
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

}
