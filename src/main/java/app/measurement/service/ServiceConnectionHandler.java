package app.measurement.service;

/**
 * Holds the connector that ServiceStarter starts the measurement service through.
 */
public final class ServiceConnectionHandler {

    public final ServiceConnector connector;

    public ServiceConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }
}
