/*
 * Error handler for rx subscriptions that discards every Throwable, shared through the single
 * INSTANCE.
 */
package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import rx.functions.Action1;

public final class IgnoreError implements Action1<Throwable> {
    public static final IgnoreError INSTANCE = new IgnoreError();

    @Override
    public final void call(Throwable it) {
    }
}
