/*
 * Shows the track's top speed from the statistics in the current speed unit.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakSpeedReadout extends Readout {

	@Override
	public void reset() {
		// Reloading lets a changed speed unit apply on the next draw.
		AppState.speedUnit.reload();
	}

	@Override
	public String valueText() {
		// Track-wide statistic, formatted with the speed unit (AppState.speedUnit).
		return AppState.speedUnit.format(track.stats.maxSpeed);
	}

	@Override
	public String unitText() {
		return AppState.speedUnit.unitLabel();
	}
}
