/*
 * Holds a successful call's body; the superclass gets null, so only getBody returns it.
 */
package com.lordavex.fast.simplevpnpro.repositories;

/**
 * Successful response with a non-null body.
 */
public final class ApiSuccessResponse<T> extends ApiResponse<T> {
    private final T body;

    public ApiSuccessResponse(T body) {
        super(null);
        this.body = body;
    }

    public final T getBody() {
        return body;
    }
}
