package app.measurement.service;

import android.content.Context;

/**
 * The context the measurement pieces run in, with the recorder of their times.
 */
public final class MeasurementHost {

    public final Context context;
    private final TimeRecorder recorder = new TimeRecorder();

    public MeasurementHost(Context context) {
        this.context = context;
    }

    public final TimeRecorder getRecorder() {
        return this.recorder;
    }
}
