/*
 * Coordinates banner, interstitial, rewarded and native ads, and decides from an AdsConfig of
 * per-placement flags and a persisted disabled flag whether each placement loads or is skipped.
 * The config JSON, the disabled flag and the personalization choice live in one private
 * preferences file; initConfig and setConfig parse the JSON off the main thread and publish it on
 * the main thread. Interstitials are keyed by AdsTypes strings: getAdInstance builds and caches
 * one instance per type, initInterstitialAds gates and starts loading, and showInterstitialAds
 * shows or skips. The isStartShown and skipPageAds flags carry state between calls, so the first
 * connect or disconnect load can be turned into a start ad, and resetStart rearms that.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.AdsConfig;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.services.ads.InterstitialAd;
import com.lordavex.fast.simplevpnpro.services.ads.InterstitialAdInterface;
import com.lordavex.fast.simplevpnpro.services.ads.NativeAd;
import com.lordavex.fast.simplevpnpro.services.ads.RewardedAd;
import com.lordavex.fast.simplevpnpro.services.ads.TemplateView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * AdsService
 *
 * Loads and shows banner, interstitial, rewarded and native ads.
 */
public final class AdsService {

    public static final class AdsServiceException extends Exception {
        public AdsServiceException(String message) {
            super(message);
        }
    }

    /**
     * String keys naming ad placements, set in the static block and compared by equality in
     * adEnabled, adConnectInfoEnabled and interstitialAdTimeout; the constructor maps start,
     * connect, disconnect and page to unit ids, but not open.
     */
    public static final class AdsTypes {
        public static final Companion Companion;
        public static final String START;

        public static final String CONNECT;
        public static final String DISCONNECT;
        public static final String PAGE;
        public static final String OPEN;

        /**
         * Callers read the keys through AdsTypes.Companion's getters, which return the static
         * fields at call time.
         */
        public static final class Companion {
            private Companion() {
            }

            /**
             * The marker argument is ignored; this only delegates to the private constructor, and
             * the static block passes null for it.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final String getSTART() {
                return START;
            }

            public final String getCONNECT() {
                return CONNECT;
            }

            public final String getDISCONNECT() {
                return DISCONNECT;
            }

            public final String getOPEN() {
                return OPEN;
            }

            public final String getPAGE() {
                return PAGE;
            }

        }

        static {
            // The companion is created before the fields are assigned, which is harmless because
            // its getters read the fields lazily rather than copying them.
            Companion = new AdsService.AdsTypes.Companion((DefaultConstructorMarker) null);
            START = "start";
            CONNECT = "connect";
            DISCONNECT = "disconnect";
            PAGE = "page";
            OPEN = "open";
        }
    }

    /**
     * Values emitted by the ad observables: ADS_LOADING is an intermediate step, ADS_LOADED means
     * ready to show, and initInterstitialAds treats ADS_COMPLETED, ADS_SKIP and ADS_TIMEOUT as the
     * end of a start ad.
     */
    public static enum States {
        ADS_SKIP,
        ADS_LOADING,
        ADS_LOADED,
        ADS_COMPLETED,
        ADS_TIMEOUT
    }

    /**
     * Unit ids per placement; the four interstitial ids are copied into AD_KEYS by the
     * constructor, while the banner and rewarded ids are passed straight to their ad objects.
     */
    private final String AD_START_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/1111111111";
    private final String AD_CONNECT_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/2222222222";
    private final String AD_DISCONNECT_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/3333333333";
    private final String AD_PAGE_INTERSITIAL_KEY = "ca-app-pub-0000000000000000/4444444444";
    private final String AD_BANNER_KEY = "ca-app-pub-0000000000000000/5555555555";
    private final String AD_REWARDED_KEY = "ca-app-pub-0000000000000000/6666666666";
    /**
     * Name of the private preferences file holding the disabled flag, the personalized flag and
     * the raw config JSON.
     */
    public final String SHARED_PREFERENCE_KEY = "ads_shared_pref";
    /**
     * Feeds the "npa" extra in getAdExtra; set from the initConfig argument or setPersonalized.
     * Cached interstitials and the native ad were given the bundle built when they were first
     * created.
     */
    private boolean adsPersonalized;
    private NativeAd nativeAd;
    /**
     * Created once by getBannerAdView and then returned on every call, whatever Context later
     * callers pass.
     */
    private AdView mBannerAdView;
    /**
     * False until a start ad ends (completed, skipped or timed out) or is skipped outright; while
     * false, loadAdAndShow turns connect and disconnect requests into a start ad if start ads are
     * enabled.
     */
    private boolean isStartShown;
    /**
     * One-shot flag set by resetStart and cleared by the next pageAdsLoaded call, which then
     * reports false.
     */
    private boolean skipPageAds;
    final Context context;
    private final LogService logService;
    final AppExecutors appExecutors;
    /**
     * Cache of one interstitial per type, filled by getAdInstance and never emptied, so a loaded
     * ad survives between screens.
     */
    private ArrayMap<String, InterstitialAdInterface> AD_INSTANCES = new ArrayMap<>();
    /**
     * Bound to the looper of the thread that builds the service; loadAdAndShow removes every
     * pending callback and message on it once an ad has loaded.
     */
    final Handler loadingHandler = new Handler();
    /**
     * Unmodifiable type-to-unit-id map built in the constructor; getAdInstance needs an entry for
     * the requested type.
     */
    private Map<String, String> AD_KEYS;

