/*
 * Immutable value pairing a Status with optional data and a message; the three factories fix the
 * status, and only error sets a message. equals and hashCode cover all three fields with null-safe
 * comparisons.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import java.util.Objects;

/**
 * A loaded value with its status and, on error, a message.
 */
public final class Resource<T> {
    private final Status status;
    private final T data;
    private final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Takes the message first and the data second, the reverse of the constructor's order.
     */
    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public final Status getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        // Type arguments are erased, so success(null) created as two different types compares
        // equal.
        if (!(other instanceof Resource)) {
            return false;
        }
        Resource<?> resource = (Resource<?>) other;
        return status == resource.status && Objects.equals(data, resource.data) && Objects.equals(message, resource.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, message);
    }
}
