package app.measurement.service;

/**
 * Keeps the last time recorded.
 */
public final class TimeRecorder {

    public long recordedTime;

    public final void recordTime(long time) {
        this.recordedTime = time;
    }
}
