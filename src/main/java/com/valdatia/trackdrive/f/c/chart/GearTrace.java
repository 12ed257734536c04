package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws the low 4 bits of gears as steps of height scale.
 */
public final class GearTrace extends TracePath {

	final TraceContext context;

	public GearTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		int gear = data.gears[i] & 0xF;
		return (int) (baseY - (gear) * scale);
	}
}
