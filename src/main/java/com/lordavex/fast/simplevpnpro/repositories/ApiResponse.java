package com.lordavex.fast.simplevpnpro.repositories;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.o.c.g_2;

import okhttp3.ResponseBody;
import java.io.UncheckedIOException;

import retrofit2.Response;

public abstract class ApiResponse<T> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> ApiResponse<T> create(Response<T> response) {
            String errorMsg;
            g_2.e(response, "response");
            if (response.isSuccessful()) {
                T body = response.body();
                // A null body, or 204 in response.code(), gives ApiEmptyResponse; only a non-null
                // body with any other value counts as success.
                return body != null && response.code() != 204 ? new ApiSuccessResponse(body) : new ApiEmptyResponse<>();
            } else {
                ResponseBody errorBody = response.errorBody();
                String errorMessage = null;
                if (errorBody != null) {
                    // Read the error body and close the source, passing on any failure
                    try {
                        errorMessage = errorBody.string();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                // An absent or empty error body falls back to response.message(), and then to a fixed
                // text, so the error message is never null.
                if (errorMessage == null || errorMessage.length() == 0){
                    errorMsg = response.message();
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
    public /* synthetic */ ApiResponse(DefaultConstructorMarker marker) {
        this();
    }
}
