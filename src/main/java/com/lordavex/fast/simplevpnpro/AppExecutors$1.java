/*
 * Shared ThreadFactory that builds unstarted threads whose first act is to tag their traffic with
 * their own id, then run r.
 */
package com.lordavex.fast.simplevpnpro;

import java.util.concurrent.ThreadFactory;

public final class AppExecutors$1 implements ThreadFactory {
    public static final AppExecutors$1 INSTANCE = new AppExecutors$1();

    @Override
    public final Thread newThread(final Runnable r) {
        return new Thread(new AppExecutors$1$1(r));
    }
}
