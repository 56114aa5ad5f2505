/*
 * Runs the loading screen. It waits for a network connection, raises a progress percentage,
 * settles ad personalization (from storage or through the consent SDK), sets up ads and then ends
 * loading. initAfterCheckInternet polls until the device is connected, then calls initApp and
 * initAds. initAds leads to loadAdAndStart, which decides when start runs. start runs its body
 * once, sets progress to 100, clears isLoading and, once a valid config arrives, runs consent,
 * billing and ad loading. LiveData fields are written only through the main-thread executor, and
 * the Activity saved by initAfterCheckInternet is what the consent and ad calls use.
 */
package com.lordavex.fast.simplevpnpro.ui.loading

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import com.google.firebase.perf.metrics.Trace
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.BillingService
import com.lordavex.fast.simplevpnpro.services.InternetConnectionService
import com.lordavex.fast.simplevpnpro.services.LogService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData

import com.google.firebase.perf.FirebasePerformance

import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

import rx.Observable

import java.net.MalformedURLException
import java.net.URL

/**
 * Acts as its own LifecycleOwner, so it can be passed where an owner is required without tying
 * work to an Activity.
 */
class LoadingViewModel(private val settingRepository: SettingRepository, private val configRepository: ConfigRepository, private val adsService: AdsService, private val logService: LogService, private val billingService: BillingService, private val appExecutors: AppExecutors, private val internetConnectionService: InternetConnectionService, private val context: Context) : ViewModel(), LifecycleOwner {

