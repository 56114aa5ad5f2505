/*
 * Wraps one rewarded ad slot as two RxJava streams of AdsService.States. initAd requests an ad and
 * reports loading, loaded or timeout, and show displays the ad and reports a skip, an earned
 * reward or an error. Both streams share loadTime and mAdShown, which the load listener, the show
 * callbacks and the four-hour freshness check all read or write. They also share one main-thread
 * timeoutHandler, whose pending timeout is cancelled by any load result or show failure. show
 * emits ADS_SKIP while no ad object exists, so initAd has to run first.
 */
package com.lordavex.fast.simplevpnpro.services.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.google.ads.mediation.admob.AdMobAdapter
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.LogService
import j.b.b.b.a.a as AdError
import j.b.b.b.a.g0.a as RewardItem
import j.b.b.b.a.g0.b as RewardedVideoAd
import j.b.b.b.a.g0.c as RewardedAdCallback
import j.b.b.b.a.g0.d as RewardedAdListener
import j.b.b.b.a.o_2 as LoadAdError
import j.b.b.b.c.l_2 as AdLogger
import j.b.b.b.f.a.hn2 as AdRequestBuilder
import j.b.b.b.f.a.in2 as AdRequest
import j.b.b.b.f.a.mi as RewardedAdImpl
import j.b.b.b.f.a.pi as RewardedAdCallbackStub
import j.b.b.b.f.a.zj2 as AdRequestHelper
import java.util.Date
import java.util.Locale
import rx.Observable
import rx.Observable.OnSubscribe
import rx.Subscriber

/**
 * number and name only label analytic event names. adExtra is attached to every request under the
 * AdMobAdapter class name, and timeout is the delay in milliseconds before ADS_TIMEOUT.
 */
