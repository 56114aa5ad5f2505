/*
 * Exposes location-related state to the UI as LiveData: the premium flag from BillingService, the
 * location list from LocationRepository, and the current location id from SettingRepository. All
 * three streams are obtained once in the constructor and held for the view model's lifetime.
 * setCurrentLocationId writes a new id back to settings and records an analytics event.
 */
package com.lordavex.fast.simplevpnpro.ui.locations;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.Resource;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveDataReactiveStreams;

import java.util.List;

import o.o.c.g_2;

public final class LocationsViewModel extends ViewModel {
    private final BillingService billingService;
    private final LiveData<Long> currentLocationId;
    private final LiveData<Resource<List<Location>>> locations;
    private final LocationRepository locationRepository;
    private final LogService logService;
    private final SettingRepository settingRepository;
    private final LiveData<Boolean> isPremium;

    public LocationsViewModel(LocationRepository locationRepository, SettingRepository settingRepository, BillingService billingService, LogService logService) {
        g_2.e(locationRepository, "locationRepository");
        g_2.e(settingRepository, "settingRepository");
        g_2.e(billingService, "billingService");
        g_2.e(logService, "logService");
        this.locationRepository = locationRepository;
        this.settingRepository = settingRepository;
        this.billingService = billingService;
        this.logService = logService;
        this.isPremium = this.billingService.isPremiumEnabled();
        // The list is requested with the fixed argument "list", and every getLocations call
        // returns this same LiveData object.
        this.locations = this.locationRepository.getLocations("list");
        // The stored id is read as a reactive publisher, with 1L passed to getLong as the fallback
        // value, and then adapted to LiveData so observers of getCurrentLocationId receive updates
        // from settings.
        LiveData data = LiveDataReactiveStreams.fromPublisher(settingRepository.getLong(SettingKeys.Companion.getCURRENT_LOCATION_ID(), 1L));
        g_2.d(data, "LiveDataReactiveStreams.fromPublisher(this)");
        this.currentLocationId = data;
    }

    public final LiveData<Long> getCurrentLocationId() {
        return this.currentLocationId;
    }

    public final LiveData<Resource<List<Location>>> getLocations() {
        return this.locations;
    }

    public final LiveData<Boolean> isPremium() {
        return this.isPremium;
    }

    /**
     * Accepts an int id, although the observed value is a Long. The setting is written first, and
     * then the "set_current_location" event is logged with the same id under "current_locality".
     */
    public final void setCurrentLocationId(int locationId) {
        this.settingRepository.set(SettingKeys.Companion.getCURRENT_LOCATION_ID(), locationId);
        Bundle bundle = new Bundle();
        bundle.putInt("current_locality", locationId);
        this.logService.analyticLog("set_current_location", bundle);
    }
}
