/*
 * Contract for an interstitial ad wrapper: initAd emits AdsService.States through an RxJava 1
 * Observable, and the other methods query, show, skip or cancel loading.
 */
package com.lordavex.fast.simplevpnpro.services.ads;

import android.app.Activity;

import com.lordavex.fast.simplevpnpro.services.AdsService;

import rx.Observable;

public interface InterstitialAdInterface {
    Observable<AdsService.States> initAd();

    public boolean isLoaded();

    public void show();

    public void setActivity(Activity activity);

    public void skipShow();

    boolean isShown();

    void setNeedLoadNext(boolean needLoadNext);

    void cancelLoad();
}
