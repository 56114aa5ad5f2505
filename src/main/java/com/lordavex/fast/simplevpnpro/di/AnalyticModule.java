/*
 * Supplies the FirebaseAnalytics instance for a given Android Context to whatever code asks the
 * module for it.
 */
package com.lordavex.fast.simplevpnpro.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticModule {

    public final FirebaseAnalytics provideFirebaseAnalytics(Context context)
    {
        return FirebaseAnalytics.getInstance(context);
    }
}
