package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class MaxPressureReadout extends Readout {

	@Override
	public void reset() {
		AppState.altitudeUnit.reload();
	}

	@Override
	public String valueText() {
		// Track-wide statistic, formatted with the altitude unit.
		return AppState.altitudeUnit.format(track.stats.maxSpeed);
	}

	@Override
	public String unitText() {
		return AppState.altitudeUnit.unitLabel();
	}
}