class RewardedAd(
    var context: Context,
    val logService: LogService,
    private val adKey: String,
    val number: Int,
    val name: String,
    private val adExtra: Bundle,
    private val timeout: Int,
    private val appExecutors: AppExecutors
) {

    private var activity: Activity? = null
    /**
     * Created on the first initAd and then reused for every later request.
     */
    var mRewardedAd: RewardedVideoAd? = null
    /**
     * Epoch milliseconds of the last load. It is set to 0 after a failed load, a failed show or an
     * opened ad, which makes the four-hour check treat the ad as stale.
     */
    var loadTime: Long = 0
    var mAdShown = false
    /**
     * Shared by every subscription, so removeCallbacksAndMessages(null) also clears a timeout
     * posted by an earlier initAd call.
     */
    var timeoutHandler = Handler(Looper.getMainLooper())
    private var needLoadNext = false

    /**
     * Emits ADS_LOADING first. It starts a request only when no ad object exists or the current ad
     * is shown or stale, and otherwise reuses the existing ad. A successful load emits ADS_LOADED
     * but never completes the stream; only a failure or the timeout ends it.
     */
    fun initAd(): Observable<AdsService.States> {
        return Observable.create(OnSubscribe<AdsService.States> { subscriber ->
            subscriber.onNext(AdsService.States.ADS_LOADING)
            if (mRewardedAd == null) {
                mRewardedAd = RewardedVideoAd(context, adKey)
                // The request carries adExtra and the test device entry, and the listener built
                // below reports back to this subscriber.
                val builder = AdRequestBuilder()
                // Test device is dropped only when live ads are requested on the emulator
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val bundle = adExtra
                builder.b.putBundle(AdMobAdapter::class.java.name, bundle)
                if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
                    builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
                }
                val adRequest = AdRequest(builder)
                val rewardedAd = mRewardedAd!!
                // Each request gets its own listener, so its callbacks reach the subscriber that
                // started it.
                val listener = getAdsListener(subscriber, number, name)
                val impl: RewardedAdImpl? = rewardedAd.a
                if (impl != null) {
                    // A RemoteException is only logged and never reaches the subscriber, which
                    // then depends on the check and timeout below.
                    try {
                        impl.b.c3(AdRequestHelper.a(impl.c, adRequest), RewardedAdCallbackStub(listener, impl))
                    } catch (e: RemoteException) {
                        AdLogger.F2("#007 Could not call remote method.", e)
                    }
                }
            }
            // A shown ad, or one loaded four or more hours ago, is requested again on the same
            // instance; a loadTime of 0 always counts as stale here. A new instance has just
            // been requested above.
            else if (mAdShown || !wasLoadTimeLessThanNHoursAgo(4)) {
                val builder = AdRequestBuilder()
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val bundle = adExtra
                builder.b.putBundle(AdMobAdapter::class.java.name, bundle)
                if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
                    builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
                }
                val adRequest = AdRequest(builder)
                val rewardedAd = mRewardedAd!!
                val listener = getAdsListener(subscriber, number, name)
                val impl: RewardedAdImpl? = rewardedAd.a
                if (impl != null) {
                    try {
                        impl.b.c3(AdRequestHelper.a(impl.c, adRequest), RewardedAdCallbackStub(listener, impl))
                    } catch (e: RemoteException) {
                        AdLogger.F2("#007 Could not call remote method.", e)
                    }
                }
            }
            // This check also runs right after a new request. When it is true, ADS_LOADED is
            // emitted here, and the listener may emit ADS_LOADED again later. When it is false, a
            // timeout of 10000 would emit ADS_TIMEOUT and complete 10 s later, unless a load
            // callback clears it first.
            if (mRewardedAd!!.a()) {
                loadTime = Date().time
                subscriber.onNext(AdsService.States.ADS_LOADED)
            } else {
                timeoutHandler.postDelayed({
                    subscriber.onNext(AdsService.States.ADS_TIMEOUT)
                    subscriber.onCompleted()
                }, timeout.toLong())
            }
        })
    }

    fun setNeedLoadNext(needLoadNext: Boolean) {
        this.needLoadNext = needLoadNext
    }

    /**
     * True only when an ad object exists, it loaded within the last 4 hours and its own check is
     * true. A loadTime of 0 always fails the time test.
     */
    fun isLoaded(): Boolean {
        return mRewardedAd != null && wasLoadTimeLessThanNHoursAgo(4) && mRewardedAd!!.a()
    }

    val isShown: Boolean
        get() = mAdShown

    /**
     * context must be an Activity here because it is cast for the show call. The stream completes
     * on close, on reward or on a show failure, while opening only logs and updates state.
     */
    fun show(): Observable<AdsService.States> {
        return Observable.create(OnSubscribe<AdsService.States> { subscriber ->
            if (mRewardedAd == null) {
                subscriber.onNext(AdsService.States.ADS_SKIP)
                return@OnSubscribe
            }
            mRewardedAd!!.b(
                context as Activity,
                object : RewardedAdCallback() {
                    // Emits ADS_SKIP; onUserEarnedReward emits ADS_COMPLETED instead, so
                    // subscribers tell a skip from a reward by which state arrives.
                    override fun onRewardedAdClosed() {
                        logService.analyticLog(
                            String.format(Locale.ENGLISH, "a%d_6_%s_closed", number, name),
                            Bundle()
                        )
                        subscriber.onNext(AdsService.States.ADS_SKIP)
                        subscriber.onCompleted()
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        logService.analyticLog(
                            String.format(Locale.ENGLISH, "a%d_6_%s_erned_reward", number, name),
                            Bundle()
                        )
                        subscriber.onNext(AdsService.States.ADS_COMPLETED)
                        subscriber.onCompleted()
                    }

                    // Zeroing loadTime makes isLoaded false and makes the next initAd request
                    // again. The failure is logged under the same fail event as a load failure,
                    // with the error text attached.
                    override fun onRewardedAdFailedToShow(errorCode: AdError) {
                        timeoutHandler.removeCallbacksAndMessages(null)
                        loadTime = 0
                        val bundle = Bundle()
                        bundle.putString(
                            "error",
                            errorCode.toString()
                        )
                        logService.analyticLog(
                            String.format(Locale.ENGLISH, "a%d_2_%s_fail", number, name),
                            bundle
                        )
                        subscriber.onError(AdsService.AdsServiceException(errorCode.toString()))
                        subscriber.onCompleted()
                    }

                    override fun onRewardedAdOpened() {
                        // Cleared when the next ad loads, so the next initAd requests a fresh ad.
                        mAdShown = true
                        // Zeroing loadTime also makes isLoaded return false at once.
                        loadTime = 0
                        logService.analyticLog(
                            String.format(Locale.ENGLISH, "a%d_3_%s_opened", number, name),
                            Bundle()
                        )
                    }
                })
            // Replaces the current Activity's transition animations after the show call.
            if (context is Activity) {
                (context as Activity).overridePendingTransition(R.anim.in_right, R.anim.fade_out)
            }
        })
    }

    /**
     * Both callbacks cancel the pending timeout first, so ADS_TIMEOUT cannot follow a real load
     * result.
     */
    private fun getAdsListener(
        subscriber: Subscriber<in AdsService.States>,
        number: Int,
        name: String
    ): RewardedAdListener {
        return object : RewardedAdListener() {
            override fun onRewardedAdLoaded() {
                timeoutHandler.removeCallbacksAndMessages(null)
                // Stamping the time and clearing mAdShown lets the next initAd reuse this ad for
                // up to four hours.
                loadTime = Date().time
                mAdShown = false
                subscriber.onNext(AdsService.States.ADS_LOADED)
            }

            /**
             * Zeroes loadTime so the next initAd requests again, then ends the stream with an
             * AdsServiceException carrying the error text. A null error gives the text "null".
             */
            override fun onRewardedAdFailedToLoad(loadAdError: LoadAdError?) {
                timeoutHandler.removeCallbacksAndMessages(null)
                loadTime = 0
                val bundle = Bundle()
                bundle.putString(
                    "error",
                    loadAdError.toString()
                )
                logService.analyticLog(
                    String.format(Locale.ENGLISH, "a%d_2_%s_fail", number, name),
                    bundle
                )
                subscriber.onError(AdsService.AdsServiceException(loadAdError.toString()))
                subscriber.onCompleted()
            }
        }
    }

    /**
     * Only replaces context, which show later casts to Activity.
     */
    fun setActivity(activity: Activity) {
        context = activity
    }

    /**
     * With numHours 4 the limit is 14,400,000 ms. A load 3 hours ago gives 10,800,000 and returns
     * true, while a loadTime of 0 gives the whole epoch time and returns false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
