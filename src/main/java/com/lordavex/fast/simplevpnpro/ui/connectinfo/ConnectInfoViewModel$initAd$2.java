package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import rx.functions.Action1;

/**
 * Shared stateless error callback that ignores every Throwable passed to it.
 */
public final class ConnectInfoViewModel$initAd$2<T> implements Action1<Throwable> {
    public static final ConnectInfoViewModel$initAd$2 INSTANCE = new ConnectInfoViewModel$initAd$2();

    @Override
    public final void call(Throwable it) {
    }
}
