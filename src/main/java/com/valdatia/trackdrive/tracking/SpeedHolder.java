package com.valdatia.trackdrive.tracking;

//SpeedHolder is just a wrapper for a float
public final class SpeedHolder {
    /**
     * Starts at 0. TrackRecorder checks whether the holder is null, not this value.
     */
    float value;
    public SpeedHolder() {
        super();
        this.value = 0;
    }
}
