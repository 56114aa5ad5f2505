// Forwarder for Dagger's scoping helper (dagger.internal.DoubleCheck) under its shrunk name: each
// call is handed to the real DoubleCheck method.
package k.b;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class b {
    private b() {
    }

    // a provider that asks the delegate once and then returns that same instance
    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
