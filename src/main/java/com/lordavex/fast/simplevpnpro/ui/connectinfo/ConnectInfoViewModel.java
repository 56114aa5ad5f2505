/*
 * Supplies a connection-info screen with live connection data. Duration, byte counts and remote IP
 * are the VPNService LiveData objects passed through unchanged, and the server location is derived
 * from the remote IP by switching onto a LocationRepository lookup. initAd loads a native ad
 * through AdsService and, only when the load reports ADS_LOADED, sets isAdsShow to true and shows
 * the ad in the given view.
 */
package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Server;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.Resource;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.VPNService;
import com.lordavex.fast.simplevpnpro.services.ads.TemplateView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import o.o.c.g_2;

import rx.functions.Action1;

public final class ConnectInfoViewModel extends ViewModel {
    private final AdsService adsService;

    /**
     * Writable side of isAdsShow; starts false and is set to true only in initAd.
     */
    private final MutableLiveData<Boolean> _isAdsShow;
    private final LiveData<Long> connectDuration;
    private final LiveData<VPNService.ConnectBytes> connectBytes;
    private final LiveData<String> remoteIP;
    private final LiveData<Resource<Server>> server;
    private final LiveData<Boolean> isAdsShow;
    private final VPNService vpnService;
    private final LocationRepository locationRepository;

    public ConnectInfoViewModel(AdsService adsService, VPNService vpnService, LocationRepository locationRepository) {
        super();
        g_2.e(adsService, "adsService");
        g_2.e(vpnService, "vpnService");
        g_2.e(locationRepository, "locationRepository");
        this.adsService = adsService;
        this.vpnService = vpnService;
        this.locationRepository = locationRepository;

        this._isAdsShow = new MutableLiveData<>(false);
        // Same instance exposed as read-only LiveData, so observers see every value written to
        // _isAdsShow.
        this.isAdsShow = _isAdsShow;

        this.connectDuration = vpnService.getConnectDuration();
        this.connectBytes = vpnService.getConnectBytes();
        this.remoteIP = vpnService.getRemoteIP();
        // switchMap drops the previous lookup each time a new IP arrives, so server follows the
        // latest remote IP; the IP source is only observed while server itself has active
        // observers.
        LiveData<Resource<Server>> serverData = Transformations.switchMap(this.remoteIP, new Function<String, LiveData<Resource<Server>>>() {
            @Override
            public final LiveData<Resource<Server>> apply(String it) {
                LocationRepository repository = locationRepository;
                g_2.d(it, "it");
                return repository.getServerLocation(it);
            }
        });
        g_2.d(serverData, "Transformations.switchMa\u2026erLocation(it)\n        })");
        this.server = serverData;
    }

    public final LiveData<VPNService.ConnectBytes> getConnectBytes() {
        return this.connectBytes;
    }

    public final LiveData<Long> getConnectDuration() {
        return this.connectDuration;
    }

    public final LiveData<String> getRemoteIP() {
        return this.remoteIP;
    }

    public final LiveData<Resource<Server>> getServer() {
        return this.server;
    }

    public final void initAd(Activity activity, TemplateView templateView) {
        g_2.e(activity, "activity");
        g_2.e(templateView, "templateView");

        // Each call subscribes anew; states other than ADS_LOADED are ignored, and errors go to
        // IgnoreError, so a failed load leaves isAdsShow false.
        this.adsService.loadNativeAd(activity, templateView)
                .subscribe(
                        new Action1<AdsService.States>() {
                            @Override
                            public final void call(AdsService.States it) {
                                if (it == AdsService.States.ADS_LOADED) {
                                    // MutableLiveData.setValue must run on the main thread, so
                                    // this callback has to be delivered there.
                                    _isAdsShow.setValue(true);
                                    adsService.showNativeAd(templateView);
                                }
                            }
                        },
                        IgnoreError.INSTANCE
                );
    }

    public final LiveData<Boolean> isAdsShow() {
        return this.isAdsShow;
    }
}
