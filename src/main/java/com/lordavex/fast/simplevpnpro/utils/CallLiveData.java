/*
 * Wraps a Retrofit Call as LiveData. The first time the LiveData becomes active, the call is
 * enqueued, and its response or failure is posted as an ApiResponse. Later activations keep the
 * posted value and do not resend the request.
 */
package com.lordavex.fast.simplevpnpro.utils;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import o.o.c.g_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallLiveData extends LiveData {

    /**
     * compareAndSet lets only one activation, even among concurrent ones, enqueue the call. A
     * Retrofit Call can be executed only once.
     */
    private AtomicBoolean started;
    public final  Call call;

    public CallLiveData(Call call) {
 
        this.call = call;
        this.started = new AtomicBoolean(false);
    }

    @Override
    public void onActive() {
        super.onActive();
        if (this.started.compareAndSet(false, true)) {
            this.call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable throwable) {
                    g_2.e(call, "call");
                    g_2.e(throwable, "throwable");
                    // postValue is used rather than setValue because it may be called from any
                    // thread.
                    postValue(ApiResponse.Companion.create(throwable));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    g_2.e(call, "call");
                    g_2.e(response, "response");
                    postValue(ApiResponse.Companion.create(response));
                }
            });
        }
    }
}
