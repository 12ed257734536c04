package com.valdatia.trackdrive.f.c.chart;

import com.valdatia.trackdrive.track.TrackData;

/**
 * When speeds[i] is below 3 it returns y 0. buildPath then lifts that point to the minY cap.
 */
public final class ConsumptionTrace extends TracePath {

	final TraceContext context;

	public ConsumptionTrace(TraceContext context, int iStart, int iEnd, float scale) {
		super(iStart, iEnd, scale);
		this.context = context;
	}

	@Override
    protected final int valueY(int i, TrackData data) {
		return (data.speeds[i]<3)?0:(int) (baseY - data.consumptions[i] * scale);
	}
}
