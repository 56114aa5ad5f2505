package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import t.i.b;

/**
 * Shared stateless error callback that ignores every Throwable passed to it.
 */
public final class ConnectInfoViewModel$initAd$2<T> implements b<Throwable> {
    public static final ConnectInfoViewModel$initAd$2 INSTANCE = new ConnectInfoViewModel$initAd$2();

    @Override
    public final void call(Throwable it) {
    }
}
