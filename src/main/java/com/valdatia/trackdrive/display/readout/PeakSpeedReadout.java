package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakSpeedReadout extends Readout {

	@Override
	public void reset() {
		AppState.altitudeUnit.reload();
	}

	@Override
	public String valueText() {
		// Track-wide statistic, formatted with the speed unit (AppState.altitudeUnit).
		return AppState.altitudeUnit.format(track.stats.maxAltitude);
	}

	@Override
	public String unitText() {
		return AppState.altitudeUnit.unitLabel();
	}
}
