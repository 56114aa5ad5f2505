/*
 * Decides what to show each time the app's process comes to the foreground: a start ad run by
 * AdsService, a cached AppOpenAd, or nothing. The init block registers this object for activity
 * callbacks and process lifecycle events and injects its services. The activity callbacks keep
 * currentActivity up to date, and showAdIfAvailable reads it. When the current activity is a
 * LoadingActivity, every branch ends by marking it, continuing it, or leaving it to AdsService.
 * fetchAd loads an ad in the background, and its callbacks go through onAdLoaded, which tries
 * showAdIfAvailable again.
 */
package com.lordavex.fast.simplevpnpro.services.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingActivity

import java.util.Date

import javax.inject.Inject

import rx.functions.Action0
import rx.functions.Action1

class AppOpenManager(private val app: MyApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Holds the loaded ad, or null if there is none. It is set to null after a dismissal or a
     * failed show, so isAdAvailable turns false and a new fetch is needed.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Set to true only once the ad is on screen, and back to false on dismissal.
     */
    private var isShowingAd = false
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until the first load, so no
     * ad counts as fresh before then.
     */
    private var loadTime: Long = 0

    @Inject
    lateinit var adsService: AdsService

    @Inject
    lateinit var appExecutors: AppExecutors
    /** LifecycleObserver methods.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
    }

    private fun getAdRequest(): AdRequest {
        // The AdsService extras are attached as AdMob network extras on every open-ad request.
        val extras = adsService.adExtra
        val builder = AdRequest.Builder()
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        return builder.build()
    }

    /** Loads a new app open ad unless open ads are off or a fresh one is already loaded.  */
    fun fetchAd() {
        // Even with open ads off, onAdLoaded still runs so a waiting LoadingActivity is notified.
        if (!adsService.adEnabled(AdsService.AdsTypes.OPEN) || adsService.isDisableAds)
            onAdLoaded()
        else {
            // If a fresh ad is already cached, the fetch is skipped so that ad is not replaced.
            if (isAdAvailable()) {
                return
            }
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) { // Handle the error.
                    // A failed load also reports through onAdLoaded, so the loading screen is told
                    // either way.
                    onAdLoaded()
                }

                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // This timestamp feeds the four-hour freshness check in isAdAvailable.
                    loadTime = Date().time
                    onAdLoaded()
                }
            }
            val request = getAdRequest()
            AppOpenAd.load(
                this.app,
                AD_UNIT_ID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                this.loadCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        }


    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable() { // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        val curActivitty = currentActivity
        // When start ads are enabled, this branch always returns, and the open-ad logic below
        // never runs.
        if (adsService.adEnabled(AdsService.AdsTypes.START)) {
            if (curActivitty is LoadingActivity) {
                adsService.loadStartAdAndShow(curActivitty)
                    .subscribe(
                        Action1<Void> {
                            curActivitty.isAdsShown = true
                            continueLoadActivity(curActivitty)
                        },

                        Action1<Throwable> { error ->
                            if (error !is AdsService.AdsServiceException) {
                                error.printStackTrace()
                                curActivitty.isAdsShown = true
                                continueLoadActivity(curActivitty)

                            }

                        },

                        Action0 {
                        }
                    )
            } else {
                // Requires a tracked activity, because the !! throws if currentActivity is null.
                adsService.showAd(AdsService.AdsTypes.START, curActivitty!!)
                    .subscribe(
                        Action1<Void> { },

                        Action1<Throwable> { },

                        Action0 {
                            // Once the start ad completes, AdsService prepares the next start ad.
                            adsService.initStartAds(curActivitty)
                                .subscribe(
                                    Action1<AdsService.States> { },

                                    Action1<Throwable> { },

                                    Action0 {
                                    }
                                )
                        }
                    )
            }
            return
        }
        if (!adsService.adEnabled(AdsService.AdsTypes.OPEN) || adsService.isDisableAds) {
            (curActivitty as? LoadingActivity)?.isAdsShown = true
            continueLoadActivity(curActivitty)
            return
        }

        // With no ad to show, a fetch begins in the background and loading continues without
        // waiting for it.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.")
            fetchAd()
            continueLoadActivity(curActivitty)
            return
        }

        val fullScreenContentCallback: FullScreenContentCallback? =
            object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() { // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    // After a dismissal, the next ad is preloaded before the activity continues.
                    fetchAd()
                    continueLoadActivity(curActivitty)

                }

                // An ad that can not show is dropped and fetched again, and loading goes on.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    fetchAd()
                    continueLoadActivity(curActivitty)
                }
                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }


        Log.d(LOG_TAG, "Will show ad.")
        (curActivitty as? LoadingActivity)?.isAdsShown = true
        // The non-null assertion holds because isAdAvailable() passed above, and it requires
        // appOpenAd to be set.
        appOpenAd!!.show(curActivitty, fullScreenContentCallback)

    }


    private fun onAdLoaded() {
        // Only a LoadingActivity reacts to a finished load. In other activities the result simply
        // stays cached.
        if (currentActivity is LoadingActivity) {
            (currentActivity as LoadingActivity).onAdLoaded()
            showAdIfAvailable()
        }
    }

    private fun continueLoadActivity(currentActivitty: Activity?) {
        // Any other activity type, or null, is ignored.
        if (currentActivitty is LoadingActivity) (currentActivitty).onStartAfterInit()
    }

    /** Utility method to check if ad was loaded more than n hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // With numHours 4 the limit is 14,400,000 ms. An ad loaded 3 h 59 min ago passes, but one
        // loaded exactly 4 h ago fails because the comparison is strict.
        return dateDifference < numMilliSecondsPerHour * numHours



    }

    /** Utility method to check if ad exists and can be shown.  */
    fun isAdAvailable(): Boolean {
        // All four conditions are needed: open ads enabled, ads not disabled, a cached ad, and a
        // load less than four hours ago.
        return adsService.adEnabled(AdsService.AdsTypes.OPEN) && !adsService.isDisableAds && appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)




    }

    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Both started and resumed update the reference, so the activity in the foreground is the
        // one used.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared when any activity is destroyed, even one that is not current.
        currentActivity = null



    }

    companion object {

        private const val LOG_TAG = "AppOpenManager"
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    init {
        // The activity callbacks are registered before the process observer, so activities can be
        // tracked by the time ON_START calls onStart.
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.`get`().lifecycle.addObserver(this)
        // The injected fields are filled in here, so methods that use adsService must not run
        // before construction finishes.
        app.appComponent.inject(this)

    }


}
