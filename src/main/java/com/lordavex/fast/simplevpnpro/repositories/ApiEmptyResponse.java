/*
 * An ApiResponse that carries nothing, built by passing null to ApiResponse's marker-taking
 * constructor.
 */
package com.lordavex.fast.simplevpnpro.repositories;

public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    public ApiEmptyResponse() {
        super(null);
    }
}
