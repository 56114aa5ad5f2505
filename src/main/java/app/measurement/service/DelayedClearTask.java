package app.measurement.service;

/**
 * The recorded value is the time given at construction, not when run() executes.
 */
public final class DelayedClearTask implements Runnable {

    public final PendingTaskOwner owner;
    public final long startTime;

    public DelayedClearTask(PendingTaskOwner owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // Record the start time, then drop the owner's reference to the pending task.
        this.owner.host.getRecorder().recordTime(this.startTime);
        this.owner.pendingTask = null;
    }
}