    /**
     * Set to RESUMED in init and to DESTROYED in onCleared, so anything bound to it stays active
     * for the ViewModel's whole life.
     */
    private val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Started in initApp and stopped in start, so it measures the time between the two.
     */
    private var loadingTrace: Trace? = null
    /**
     * initGDRP sets this as soon as it is called. When initAds has already asked for consent,
     * initGDRPIfNeed does not ask again.
     */
    private var gdrpInitialized = false
    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }


    init {
        mLifecycleRegistry.currentState = Lifecycle.State.RESUMED
        loadingTrace = FirebasePerformance.getInstance().newTrace("app_loading_activity")
    }

    /**
     * Holds only the delayed start posted by loadAdAndStart, so stopLoading can cancel it without
     * touching other work.
     */
    private var loadingHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the connectivity retry. onCleared clears it so retries stop once the ViewModel is
     * gone.
     */
    private val internetRetryHandler = Handler(Looper.getMainLooper())


    private val _isHaveInternet = MutableLiveData<Boolean>(true).apply { value = true }
    /**
     * Replaced only when a non-null Activity is passed in. Retries pass none and keep the earlier
     * one.
     */
    private var activity: Activity? = null
    /**
     * Set from outside through setAdShown. loadAdAndStart reads it to decide whether start can run
     * now.
     */
    private var isAdShown = false
    val isHaveInternet: LiveData<Boolean> = _isHaveInternet

    private val _isLoading = MutableLiveData<Boolean>(true).apply { value = true }
    private var isStarted = false
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Progress from 0 to 100. initApp raises it to 40, and the ad start path and start set it to
     * 100.
     */
    private val _LoadingPersent = MutableLiveData<Int>(0).apply { value = 0 }
    val loadingPersent: LiveData<Int> = _LoadingPersent

    /**
     * Reads false when the setting has never been stored.
     */
    val policyAccepted: Flowable<Boolean> = settingRepository.getBoolean(SettingKeys.POLICY_ACCEPTED, false)


    fun initAfterCheckInternet(activity: Activity? = null) {
        // A null argument, as in the timed retries, keeps the previously stored Activity.
        if (activity != null) {
            this.activity = activity
        }
        if (!internetConnectionService.isConnected()) {
            appExecutors.mainThread().execute {
                _isHaveInternet.value = false
            }
            // Retries every 2000 ms with no limit, each time going through the same connectivity
            // check.
            internetRetryHandler.postDelayed({
                initAfterCheckInternet()
            }, 2000)
            return
        }
        appExecutors.mainThread().execute {
            _isHaveInternet.value = true
        }

        initApp()

    }


    fun initApp() {
        loadingTrace?.start()
        appExecutors.mainThread().execute {
            // Only raises the value and never lowers it: 0 becomes 40, while 100 stays 100.
            if (_LoadingPersent.value!! < 40) {
                _LoadingPersent.value = 40
            }
        }
        initAds()
    }

    private fun initAds() {
        // Both the error and completion paths of initConfig lead to loadAdAndStart, so a failed ad
        // config still lets loading finish. onNext values are ignored.
        val start = { personalized: Boolean ->
            appExecutors.mainThread().execute {
                _LoadingPersent.value = 100
            }
            adsService.initConfig(personalized).subscribe({

            }, { error ->
                error.printStackTrace()
                val bundle = Bundle()
                bundle.putString("error", error.message)
                logService.analyticLog("ads_service_init_config_fail", bundle)
                loadAdAndStart()
            }, {
                loadAdAndStart()
            })
        }
        // isPersonalized runs on the disk executor. A null result means no choice is stored yet.
        appExecutors.diskIO().execute {
            val personalized = adsService.isPersonalized()
            if (personalized != null) {
                start(personalized)
                return@execute
            }
            // No stored consent yet: ask the consent SDK first
            initGDRP().subscribe({ s ->
                appExecutors.diskIO().execute {
                    // Storing the consent result lets the next launch take the stored-value path.
                    adsService.setPersonalized(s)
                }
                start(s)
            }, {
                // If the consent lookup fails, ads start personalized and nothing is stored, so
                // the next launch asks again.
                start(true)
            })
        }
    }

    private fun loadAdAndStart() {
        appExecutors.mainThread().execute {
            // OPEN enabled and no ad shown yet: start runs after 10 s, unless stopLoading cancels
            // it. OPEN enabled and an ad already shown: start runs now. Only START enabled: start
            // runs here only if an ad was already shown, otherwise another caller of start must
            // end loading. No ads enabled: start runs now.
            if (adsService.adEnabled(AdsService.AdsTypes.OPEN)) {
                if (!isAdShown) {
                    loadingHandler.postDelayed({
                        start()
                    }, 10000)
                } else {
                    start()
                }
            } else if (adsService.adEnabled(AdsService.AdsTypes.START)) {
                if (isAdShown) {
                    start()
                }
            } else {
                start()
            }
        }

    }

    fun stopLoading() {
        loadingHandler.removeCallbacksAndMessages(null)
    }

    fun setAdShown(isAdShown: Boolean) {
        this.isAdShown = isAdShown
    }

    /**
     * Can be reached from the timer, from loadAdAndStart and from other callers. The flag is
     * checked and set on the main executor, so only the first call does the work.
     */
    fun start() {
        appExecutors.mainThread().execute {
            if (isStarted) {
                return@execute
            }
            isStarted = true
            _LoadingPersent.value = 100
            // The extra steps run only for a non-null config with a positive id. Errors are logged
            // and nothing else happens.
            configRepository.getConfig().observeOn(Schedulers.from(appExecutors.mainThread())).subscribe({ config ->
                if (config != null && config.id > 0) {
                    initGDRPIfNeed()
                    initBilling()
                    execAdLoad()
                }
            }, { Log.d("APP/TEST", "config", it) })
            // The trace stops and isLoading turns false right away, without waiting for the config
            // to arrive.
            loadingTrace?.stop()
            _isLoading.value = false
        }
    }


    /**
     * Does nothing when no Activity is stored. All results and errors from both ad streams are
     * ignored.
     */
    fun execAdLoad() {
        activity?.let {
            adsService.initConnectAds(it).subscribe({

            }, {

            }, {

            })
            adsService.initStartAds(activity!!).subscribe({

            }, {

            }, {

            })
        }
    }


    internal fun initBilling() {
        // The return value is discarded. The call only triggers the billing service.
        billingService.isAvailable()
    }

    /**
     * Exists for the start path, so consent is asked for only if initAds did not already do it.
     */
    internal fun initGDRPIfNeed() {
        if (gdrpInitialized) return
        initGDRP().subscribe({
            appExecutors.diskIO().execute {
                adsService.setPersonalized(it)
            }
        }, {

        })
    }

    /**
     * Returns an Observable that emits one Boolean for personalized ads. It emits true when the
     * first check inside the update callback is false. For UNKNOWN status it emits the outcome of
     * the consent form, and for any other status it emits whether the status is PERSONALIZED. A
     * failed update is reported as an error. The request runs on the network executor when the
     * Observable is subscribed.
     */
    internal fun initGDRP(): Observable<Boolean> {
        gdrpInitialized = true
        ConsentInformation.d(activity).i(DebugGeography.DEBUG_GEOGRAPHY_EEA)
        return Observable.create { s ->
            val consentInformation = ConsentInformation.d(activity)
            val publisherIds = arrayOf("pub-0000000000000000")
            appExecutors.networkIO().execute {
                val callback = object : ConsentInfoUpdateListener {
                    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                        if (!consentInformation!!.g().g()) {

                            s.onNext(true)
                            s.onCompleted()
                            return
                        }
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            var consentForm: ConsentForm? = null

                            // The form stream first emits the built form, which is saved here. It
                            // emits null when the form's listener reports it loaded, and then h()
                            // is called on the saved form, but only if the Activity is at least
                            // RESUMED. The cast requires the stored Activity to be a
                            // LoadingActivity.
                            showGDRPForm({ complete ->
                                s.onNext(complete)
                                s.onCompleted()
                            }).subscribe({ c ->
                                if (c != null) {
                                    appExecutors.mainThread().execute {
                                        consentForm = c
                                    }
                                } else {
                                    appExecutors.mainThread().execute {
                                        if ((activity as LoadingActivity).lifecycle.currentState >= Lifecycle.State.RESUMED) consentForm!!.h()
                                    }
                                }
                            }, {
                                appExecutors.mainThread().execute {
                                    consentForm = null
                                }
                            })
                        } else {

                            s.onNext(consentStatus == ConsentStatus.PERSONALIZED)
                            s.onCompleted()
                        }
                    }

                    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                        s.onError(Exception("GDRP get failed"))
                        s.onCompleted()
                    }
                }

                // Builds only a log message and has no effect on the request.
                val message = if (consentInformation!!.f()) {
                    "This request is sent from a test device."
                } else {
                    "Use ConsentInformation.getInstance(context).addTestDevice(\"" + consentInformation.c() + "\") to get test ads on this device."
                }
                Log.i("ConsentInformation", message)
                ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, publisherIds.toList(), callback).execute()
            }
        }

    }

    /**
     * Closing the form passes whether the status is PERSONALIZED to complete. A form error reports
     * the error and calls complete(true), so the consent Observable still receives a value.
     */
    internal fun showGDRPForm(complete: (Boolean) -> Unit): Observable<ConsentForm?> {
        return Observable.create { s ->
            var privacyUrl: URL? = null
            try {
                privacyUrl = URL("https://privacy-policy.example/главная")
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            val builder = ConsentForm.Builder(activity, privacyUrl)
            builder.g(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {

                    s.onNext(null)
                }

                override fun onConsentFormOpened() {

                }

                override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
                    complete(consentStatus == ConsentStatus.PERSONALIZED)
                    s.onCompleted()
                }

                override fun onConsentFormError(errorDescription: String) {

                    s.onError(Exception(errorDescription))
                    complete(true)
                    s.onCompleted()
                }
            })
            builder.i()
            builder.h()
            // The form is emitted only after form.g() has been called on it. The caller saves it
            // and uses it once the loaded signal, a null, arrives.
            val form = ConsentForm(builder, null)
            form.g()
            s.onNext(form)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Marks the owner DESTROYED and cancels connectivity retries. The delayed start is cleared
        // only by stopLoading.
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        internetRetryHandler.removeCallbacksAndMessages(null)
    }


}
