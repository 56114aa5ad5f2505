package com.lordavex.fast.simplevpnpro.repositories;

/**
 * Failed call or non-2xx response, with the error text.
 */
public final class ApiErrorResponse<T> extends ApiResponse<T> {
    private final String errorMessage;

    public ApiErrorResponse(String errorMessage) {
        super(null);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