    /**
     * When true, interstitial loads resolve to ADS_SKIP, shows call skipShow, and loadNativeAd
     * returns ADS_SKIP.
     */
    boolean _isDisableAds;

    /**
     * Parses on the disk executor and swaps the whole config on the main thread, so readers of
     * config on the main thread see either the old or the new object, never a partial one.
     */
    public final void setConfig(final String configString) {
        Intrinsics.checkNotNullParameter(configString, "configString");
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                // A fresh Gson per call; the parse targets AdsConfig directly, so missing fields
                // take whatever AdsConfig's construction gives them.
                Gson gson = (new GsonBuilder()).create();
                Intrinsics.checkNotNullExpressionValue(gson, "builder.create()");
                try {
                    final AdsConfig parsedConfig = (AdsConfig) gson.fromJson(configString, AdsConfig.class);
                    // Blank text parses to null, which keeps the current config as a syntax error does.
                    if (parsedConfig != null) appExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public final void run() {
                            final AdsService adsService = AdsService.this;
                            AdsConfig config = parsedConfig;
                            Intrinsics.checkNotNullExpressionValue(config, "c");
                            adsService.config = config;
                        }
                    });
                } catch (JsonSyntaxException e) {
                    // On malformed JSON the current config stays in effect and the error is only
                    // printed.
                    e.printStackTrace();
                }

