package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.entities.Location;

/**
 * Posts the fetched config into the resource's in-memory LiveData. LiveData.setValue must run on
 * the main thread, which is why this is queued there.
 */
public final class SetConnectConfig implements Runnable {
    public final ConnectConfigResource resource;
    public final Location item;

    public SetConnectConfig(ConnectConfigResource resource, Location item) {
        this.resource = resource;
        this.item = item;
    }

    @Override
    public final void run() {
        this.resource.liveData.setValue(this.item);
    }
}
