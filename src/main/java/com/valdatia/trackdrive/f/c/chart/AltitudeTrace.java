package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws the altitude (data.speeds) above baseY after subtracting offset, so offset is the
 * altitude that sits on the baseline.
 */
public final class AltitudeTrace extends TracePath {

	final TraceContext context;
	int offset = 0;

	public AltitudeTrace(TraceContext context, int iStart, int iEnd, float scale, int offset) {
		super(iStart, iEnd, scale);
		this.context = context;
		this.offset = offset;
	}

	@Override
	protected final int valueY(int i, TrackData data) {
		return (int) ((baseY-((data.altitudes[i]-offset)*scale)));
	}
}
