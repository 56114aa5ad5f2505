/*
 * Follows the stored current-location id and exposes the matching location. The setting is read as
 * a stream of longs with a default of 1, turned into LiveData, and each id is mapped through
 * switchMap to a LocationRepository lookup. getCurLocation returns that derived LiveData.
 */
package com.lordavex.fast.simplevpnpro.ui.curlocation;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.Resource;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Transformations;

import o.o.c.g_2;

public final class CurLocationViewModel extends ViewModel {

    private final LiveData<Resource<Location>> curLocation;
    private final LocationRepository locationRepository;
    private final SettingRepository settingRepository;

    public CurLocationViewModel(LocationRepository locationRepository, SettingRepository settingRepository) {
        super();
        g_2.e(locationRepository, "locationRepository");
        g_2.e(settingRepository, "settingRepository");
        this.locationRepository = locationRepository;
        this.settingRepository = settingRepository;
        // fromPublisher subscribes to the setting stream only while the LiveData has active
        // observers, and subscribes again when it becomes active.
        LiveData<Long> locationIdData = LiveDataReactiveStreams.fromPublisher(
                settingRepository.getLong(
                        SettingKeys.Companion.getCURRENT_LOCATION_ID(),
                        1L
                )
        );
        g_2.d(locationIdData, "LiveDataReactiveStreams.fromPublisher(this)");
        // switchMap replaces the previous lookup whenever the id changes, so curLocation reflects
        // the latest stored id.
        LiveData<Resource<Location>> locationData = Transformations.switchMap(
                locationIdData,
                new Function<Long, LiveData<Resource<Location>>>() {
                    @Override
                    public final LiveData<Resource<Location>> apply(Long it) {
                        // With no stored value the default 1L arrives here and location 1 is
                        // requested.
                        return locationRepository.getLocation((int) ((long) it), "list");
                    }
                }
        );
        g_2.d(locationData, "Transformations.switchMa\u2026), \"list\")\n            })");
        this.curLocation = locationData;
    }

    public final LiveData<Resource<Location>> getCurLocation() {
        return this.curLocation;
    }
}
