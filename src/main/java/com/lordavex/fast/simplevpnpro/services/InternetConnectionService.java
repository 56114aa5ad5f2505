/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager on
 * every call. A missing manager, or no active network, counts as not connected.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public final class InternetConnectionService {
    private final Context context;

    public InternetConnectionService(Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
