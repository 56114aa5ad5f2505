package app.measurement.service;

/**
 * Owns at most one pending task; DelayedClearTask clears it.
 */
public final class PendingTaskOwner {

    public final MeasurementHost host;
    public Runnable pendingTask;

    public PendingTaskOwner(MeasurementHost host) {
        this.host = host;
    }
}
