package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * The counterpart of BrakeTrace: positive accelerations stay on the baseline, and negative ones rise by
 * their magnitude.
 */
public final class AccelerationTrace extends TracePath {

	final TraceContext context;

	public AccelerationTrace(TraceContext context, int iStart, int iEnd,
			float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		float laengsbeschl = data.accelerations[i];
		return (laengsbeschl > 0) ? (int) (baseY)
				: (int) (baseY - Math.abs(laengsbeschl * scale));
	}
}
