package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws torques above baseY. A negative load would lie below the baseline.
 */
public final class TorqueTrace extends TracePath {

	final TraceContext context;

	public TorqueTrace(TraceContext context, int iStart, int iEnd,
			float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		double load = data.torques[i];
		return (int) ((baseY-load*scale));
	}
}
