/*
 * Identity mapper for RxJava chains that throws when handed a null Location and otherwise returns
 * it unchanged; INSTANCE is a shared stateless instance.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.entities.Location;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullLocation implements Function<Location, Location> {
    public static final NonNullLocation INSTANCE = new NonNullLocation();

    @Override
    public final Location apply(Location response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return response;
    }
}
