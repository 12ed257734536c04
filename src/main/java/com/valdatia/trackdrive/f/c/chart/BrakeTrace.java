/*
 * Chart trace whose height follows positive longitudinal acceleration.
 */
package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws only positive accelerations. Negative values stay on the baseline.
 */
public final class BrakeTrace extends TracePath {

	final TraceContext context;

	public BrakeTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		float laengsbeschl = data.accelerations[i];
		// The height is the value times scale above baseY: with baseY 980, a value of 4 and scale
		// 10, y is 940.
		return (laengsbeschl < 0) ? (int) (baseY) : (int) (baseY - laengsbeschl * scale);
	}
}
