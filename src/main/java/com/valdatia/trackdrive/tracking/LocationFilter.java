package com.valdatia.trackdrive.tracking;

import android.location.Location;

//This class uses a moving average filter to reduce noise in location data.
public final class LocationFilter {
/**
 * The kernel 1,2,8,2,1 is applied newest-first, so 8 weights the middle fix. Each weight is scaled
 * by 1, 0.5 or 0.25 for accuracy under 50 m, under 100 m, or worse.
 */
private final double[] weights;
private final double weightHigh;
private final double weightMid;
private final double weightLow;

/**
 * Ring buffer of the five newest fixes. head is the newest slot, or -1 when empty.
 */
private final Location[] history;
private int head;

private int count;
private long lastTime;
private long timeOffset;
private TrackInterpolator interpolator;

/**
 * Added to every timestamp sent to the interpolator, turning fix time into wall-clock time.
 */
protected final void setTimeOffset(long offset) {
    this.timeOffset = offset;
}

public LocationFilter(TrackRecorder recorder) {
    super();
    this.weightHigh = 1f;
    this.weightMid = 0.5f;
    this.weightLow = 0.25f;
    this.weights = new double[] { 1, 2, 8, 2, 1 };

    this.history = new Location[5];
    this.head = -1;

    this.count = 0;
    this.lastTime = 0;
    this.timeOffset = 0;

    interpolator = new TrackInterpolator(recorder);
}

public final void addLocation(Location l) {
    // If more than 1.5 s passed since the last fix, interpolate over the gap
    // and start over
    if (count > 0 && (l.getTime() - lastTime) > 1500) {
        // Fill in the fixes that were missed
        Location priorLocation = history[head];
        // A fix at 10000 after one at 13000 gives round(3.0)-1 = 2 filled fixes, at 11000 and
        // 12000.
        int missed = (int) Math.round((l.getTime() - priorLocation.getTime()) / 1000f) - 1;
        for (int i = 0; i < missed; i++) {
            // Dividing by missed+1 yields only interior points, never the endpoints.
            double lat = interpolate(priorLocation.getLatitude(), l.getLatitude(), missed, i + 1);
            double lon = interpolate(priorLocation.getLongitude(), l.getLongitude(), missed, i + 1);
            double alt = interpolate(priorLocation.getAltitude(), l.getAltitude(), missed, i + 1);
            double speed = interpolate(priorLocation.getSpeed(), l.getSpeed(), missed, i + 1);
            // Filled fixes are spaced exactly 1000 ms from the prior fix.
            interpolator.addSample(lat, lon, alt, speed, (priorLocation.getTime() + timeOffset + 1000 * (i + 1)));
        }
        // The fix that revealed the gap is dropped, and the next fix starts a new window.
        reset();
        return;
    }

    head = head + 1;
    if (head > 4) head = 0;

    history[head] = l;
    count++;

    lastTime = l.getTime();

    // Fixes 1 and 2 pass through raw and fixes 3 and 4 emit nothing. The first average is stamped
    // with fix 3, so output stays in time order and lags the newest fix by two.
    if (count >= 5) {
        int locationIndex = head;
        double weightedAvgLat = 0, weightedAvgLon = 0, weightedAvgAlt = 0, weightedAvgSpeed = 0;
        double weightSum = 0;
        long time = 0;

        for (int i = 0; i < 5; i++) {
            double weight = weights[i];

            // A lower accuracy value means a better fix.
            float fix = history[locationIndex].getAccuracy();
            if (fix < 50f)
                weight *= weightHigh;
            else if (fix < 100f)
                weight *= weightMid;
            else
                weight *= weightLow;

            // DO AVERAGES
            weightSum += weight;
            weightedAvgLat += history[locationIndex].getLatitude() * weight;
            weightedAvgLon += history[locationIndex].getLongitude() * weight;
            weightedAvgAlt += history[locationIndex].getAltitude() * weight;
            weightedAvgSpeed += history[locationIndex].getSpeed() * weight;

            if (i == 2) {
                // Get middle point
                time = history[locationIndex].getTime();
            }
            locationIndex--;
            if (locationIndex < 0) locationIndex = 4;
        }
        interpolator.addSample(weightedAvgLat / weightSum, weightedAvgLon / weightSum, weightedAvgAlt / weightSum, weightedAvgSpeed / weightSum, time + timeOffset);
    } else if (count < 3) {
        // At the start, just insert it as-is
        interpolator.addSample(l.getLatitude(), l.getLongitude(), l.getAltitude(), l.getSpeed(), l.getTime() + timeOffset);
    }
}

/**
 * With lastVal 0, nextVal 3 and steps 2, i=1 gives 1 and i=2 gives 2.
 */
private static double interpolate(double lastVal, double nextVal, double steps, double i) {
    double d = (nextVal - lastVal) / (1 + steps);
    return d * i + lastVal;
}

private void reset() {
    head = -1;
    count = 0;
    interpolator.reset();
}

/**
 * Emits the raw fix before the newest and then the newest, which the moving average had not yet
 * covered, in time order. Fixes 1 and 2 went through raw already, so with fewer than 4 (or 3)
 * fixes since the last reset there is less (or nothing) to emit. A head of -1 is read as slot 0.
 */
public final void flush() {
    int i = head;
    if (i > 4 || i < 0) i = 0;
    int j = i - 1;
    if (j < 0) j = 4;
    if (count > 3) interpolator.addSample(history[j].getLatitude(), history[j].getLongitude(), history[j].getAltitude(), history[j].getSpeed(), history[j].getTime() + timeOffset);
    if (count > 2) interpolator.addSample(history[i].getLatitude(), history[i].getLongitude(), history[i].getAltitude(), history[i].getSpeed(), history[i].getTime() + timeOffset);
    reset();
}

}
