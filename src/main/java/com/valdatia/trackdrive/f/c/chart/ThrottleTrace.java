package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * throttles is masked to its low 8 bits and read as 0 to 255.
 */
public final class ThrottleTrace extends TracePath {

	final TraceContext context;

	public ThrottleTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		return (int) (baseY - (data.throttles[i] & 0xff) * scale);
	}
}
