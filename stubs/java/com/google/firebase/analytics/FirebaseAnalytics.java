// Stand-in for Firebase Analytics: records the events it is given, in order, and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Events a = new Events();

    private FirebaseAnalytics() {
    }

    /** Also sets up the default Firebase app from the context if nothing has yet, as the app's start does where Firebase is present. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        j.b.f.c.e(context);
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** The event log: each event's name with a copy of its parameters. */
    public static final class Events {
        public final List<Pair<String, Bundle>> logged = Collections.synchronizedList(new ArrayList<>());

        /** Logs an event: origin, name, parameters, two flags and a timestamp, as the caller passes them. */
        public void f(String origin, String name, Bundle params, boolean flag1, boolean flag2, Long timestamp) {
            logged.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }
}
