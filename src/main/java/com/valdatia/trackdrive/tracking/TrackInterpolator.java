/*
 * Densifies a stream of samples into five times as many points and hands each to
 * TrackRecorder.addPoint. It keeps the last three samples in sliding arrays. The first sample
 * after reset emits nothing. The second emits both samples with four straight-line midpoints
 * between them. Each later sample emits four midpoints between the middle and newest sample, then
 * the newest itself. Midpoints are stamped 200 ms apart after the middle sample's time, whatever
 * the real gap is.
 */
package com.valdatia.trackdrive.tracking;

public final class TrackInterpolator {
	private static final int INTERPOLATION_STEPS = 5;
	private static final int INTERPOLATION_LINEAR = 2;
	private static final int INTERPOLATION_QUADRATIC = 4;
	private static final int INTERPOLATION_NONE = 8;
	private static final int INTERPOLATION_CUBIC = 16;

	private TrackRecorder listener;

	private double[] lats = new double[3];
	private double[] lons = new double[3];
	private double[] alts = new double[3];
	private double[] speeds = new double[3];
	private long[] times = new long[3];
	private int count = 0;

	public TrackInterpolator(TrackRecorder listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Old array values stay, but they are not read until new samples overwrite them: count 2 reads
	 * only slots 1 and 2.
	 */
	public final void reset() {
		count = 0;
	}

	/**
	 * Parabola through a, b and c at ft = -1, 0 and 1, so t = 0 gives b and t = 5 gives c; e.g.
	 * a=0, b=1, c=4, t=1 gives 1.44.
	 */
	private static double quadraticInterpolate(double a, double b, double c, double t) {
		double ft = t / INTERPOLATION_STEPS;
		return ((c - a) / 2 * ft + b) + (ft * ft) * ((c - 2 * b + a) / 2);
	}

	/**
	 * E.g. v1=10, v2=20, t=2 gives 14.
	 */
	private static double linearInterpolate(double v1, double v2, double t) {
		return (v2 - v1) / INTERPOLATION_STEPS * t + v1;
	}

	public final void addSample(double lat, double lon, double alt, double speed, long time) {
		lats[0] = lats[1];
		lats[1] = lats[2];
		lats[2] = lat;

		lons[0] = lons[1];
		lons[1] = lons[2];
		lons[2] = lon;

		alts[0] = alts[1];
		alts[1] = alts[2];
		alts[2] = alt;

		speeds[0] = speeds[1];
		speeds[1] = speeds[2];
		speeds[2] = speed;

		times[0] = times[1];
		times[1] = times[2];
		times[2] = time;

		count++;
		if (count < 2) return;

		// Interpolation for the older band
		if (count == 2) {
			listener.addPoint(lats[1], lons[1], alts[1], speeds[1], times[1], INTERPOLATION_LINEAR);
			for (int i = 1; i < INTERPOLATION_STEPS; i++) {
				double midLat = linearInterpolate(lats[1], lats[2], i);
				double midLon = linearInterpolate(lons[1], lons[2], i);
				double midAlt = linearInterpolate(alts[1], alts[2], i);
				double midSpeed = linearInterpolate(speeds[1], speeds[2], i);
				listener.addPoint(midLat, midLon, midAlt, midSpeed, times[1] + 1000 / INTERPOLATION_STEPS * i, INTERPOLATION_QUADRATIC);
			}
			listener.addPoint(lats[2], lons[2], alts[2], speeds[2], times[2], INTERPOLATION_LINEAR);
		} else {
			// Do normal interpolation for the centre band
			for (int i = 1; i < INTERPOLATION_STEPS; i++) {
				double midLat = quadraticInterpolate(lats[0], lats[1], lats[2], i);
				double midLon = quadraticInterpolate(lons[0], lons[1], lons[2], i);
				double midAlt = linearInterpolate(alts[1], alts[2], i);
				double midSpeed = linearInterpolate(speeds[1], speeds[2], i);
				listener.addPoint(midLat, midLon, midAlt, midSpeed, times[1] + 1000 / INTERPOLATION_STEPS * i, INTERPOLATION_NONE);
			}
			// Make sure we have the exact point after we finish the centre band
			listener.addPoint(lats[2], lons[2], alts[2], speeds[2], times[2], INTERPOLATION_CUBIC);
		}
	}
}
