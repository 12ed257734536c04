/*
 * Shows the whole track's distance from its statistics, with the unit label chosen by the distance
 * unit for that same value.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class DistanceReadout extends Readout {

	@Override
	public void reset() {
		AppState.distanceUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.distanceUnit.format(track.stats.distance);
	}

	@Override
	public String unitText() {
		return AppState.distanceUnit.unitLabel(track.stats.distance);
	}
}
