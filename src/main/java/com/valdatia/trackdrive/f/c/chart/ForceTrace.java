/*
 * Chart trace of the magnitude of lateral acceleration, so left and right loads rise equally above
 * the baseline.
 */
package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

public final class ForceTrace extends TracePath {

	final TraceContext context;

	public ForceTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		return (int) (baseY - Math.abs(data.lateralAccels[i] * scale));
	}
}
