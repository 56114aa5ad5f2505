/*
 * Lets Retrofit service methods declare LiveData<ApiResponse<T>>. get checks the declared return
 * type and returns a LiveDataCallAdapter for T.
 */
package com.lordavex.fast.simplevpnpro.utils;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import o.o.c.g_2;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        g_2.e(returnType, "returnType");
        g_2.e(annotations, "annotations");
        g_2.e(retrofit, "retrofit");
        // Returning null tells Retrofit this factory does not handle the type, so it tries other
        // registered factories.
        if (!g_2.a(getRawType(returnType), LiveData.class)) {
            return null;
        }
        // Example: for LiveData<ApiResponse<User>>, this yields ApiResponse<User>, and the next
        // step yields User.
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (g_2.a(getRawType(parameterUpperBound), ApiResponse.class)) {
            if (parameterUpperBound instanceof ParameterizedType) {
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
                g_2.d(bodyType, "bodyType");
                return new LiveDataCallAdapter(bodyType);
            }
            throw new IllegalArgumentException("resource must be parameterized");
        }
        // A LiveData whose argument is not ApiResponse fails here instead of falling through to
        // other factories.
        throw new IllegalArgumentException("type must be a resource");
    }
}
