package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.entities.Location;

/**
 * Posts the fetched config into the resource's in-memory LiveData. LiveData.setValue must run on
 * the main thread, which is why this is queued there.
 */
public final class LocationRepository$getConnectConfig$2$saveCallResult$1 implements Runnable {
    public final LocationRepository$getConnectConfig$2 resource;
    public final Location $item;

    public LocationRepository$getConnectConfig$2$saveCallResult$1(LocationRepository$getConnectConfig$2 resource, Location item) {
        this.resource = resource;
        this.$item = item;
    }

    @Override
    public final void run() {
        this.resource.$ld.setValue(this.$item);
    }
}
