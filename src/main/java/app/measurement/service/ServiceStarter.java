/*
 * Runnable that, when run, calls ServiceConnector.startService for the AppMeasurementService
 * component, building its ComponentName from the context held by the owner's connector host.
 */
package app.measurement.service;

import android.content.ComponentName;

public final class ServiceStarter implements Runnable {
    public final ServiceConnectionHandler owner;

    public ServiceStarter(ServiceConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceConnector.startService(this.owner.connector, new ComponentName(this.owner.connector.host.context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
