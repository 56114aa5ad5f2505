/*
 * Keeps the Android Context given at construction and returns that same stored instance from both
 * getContext and provideContext.
 */
package de.zalrinex.openvpn.remote.di;

import android.content.Context;

import o.o.c.g_2;

public final class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        g_2.e(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Context provideContext() {
        return this.context;
    }
}
