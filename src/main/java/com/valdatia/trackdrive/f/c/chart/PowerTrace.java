/*
 * Gives TracePath a screen y for each point from its power value, using the inherited baseY and
 * scale.
 */
package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * Draws data.powers above baseY, scaled by scale.
 */
public final class PowerTrace extends TracePath {

	final TraceContext context;

	public PowerTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		// For example, baseY 200, power 50 and scale 2 give y 100. The int cast truncates
		// fractions toward zero.
		return (int) (baseY - ((data.powers[i]) * scale));
	}
}
