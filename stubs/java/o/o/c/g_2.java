// Forwarder for Kotlin's null-check helpers (kotlin.jvm.internal.Intrinsics) under their shrunk
// name: each call is handed to the real Intrinsics method.
package o.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    // x == y, null-safe
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // a call's result that may not be null (older form)
    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    // the `!!` operator
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // a call's result that may not be null
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // a non-null parameter
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // a non-null parameter (older form)
    public static void f(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    // a lateinit property read before it was set
    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
