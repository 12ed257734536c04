package com.valdatia.trackdrive.tracking;

import com.valdatia.commons.app.Marker;

//Marker held by a TrackRecorder
final class RecorderAdapter implements Marker {
/**
 * Stores only the owning recorder; no other members are declared.
 */
final TrackRecorder recorder;

RecorderAdapter(TrackRecorder recorder) {
    this.recorder = recorder;
}
}
