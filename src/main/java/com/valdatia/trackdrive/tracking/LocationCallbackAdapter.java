/*
 * Token that holds its TrackRecorder and adds no behaviour of its own.
 */
package com.valdatia.trackdrive.tracking;

import com.valdatia.commons.app.Token;

final class LocationCallbackAdapter implements Token {
final TrackRecorder recorder;

LocationCallbackAdapter(TrackRecorder recorder) {
    this.recorder = recorder;
}
}