                // The raw string is stored even when parsing failed or gave null, so initConfig
                // will try the same text again at the next start and, if it is still malformed,
                // keep the default config.
                context.getSharedPreferences(getSHARED_PREFERENCE_KEY(),
                        Context.MODE_PRIVATE).edit().putString(
                        SettingKeys.Companion.getADS_CONFIG(), configString)
                        .apply();
            }
        });
    }

    /**
     * Cold observable: the personalization flag is recorded at once, so getAdExtra reflects it
     * before subscription, but the preferences read and the SDK initialization only run when
     * someone subscribes. It emits no item and only completes, from the MobileAds initialization
     * callback.
     */
    public final Observable<Void> initConfig(final boolean adsPersonalized) {
        this.adsPersonalized = adsPersonalized;
        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public final void call(final Subscriber<? super Void> subscriber) {
                appExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Isdisable_adsetti izle
                        SharedPreferences pref = context.getSharedPreferences(getSHARED_PREFERENCE_KEY(), Context.MODE_PRIVATE);
                        // Reloads the disabled flag, overwriting the value read in the constructor
                        // with whatever is stored now.
                        _isDisableAds = pref.getBoolean(SettingKeys.Companion.getADS_DISABLED(), false);
                        //ads configini dahil et
                        String configJson = pref.getString(SettingKeys.Companion.getADS_CONFIG(), "");
                        // The empty default means no config was ever stored, so parsing is skipped
                        // and the default config stays.
                        if (!StringsKt.equals(configJson, "", false)) {
                            Gson gson = (new GsonBuilder()).create();
                            Intrinsics.checkNotNullExpressionValue(gson, "builder.create()");

                            try {
                                final AdsConfig parsed = (AdsConfig) gson.fromJson(configJson, AdsConfig.class);
                                // The parsed config is posted to the main thread, like in
                                // setConfig, rather than assigned on the disk thread.
                                if (parsed != null) appExecutors.mainThread().execute(new Runnable() {
                                    @Override
                                    public final void run() {
                                        final AdsService adsService = AdsService.this;
                                        AdsConfig c = parsed;
                                        Intrinsics.checkNotNullExpressionValue(c, "c");
                                        adsService.config = c;
                                    }
                                });
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // Runs whether or not the config parsed; a JsonSyntaxException above is
                        // only printed, so the subscriber still completes.
                        MobileAds.initialize(context, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus status) {
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { s ->…)\n            }\n        }");
        return observable;
    }

    /**
     * Default flags used until a stored or new config is parsed; a parsed config replaces this
     * object as a whole, nothing is merged.
     */
    AdsConfig config = new AdsConfig(
            true,
            false,
            true,
            true,
            true,
            false,
            false
    );

    /**
     * Only connect and disconnect have description-page flags; every other type, including unknown
     * strings, gives false.
     */
    public final boolean adConnectInfoEnabled(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual(type, AdsTypes.Companion.getCONNECT())) {
            return this.config.getConnectDescriptionPage();
        } else {
            return Intrinsics.areEqual(type, AdsTypes.Companion.getDISCONNECT()) ? this.config.getDisconnectDescriptionPage() : false;
        }
    }

    /**
     * Maps a type to its enable flag; an unknown type returns false, so initInterstitialAds would
     * emit ADS_SKIP for it.
     */
    public final boolean adEnabled(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual(type, AdsTypes.Companion.getSTART())) {
            return this.config.getStartAdEnable();
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getCONNECT())) {
            return this.config.getConnectAdEnable();
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getDISCONNECT())) {
            return this.config.getDisconnectAdEnable();
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getPAGE())) {
            return this.config.getPageAdEnable();
        } else {
            return Intrinsics.areEqual(type, AdsTypes.Companion.getOPEN()) ? this.config.getOpenAdEnable() : false;
        }
    }

    /**
     * Writes the preference asynchronously with apply and updates memory right away, so later
     * calls in this process see the new value before the write lands.
     */
    public final void setAdsDisables(boolean disabled) {
        context.getSharedPreferences(getSHARED_PREFERENCE_KEY(), Context.MODE_PRIVATE)
                .edit().putBoolean(SettingKeys.Companion.getADS_DISABLED(), disabled).apply();
        _isDisableAds = disabled;
    }

    public final boolean isDisableAds() {
        return _isDisableAds;
    }

    /**
     * On the first call builds a BANNER-sized view with the banner unit id and the current npa
     * extra, attaches a listener that only logs analytics events, and starts loading; later calls
     * skip all of this and return the cached view.
     */
    public final View getBannerAdView(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (mBannerAdView == null) {
            mBannerAdView = new AdView(context);
            AdView bannerAdView = mBannerAdView;
            if (bannerAdView != null) {
                bannerAdView.setAdSize(AdSize.BANNER);
            }
            AdView bannerAdView2 = mBannerAdView;
            if (bannerAdView2 != null) {
                bannerAdView2.setAdUnitId(this.AD_BANNER_KEY);
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, getAdExtra());
            final AdRequest adRequest = builder.build();
            AdView bannerAdView3 = mBannerAdView;
            if (bannerAdView3 != null) {
                bannerAdView3.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        logService.analyticLog("banner_ad_clicked", new Bundle());
                    }

                    @Override
                    public void onAdClosed() {
                        logService.analyticLog("banner_ad_closed", new Bundle());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Bundle bundle = new Bundle();
                        // The numeric load error code is logged as a string under "error".
                        bundle.putString("error", String.valueOf(errorCode));
                        logService.analyticLog("banner_ad_load_fail", bundle);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        logService.analyticLog("banner_ad_left_app", new Bundle());
                    }

                    @Override
                    public void onAdLoaded() {
                        logService.analyticLog("banner_ad_loaded", new Bundle());
                    }

                    @Override
                    public void onAdOpened() {
                        logService.analyticLog("banner_ad_opened", new Bundle());
                    }
                });
            }
            BaseAdView bannerAdView4 = mBannerAdView;
            if (bannerAdView4 != null) {
                bannerAdView4.loadAd(adRequest);
            }
        }
        AdView bannerAdView5 = mBannerAdView;
        // Cannot be null here, because the block above assigns it on the first call.
        Intrinsics.checkNotNull(bannerAdView5);
        return bannerAdView5;
    }

    /**
     * Builds a new RewardedAd on every call, not a cached one, with a 30000 timeout, and reports
     * whether the reward was earned: one Boolean, then completion. ADS_LOADING is ignored,
     * ADS_LOADED triggers show, ADS_TIMEOUT, ADS_SKIP or an error give false. Results arrive on
     * the main thread.
     */
    public final Observable<Boolean> showRewardedAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The ObjectRef holder lets the anonymous callbacks below reach the ad created here.
        final Ref.ObjectRef<RewardedAd> ad = new Ref.ObjectRef<>();
        ad.element = new RewardedAd(activity, logService, AD_REWARDED_KEY, 0, "rewarded", getAdExtra(), 30000, appExecutors);
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public final void call(final Subscriber<? super Boolean> subscriber) {
                ((RewardedAd) ad.element).initAd().subscribe(new Action1<States>() {
                    @Override
                    public final void call(States states) {
                        if (states == States.ADS_LOADED) {
                            ((RewardedAd) ad.element).show().subscribe(new Action1<States>() {
                                @Override
                                public final void call(States states) {
                                    // Only ADS_COMPLETED from show counts as earned; for example
                                    // ADS_SKIP gives false.
                                    subscriber.onNext(states == States.ADS_COMPLETED ? true : false);
                                    subscriber.onCompleted();
                                }
                            });
                        } else if (states == States.ADS_TIMEOUT || states == States.ADS_SKIP) {
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable error) {
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }
                });
            }
        });
        Observable<Boolean> observed = observable.observeOn(Schedulers.from(appExecutors.mainThread()));
        Intrinsics.checkNotNullExpressionValue(observed, "Observable.create<Boolea…pExecutors.mainThread()))");
        return observed;
    }

    /**
     * Shows only an interstitial that is already loaded and never starts a load; the enable flags
     * are not checked here, and the disabled flag is applied in showInterstitialAds through
     * skipShow. Emits a single null item when a show was requested and completes without an item
     * otherwise, so subscribers tell the cases apart by onNext.
     */
    public final Observable<Void> showAd(String type, final Activity activity) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        final Ref.ObjectRef<String> _type = new Ref.ObjectRef<>();
        _type.element = type;
        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public final void call(final Subscriber<? super Void> subscriber) {
                // interstitialAdsLoaded creates the cached instance for this type if it does not
                // exist yet, so the first call always reports not loaded.
                if (interstitialAdsLoaded((String) _type.element, activity)) {
                    appExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public final void run() {
                            showInterstitialAds((String) _type.element, activity);
                        }
                    });
                    subscriber.onNext((Void) null);
                    subscriber.onCompleted();
                } else {
                    subscriber.onCompleted();
                }
            }
        });
        Observable<Void> observed = observable.observeOn(Schedulers.from(appExecutors.mainThread()));
        Intrinsics.checkNotNullExpressionValue(observed, "Observable.create<Void> …pExecutors.mainThread()))");
        return observed;
    }

    /**
     * Loads an interstitial and shows it as soon as ADS_LOADED arrives, then waits for a later
     * non-loading state from the same initAd stream before emitting one null and completing. An
     * error completes it the same way.
     */
    private final Observable<Void> loadAdAndShow(final Activity activity, String type) {
        final Ref.ObjectRef<String> _type = new Ref.ObjectRef<>();
        _type.element = type;
        // Example: with isStartShown false, type "connect" and start ads enabled, the start ad is
        // loaded and shown instead; once it ends, initInterstitialAds sets isStartShown and the
        // next connect request keeps its own type.
        if (!this.isStartShown
                && (Intrinsics.areEqual((String) _type.element, AdsTypes.Companion.getCONNECT())
                || Intrinsics.areEqual((String) _type.element, AdsTypes.Companion.getDISCONNECT()))
                && adEnabled(AdsTypes.Companion.getSTART())) {
            _type.element = (String) AdsTypes.Companion.getSTART();
        }

        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public final void call(final Subscriber<? super Void> subscriber) {
                // Shared by the terminal-state and error paths so both end the observable in the
                // same way.
                final Runnable completeLoading = new Runnable() {
                    @Override
                    public final void run() {
                        subscriber.onNext((Void) null);
                        subscriber.onCompleted();
                    }
                };
                Intrinsics.checkNotNullExpressionValue(
                        initInterstitialAds((String) _type.element, activity).subscribe(
                                new Action1<States>() {
                                    @Override
                                    public final void call(States rs) {
                                        if (rs == States.ADS_LOADED) {
                                            // A null token removes every callback and message
                                            // queued on loadingHandler, not just one.
                                            loadingHandler.removeCallbacksAndMessages((Object) null);
                                            appExecutors.mainThread().execute(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    showInterstitialAds(
                                                            (String) _type.element, activity);
                                                }
                                            });
                                        } else if (rs != States.ADS_LOADING) {
                                            completeLoading.run();
                                        }

                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public final void call(Throwable error) {
                                        completeLoading.run();
                                    }
                                }), "initInterstitialAds(_typ….run()\n                })"
                );
            }
        });
        Observable<Void> observed = observable.observeOn(Schedulers.from(appExecutors.mainThread()));
        Intrinsics.checkNotNullExpressionValue(
                observed,
                "Observable.create<Void> …pExecutors.mainThread()))"
        );
        return observed;
    }

    /**
     * Builds the type-to-unit-id map for the four interstitial placements and reads the disabled
     * flag from preferences.
     */
    public AdsService(android.content.Context context, LogService logService, AppExecutors appExecutors) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logService, "logService");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        this.context = context;
        this.logService = logService;
        this.appExecutors = appExecutors;
        HashMap<String, String> aMap = new HashMap<>();
        aMap.put(AdsTypes.Companion.getSTART(), AD_START_INTERSITIAL_KEY);
        aMap.put(AdsTypes.Companion.getCONNECT(), AD_CONNECT_INTERSITIAL_KEY);
        aMap.put(AdsTypes.Companion.getDISCONNECT(), AD_DISCONNECT_INTERSITIAL_KEY);
        aMap.put(AdsTypes.Companion.getPAGE(), AD_PAGE_INTERSITIAL_KEY);
        Map<String, String> adKeys = Collections.unmodifiableMap(aMap);
        Intrinsics.checkNotNullExpressionValue(adKeys, "Collections.unmodifiableMap(aMap)");
        this.AD_KEYS = adKeys;
        // Known before the first ad request, which can come before initConfig has read it.
        this._isDisableAds = context.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getBoolean(SettingKeys.Companion.getADS_DISABLED(), false);
    }

    /**
     * Returns the cached interstitial for a type, creating it on first use with that type's unit
     * id, a label such as "intersitital_page", the current npa extra and the timeout from
     * interstitialAdTimeout. On reuse only the Activity is swapped, so extras and timeout stay as
     * they were at creation. The type must have an AD_KEYS entry, or checkNotNull throws.
     */
    public final InterstitialAdInterface getAdInstance(String type, Activity activity) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AD_INSTANCES.containsKey(type)) {
            String adUnitId = AD_KEYS.get(type);
            Intrinsics.checkNotNull(adUnitId);
            AD_INSTANCES.put(type, new InterstitialAd(activity, logService, adUnitId, 0, "intersitital_" + type, getAdExtra(), interstitialAdTimeout(type), appExecutors));
        } else {
            InterstitialAdInterface existing = (InterstitialAdInterface) AD_INSTANCES.get(type);
            Intrinsics.checkNotNull(existing);
            existing.setActivity(activity);
        }

        InterstitialAdInterface ad = (InterstitialAdInterface) AD_INSTANCES.get(type);
        Intrinsics.checkNotNull(ad);
        return ad;
    }


    private final void cancelInterstitialAds(String type, Activity activity) {
        // Goes through getAdInstance, so cancelling a type that was never loaded first creates its
        // instance.
        getAdInstance(type, activity).cancelLoad();
    }

    /**
     * The disabled flag is read at show time, so disabling ads between load and show leads to
     * skipShow for an ad that was already loaded.
     */
    final void showInterstitialAds(String type, Activity activity) {
        boolean disableAds = isDisableAds();
        InterstitialAdInterface adInstance = getAdInstance(type, activity);
        if (disableAds) {
            adInstance.skipShow();
        } else {
            adInstance.show();
        }

    }

    /**
     * When ads are disabled or the type is not enabled, returns an observable that emits ADS_SKIP
     * and completes; otherwise it passes through the cached instance's initAd states. In both
     * branches a start ad marks isStartShown, which stops later connect and disconnect loads from
     * being redirected.
     */
    final Observable<States> initInterstitialAds(final String type, Activity activity) {
        Observable<States> observable;
        if (!isDisableAds() && adEnabled(type)) {
            observable = getAdInstance(type, activity).initAd().doOnNext(new Action1<States>() {
                @Override
                public final void call(States v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    // Any of these three states means the start ad is finished, whether or not it
                    // was actually seen.
                    if (v == States.ADS_COMPLETED || v == States.ADS_SKIP || v == States.ADS_TIMEOUT) {
                        if (Intrinsics.areEqual(type, AdsTypes.Companion.getSTART())) {
                            isStartShown = true;
                        }
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(observable, "getAdInstance(type, acti…}\n            }\n        }");
        } else {
            // Observable.create runs this on each subscription, so isStartShown is set only when
            // someone subscribes, not when this method returns.
            observable = Observable.create(new Observable.OnSubscribe<States>() {
                @Override
                public final void call(Subscriber<? super States> subscriber) {
                    Intrinsics.checkNotNullParameter(subscriber, "subscriber");
                    if (Intrinsics.areEqual(type, AdsTypes.Companion.getSTART())) {
                        isStartShown = true;
                    }

                    subscriber.onNext(States.ADS_SKIP);
                    subscriber.onCompleted();
                }
            });
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.create(Observ…ompleted()\n            })");
        }

        return observable;
    }

    /**
     * Asks the cached instance, building it first if needed; the type must be one of the four
     * mapped placements.
     */
    final boolean interstitialAdsLoaded(String type, Activity activity) {
        return getAdInstance(type, activity).isLoaded();
    }

    /**
     * Persists the choice asynchronously and updates the field used by getAdExtra; ads already
     * cached keep the extras they were created with.
     */
    public final void setPersonalized(boolean adsPersonalized) {
        context.getSharedPreferences(getSHARED_PREFERENCE_KEY(),
                Context.MODE_PRIVATE).edit()
                .putBoolean(SettingKeys.Companion.getADS_PERSONALIZED(), adsPersonalized).apply();
        this.adsPersonalized = adsPersonalized;
    }

    /**
     * Returns null when the user has never made a choice, so callers can tell "unset" apart from
     * false; it reads preferences, so an initConfig argument alone is not reflected here.
     */
    public final Boolean isPersonalized() {
        SharedPreferences preferences = context.getSharedPreferences(getSHARED_PREFERENCE_KEY(), Context.MODE_PRIVATE);
        Boolean personalized;
        if (!preferences.contains(SettingKeys.Companion.getADS_PERSONALIZED())) {
            personalized = null;
        } else {
            personalized = preferences.getBoolean(SettingKeys.Companion.getADS_PERSONALIZED(), false);
        }

        return personalized;
    }

    /**
     * A new bundle on every call: "npa" is "1" when ads are not personalized and "0" when they
     * are, and it is sent through the AdMob adapter extras.
     */
    public final Bundle getAdExtra() {
        Bundle bundle = new Bundle();
        bundle.putString("npa", this.adsPersonalized ? "0" : "1");
        return bundle;
    }

    /**
     * Each cancel wrapper fixes one placement type and delegates to cancelInterstitialAds.
     */
    public final void cancelConnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        cancelInterstitialAds(AdsTypes.Companion.getCONNECT(), activity);
    }

    public final void cancelDisconnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        cancelInterstitialAds(AdsTypes.Companion.getDISCONNECT(), activity);
    }

    public final void cancelPageAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        cancelInterstitialAds(AdsTypes.Companion.getPAGE(), activity);
    }

    public final void cancelStartAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        cancelInterstitialAds(AdsTypes.Companion.getSTART(), activity);
    }

    /**
     * Timeout passed to each interstitial at creation: 5000 for connect and disconnect, 10000 for
     * start, open and any unrecognised type.
     */
    public final int interstitialAdTimeout(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual(type, AdsTypes.Companion.getSTART())) {
            return 10000;
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getCONNECT())) {
            return 5000;
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getDISCONNECT())) {
            return 5000;
        } else if (Intrinsics.areEqual(type, AdsTypes.Companion.getOPEN())) {
            return 10000;
        } else {
            return 10000;
        }
    }

    /**
     * The show and init wrappers fix the placement type; init calls go through the disabled and
     * enabled gates in initInterstitialAds, and show calls through the disabled check in
     * showInterstitialAds.
     */
    public final void showConnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitialAds(AdsTypes.Companion.getCONNECT(), activity);
    }

    public final Observable<States> initConnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return initInterstitialAds(AdsTypes.Companion.getCONNECT(), activity);
    }

    public final void showDisconnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitialAds(AdsTypes.Companion.getDISCONNECT(), activity);
    }

    public final Observable<States> initDisconnectAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return initInterstitialAds(AdsTypes.Companion.getDISCONNECT(), activity);
    }

    public final void showPageAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitialAds(AdsTypes.Companion.getPAGE(), activity);
    }

    public final Observable<States> initPageAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return initInterstitialAds(AdsTypes.Companion.getPAGE(), activity);
    }

    public final Observable<States> initStartAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return initInterstitialAds(AdsTypes.Companion.getSTART(), activity);
    }

    /**
     * Example: after resetStart the first call returns false and clears skipPageAds without
     * touching the ad; the next call asks the page instance whether it is loaded.
     */
    public final boolean pageAdsLoaded(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (skipPageAds) {
            skipPageAds = false;
            return false;
        } else {
            return interstitialAdsLoaded(AdsTypes.Companion.getPAGE(), activity);
        }
    }

    /**
     * Rearms the start-ad redirect in loadAdAndShow and suppresses exactly one pageAdsLoaded
     * check.
     */
    public final void resetStart() {
        isStartShown = false;
        skipPageAds = true;
    }

    public final void showStartAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitialAds(AdsTypes.Companion.getSTART(), activity);
    }

    /**
     * The load-and-show wrappers fix the type; the connect and disconnect variants may still be
     * redirected to a start ad while isStartShown is false.
     */
    public final Observable<Void> loadStartAdAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return loadAdAndShow(activity, AdsTypes.Companion.getSTART());
    }

    public final Observable<Void> loadPageAdAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return loadAdAndShow(activity, AdsTypes.Companion.getPAGE());
    }

    public final Observable<Void> loadConnectAdAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return loadAdAndShow(activity, AdsTypes.Companion.getCONNECT());
    }

    public final Observable<Void> loadDisconnectAdAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return loadAdAndShow(activity, AdsTypes.Companion.getDISCONNECT());
    }

    /**
     * Like interstitialAdsLoaded for start, this builds the start instance on first call and then
     * reports false.
     */
    public final boolean startAdsLoaded(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return interstitialAdsLoaded(AdsTypes.Companion.getSTART(), activity);
    }

    /**
     * Keeps one NativeAd: the first call builds it with the current npa extra and template, later
     * calls rebind it to the new Activity and template, and each call starts a fresh load whose
     * states are returned.
     */
    public final Observable<States> loadNativeAd(Activity activity, TemplateView template) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(template, "template");
        // With ads disabled (premium) no native ad is loaded, as for every other ad type.
        if (isDisableAds()) return Observable.just(States.ADS_SKIP);
        NativeAd currentNativeAd = this.nativeAd;
        if (currentNativeAd == null) {
            this.nativeAd = new NativeAd(activity, getAdExtra(), template);
        } else {
            if (currentNativeAd != null) {
                currentNativeAd.setContext(activity);
            }

            currentNativeAd = this.nativeAd;
            if (currentNativeAd != null) {
                currentNativeAd.setTemplate(template);
            }
        }

        currentNativeAd = this.nativeAd;
        Intrinsics.checkNotNull(currentNativeAd);
        return currentNativeAd.loadAd();
    }

    /**
     * Does nothing when loadNativeAd has never built a native ad, for example while ads are
     * disabled.
     */
    public final void showNativeAd(TemplateView template) {
        Intrinsics.checkNotNullParameter(template, "template");
        NativeAd currentNativeAd = this.nativeAd;
        if (currentNativeAd != null) {
            if (currentNativeAd != null) {
                currentNativeAd.showAd(template);
            }
        }

    }

    /**
     * Accessor used by every preferences read and write in this class, so all of them target the
     * same file.
     */
    public final String getSHARED_PREFERENCE_KEY() {
        return this.SHARED_PREFERENCE_KEY;
    }
}
