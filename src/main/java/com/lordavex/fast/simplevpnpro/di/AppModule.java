/*
 * An empty module class with no methods, so it contributes no bindings.
 */
package com.lordavex.fast.simplevpnpro.di;

public final class AppModule {
}
