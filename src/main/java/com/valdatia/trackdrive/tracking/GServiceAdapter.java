package com.valdatia.trackdrive.tracking;

import com.valdatia.gservice.TiltListener;

//Adapter for TiltListener interface conversion
final class GServiceAdapter implements TiltListener {
final TrackRecorder recorder;

GServiceAdapter(TrackRecorder recorder) {
    this.recorder = recorder;
}

@Override
public final void onTilt(double pitch, double roll) {
    // Tilt is ignored after the recorder stops.
    if (recorder.stopped) return;

    // Don't handle the tilt callback if we don't have a speed
    // value from anywhere.
    if (recorder.hasGps || recorder.speedHolder != null) {
        // Roll becomes x and negated pitch becomes y.
        recorder.addSampleAt((float) roll, (float) -pitch);
    }
}
}
