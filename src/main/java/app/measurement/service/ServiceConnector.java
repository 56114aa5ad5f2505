/*
 * Starts a service by explicit component, reading the Context from the given connector's host.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Starts services by component name from its host's context.
 */
public final class ServiceConnector {

    public final MeasurementHost host;

    public ServiceConnector(MeasurementHost host) {
        this.host = host;
    }

    public static ComponentName startService(ServiceConnector connector, ComponentName component) {
        // Returns what Context.startService returns: the started service's component, or null if
        // none matches.
        return connector.host.context.startService(new Intent().setComponent(component));
    }
}
