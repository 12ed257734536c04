/*
 * Chart trace whose height is proportional to speed.
 */
package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws data.speeds above baseY, scaled by scale.
 */
public final class SpeedTrace extends TracePath {

	final TraceContext context;

	public SpeedTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		// With baseY 980 and scale 2, a speed of 50 gives y 880.
		return (int) ((baseY-(data.speeds[i])*scale));
	}
}
