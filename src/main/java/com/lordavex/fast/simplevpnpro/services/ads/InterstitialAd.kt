/*
 * Wraps one interstitial ad object in an Rx Observable that emits AdsService.States as it moves
 * through loading, loaded, timeout, failure and close. Each subscription to initAd creates the ad
 * object if needed and attaches a fresh listener from getAdsListener that is bound to that
 * subscriber. It requests again when the last ad was opened or loadTime is four or more hours old.
 * The listener, the timeout Handler and the public checks share loadTime, mAdShown and the pending
 * timeout callback. skipShow and cancelLoad need initAd to have created the ad object first.
 */
package com.lordavex.fast.simplevpnpro.services.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.ads.mediation.admob.AdMobAdapter
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.LogService

import j.b.b.b.a.c
import j.b.b.b.a.f
import j.b.b.b.a.n_2

import java.util.Date
import java.util.Locale

import rx.Observable
import rx.Subscriber

class InterstitialAd(var context: Context,
          private val logService: LogService,
          val adKey: String,
          val number: Int,
          val name: String,
          val adExtra: Bundle,
          val timeout: Int,
          private val appExecutors: AppExecutors) : InterstitialAdInterface {

    /**
     * Stays null until the first subscription to initAd creates it; isLoaded and show check for
     * that null case.
     */
    var mInterstitialAd : n_2? = null
    /**
     * Set by onAdOpened and cleared by cancelLoad; while true, the next initAd issues a new
     * request.
     */
    var mAdShown: Boolean = false
    var timeoutHandler: Handler = Handler(Looper.getMainLooper())
    private var activity: Activity? = null
    private var needLoadNext: Boolean = false
    /**
     * Epoch milliseconds of the last successful load. onAdOpened and onAdFailedToLoad set it to 0,
     * which puts it far more than four hours in the past, so isLoaded returns false and initAd
     * requests again.
     */
    internal var loadTime: Long = 0

    override fun initAd(): Observable<AdsService.States> {
        val observable = Observable.create(object : Observable.OnSubscribe<AdsService.States> {
            override fun call(subscriber: Subscriber<in AdsService.States>) {
                subscriber.onNext(AdsService.States.ADS_LOADING)
                if (mInterstitialAd == null) {
                    mInterstitialAd = n_2(context)
                    mInterstitialAd!!.d(adKey)
                    var adRequest = f.a()
                    adRequest.a(AdMobAdapter::class.java, adExtra)
                    mInterstitialAd!!.b(f(adRequest))
                }
                // Replaced on every subscription so that callbacks reach the latest subscriber
                // rather than an earlier one.
                mInterstitialAd!!.c(getAdsListener(subscriber, number, name))
                // Example: loadTime five hours ago gives 18,000,000 ms, which is not below
                // 14,400,000, so a new request is sent.
                if (mAdShown || !wasLoadTimeLessThanNHoursAgo(4)) {
                    var adRequest = f.a()
                    adRequest.a(AdMobAdapter::class.java, adExtra)
                    mInterstitialAd!!.b(f(adRequest))
                }
                // A true result skips the timeout and reports ADS_LOADED at once; otherwise the
                // stream waits for a listener callback or the timeout.
                if (mInterstitialAd!!.a()) {
                    loadTime = Date().time
                    subscriber.onNext(AdsService.States.ADS_LOADED)

                } else {
                    // Fires only if neither onAdLoaded nor onAdFailedToLoad clears the handler
                    // within timeout ms. It then passes null through cancelLoad and ends the
                    // stream with ADS_TIMEOUT.
                    timeoutHandler.postDelayed({
                        cancelLoad()
                        subscriber.onNext(AdsService.States.ADS_TIMEOUT)
                        subscriber.onCompleted()
                    }, timeout.toLong())
                }
            }
        }).doOnNext {
            // After the close callback emits ADS_COMPLETED, a new request is sent only when
            // setNeedLoadNext(true) was called.
            if (needLoadNext && it == AdsService.States.ADS_COMPLETED) {
                var adRequest = f.a()
                adRequest.a(AdMobAdapter::class.java, adExtra)
                mInterstitialAd!!.b(f(adRequest))
            }
        }
        // Attach an empty unsubscribe action
        return observable.doOnUnsubscribe { }
    }

    /**
     * Calls onAdOpened and then onAdClosed on a.c, in that order, so the open handling runs before
     * the close handling.
     */
    override fun skipShow() {
        mInterstitialAd!!.a.c.onAdOpened()
        mInterstitialAd!!.a.c.onAdClosed()
    }

    /**
     * Builds the analytics event names from number, step, name and event. For example, number 2
     * with name "main" on a click logs "a2_4_main_clicked".
     */
    fun getAdsListener(subscriber: Subscriber<in AdsService.States>, number: Int, name: String): c {
        return object : c() {
            override fun onAdLoaded() {
                // Clearing the pending timeout keeps ADS_TIMEOUT from following a successful load.
                timeoutHandler.removeCallbacksAndMessages(null)
                loadTime = Date().time
                subscriber.onNext(AdsService.States.ADS_LOADED)
            }

            override fun onAdClicked() {
                logService.analyticLog(String.format(Locale.ENGLISH,"a%d_4_%s_clicked",number,name), Bundle())
            }

            override fun onAdClosed() {
                logService.analyticLog(String.format(Locale.ENGLISH,"a%d_6_%s_closed",number,name), Bundle())
                subscriber.onNext(AdsService.States.ADS_COMPLETED)
                subscriber.onCompleted()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                timeoutHandler.removeCallbacksAndMessages(null)
                loadTime = 0
                var params = Bundle()
                params.putString("error", errorCode.toString())
                logService.analyticLog(String.format(Locale.ENGLISH,"a%d_2_%s_fail",number,name), params)
                // The error is sent first and onCompleted follows it, so ADS_COMPLETED is never
                // emitted and the reload in doOnNext does not run.
                subscriber.onError(AdsService.AdsServiceException(errorCode.toString()))
                subscriber.onCompleted()

            }

            override fun onAdLeftApplication() {
                logService.analyticLog(String.format(Locale.ENGLISH,"a%d_5_%s_left_app",number,name), Bundle())
                // Ends the stream without ADS_COMPLETED, so needLoadNext has no effect on this
                // path.
                subscriber.onCompleted()
            }

            override fun onAdOpened() {
                mAdShown = true
                loadTime = 0
                logService.analyticLog(String.format(Locale.ENGLISH,"a%d_3_%s_opened",number,name), Bundle())
            }
        }
    }

    /**
     * Example: with numHours 4 the limit is 14,400,000 ms. A loadTime three hours old gives
     * 10,800,000, so the result is true.
     */
    internal fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours

    }

    /**
     * Passes null where initAd passes the listener, and clears mAdShown so a later initAd does not
     * re-request only because of an earlier show.
     */
    override fun cancelLoad() {
        mInterstitialAd!!.c(null);
        mAdShown = false;
    }
    /**
     * Returns false when no ad object exists or loadTime is at least four hours old, including 0;
     * otherwise it returns a().
     */
    override fun isLoaded(): Boolean {
        if (mInterstitialAd == null) return false
        if (!wasLoadTimeLessThanNHoursAgo(4)) {
            return false
        }
        return mInterstitialAd!!.a()
    }

    override fun isShown(): Boolean {
        return mAdShown
    }

    /**
     * The activity is stored in context, not in the activity field, so show can apply its
     * transition.
     */
    override fun setActivity(activity: Activity) {
        this.context = activity
    }

    override fun setNeedLoadNext(needLoadNext: Boolean) {
        this.needLoadNext = needLoadNext
    }

    /**
     * Does nothing before initAd has run. The slide transition is applied only when context is an
     * Activity.
     */
    override fun show() {
        if (mInterstitialAd == null) return
        mInterstitialAd!!.f()
        if (context is Activity) {
            (context as Activity).overridePendingTransition(R.anim.in_right, R.anim.fade_out)
        }
    }
}
