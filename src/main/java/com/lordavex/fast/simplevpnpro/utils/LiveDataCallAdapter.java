/*
 * Retrofit call adapter that turns a Call<R> into LiveData of ApiResponse<R> by wrapping it in
 * CallLiveData.
 */
package com.lordavex.fast.simplevpnpro.utils;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;

import java.lang.reflect.Type;

import o.o.c.g_2;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * This is the body type R, not the LiveData type. Retrofit uses it to choose the converter
     * that parses the body.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type type) {
        g_2.e(type, "responseType");
        responseType = type;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(Call<R> call) {
        g_2.e(call, "call");
        return new CallLiveData(call);
    }
}
