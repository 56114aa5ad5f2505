package com.lordavex.fast.simplevpnpro.repositories;

import m.c.z.a;

import o.o.c.f;
import o.o.c.g_2;

import p.l0;
import p.p0.c;

import q.h_2;

import s.a0;

public abstract class ApiResponse<T> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(f marker) {
            this();
        }

        public final <T> ApiResponse<T> create(a0<T> response) {
            String errorMsg;
            g_2.e(response, "response");
            if (response.a()) {
                T body = response.b;
                // A null body, or 204 in response.a.e_3, gives ApiEmptyResponse; only a non-null
                // body with any other value counts as success.
                return body != null && response.a.e_3 != 204 ? new ApiSuccessResponse(body) : new ApiEmptyResponse<>();
            } else {
                l0 errorBody = response.c;
                String errorMessage = null;
                if (errorBody != null) {
                    h_2 source = errorBody.g();
                    // Read the error body and close the source, passing on any failure
                    try {
                        errorMessage = source.e0(c.q(source, errorBody.a()));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            a.j(source, e);
                        }
                    }
                    // Reached only after a successful read, so the source is closed with no
                    // pending error.
                    a.j(source, null);
                }
                // An absent or empty error body falls back to response.a.d, and then to a fixed
                // text, so the error message is never null.
                if (errorMessage == null || errorMessage.length() == 0){
                    errorMsg = response.a.d;
                }else {
                    errorMsg = errorMessage;
                }
                if (errorMsg == null) {
                    errorMsg = "unknown error";
                }
                return new ApiErrorResponse<T>(errorMsg);
            }
        }

        public final <T> ApiErrorResponse<T> create(Throwable error) {
            g_2.e(error, "error");
            String message = error.getMessage();
            // A Throwable without a message still yields a non-null error text.
            if (message == null) {
                message = "unknown error";
            }
            return new ApiErrorResponse<>(message);
        }
    }

    private ApiResponse() {
    }

    /**
     * Subclasses pass null here; the argument is never read.
     */
    public /* synthetic */ ApiResponse(f marker) {
        this();
    }
}
