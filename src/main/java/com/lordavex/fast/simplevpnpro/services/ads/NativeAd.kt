/*
 * Loads a single native ad through a builder and loader and reports the outcome as an Observable
 * of AdsService.States; showAd then passes the stored ad to a TemplateView. loadAd gets a loader
 * from getAdLoader bound to its subscriber and sends one request. The load callback stores the ad
 * through adLoaded and emits ADS_LOADED, and the failure listener emits an error. isLoaded and
 * unifiedNativeAd are shared between these callbacks and showAd, so showAd does nothing until a
 * load succeeds. context must be an Activity, because the load callback casts it to check
 * isDestroyed.
 */
package com.lordavex.fast.simplevpnpro.services.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException

import com.lordavex.fast.simplevpnpro.services.AdsService

import java.util.Objects

import j.b.b.b.a.c
import j.b.b.b.a.e
import j.b.b.b.a.o_2
import j.b.b.b.a.x.d
import j.b.b.b.a.x.k_2
import j.b.b.b.c.l_2
import j.b.b.b.f.a.db
import j.b.b.b.f.a.g5
import j.b.b.b.f.a.hn2
import j.b.b.b.f.a.in2
import j.b.b.b.f.a.lk2
import j.b.b.b.f.a.ll2
import j.b.b.b.f.a.r5
import j.b.b.b.f.a.sj2
import j.b.b.b.f.a.sk2
import j.b.b.b.f.a.xk2
import j.b.b.b.f.a.z2
import j.b.b.b.f.a.zj2

import rx.Observable
import rx.Subscriber

class NativeAd(private var context: Context,
               private val adExtra: Bundle,
               private var template: TemplateView) {

    /**
     * Holds the last ad that loaded; a new load replaces it but does not clear it beforehand.
     */
    private var unifiedNativeAd: k_2? = null
    /**
     * Reset at the start of each loadAd, so showAd skips display until the load callback sets it
     * again.
     */
    private var isLoaded: Boolean = false


    private fun adLoaded(nativeAd: k_2) {
        unifiedNativeAd = nativeAd
        isLoaded = true
    }

    private fun adLoadFailed() {

    }

    /**
     * Adds the load listener, the failure listener and the options to the builder, then builds the
     * loader. Each step has its own try, so a RemoteException is logged and the later steps still
     * run.
     */
    private fun getAdLoader(subscriber: Subscriber<in AdsService.States>): e {
        var adLoader: e? = null
        Objects.requireNonNull(context, "context cannot be null")
        val adManager: lk2 = xk2.j.b
        val builder = sk2(adManager, context, "YOUR_AD_UNIT_ID", db()).b(context, false) as ll2
        val nativeAdListener = object : k_2.a {
            override fun onUnifiedNativeAdLoaded(ad: k_2) {
                // If this callback occurs after the activity is destroyed, you must call
                // destroy and return or you may get a memory leak.
                if ((context as Activity).isDestroyed) {
                    // When the Activity is gone, the ad is destroyed and the stream completes
                    // without ADS_LOADED.
                    try {
                        (ad as g5).a.destroy()
                    } catch (ex: RemoteException) {
                        l_2.s2("", ex)
                    }
                    subscriber.onCompleted()
                    return
                }

                // A RemoteException is treated as false, so the ad is still accepted.
                val isLoading = try {
                    adLoader!!.b.x()
                } catch (ex: RemoteException) {
                    l_2.y2("Failed to check if ad is loading.", ex)
                    false
                }
                // While isLoading is true, the callback returns without storing the ad or
                // completing the stream.
                if (!isLoading) {
                    adLoaded(ad)
                    subscriber.onNext(AdsService.States.ADS_LOADED)
                    subscriber.onCompleted()
                }
            }
        }
        try {
            builder.u5(r5(nativeAdListener))
        } catch (ex: RemoteException) {
            l_2.y2("Failed to add google native ad listener", ex)
        }
        val adListener = object: c() {
            // Sends onError and then onCompleted; isLoaded stays false.
            override fun onAdFailedToLoad(errorCode: o_2) {
                adLoadFailed()
                subscriber.onError(Exception("load native ads fail"))
                subscriber.onCompleted()
            }
        }
        try {
            builder.z0(sj2(adListener))
        } catch (ex: RemoteException) {
            l_2.y2("Failed to set AdListener.", ex)
        }
        val adOptions = d.a().a()
        try {
            builder.G3(z2(adOptions))
        } catch (ex: RemoteException) {
            l_2.y2("Failed to specify native ad options", ex)
        }
        var loader: e? = null
        try {
            loader = e(context, builder.r4())
        } catch (ex: RemoteException) {
            l_2.s2("Failed to build AdLoader.", ex)
        }
        // Assigned before returning so nativeAdListener can reach adLoader.b.
        adLoader = loader
        return loader!!
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setTemplate(template: TemplateView) {
        this.template = template
    }

    fun loadAd(): Observable<AdsService.States> {
        return Observable.create(object : Observable.OnSubscribe<AdsService.States> {
            override fun call(subscriber: Subscriber<in AdsService.States>) {
                subscriber.onNext(AdsService.States.ADS_LOADING)
                isLoaded = false
                val adLoader = getAdLoader(subscriber)
                val requestBuilder = hn2()
                // Register the test device
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID")
                val request = in2(requestBuilder)
                try {
                    // A RemoteException here is only logged, and the subscriber then gets no event
                    // after ADS_LOADING.
                    adLoader.b.b1(zj2.a(adLoader.a, request))
                } catch (ex: RemoteException) {
                    l_2.s2("Failed to load ad.", ex)
                }
            }
        })
    }

    /**
     * Uses the template argument, not the stored field, and applies default NativeTemplateStyle
     * styles.
     */
    fun showAd(template: TemplateView) {
        if (isLoaded && unifiedNativeAd != null) {
            val styles = NativeTemplateStyle.Builder().build()
            template.setStyles(styles)
            template.setNativeAd(unifiedNativeAd)
        }
    }

}
