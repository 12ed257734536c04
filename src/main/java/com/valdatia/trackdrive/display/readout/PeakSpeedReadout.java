package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakSpeedReadout extends Readout {

	@Override
	public void reset() {
		AppState.speedUnit.reload();
	}

	@Override
	public String valueText() {
		// Track-wide maximum speed, independent of the cursor position.
		return AppState.speedUnit.format(track.stats.maxPower);
	}

	@Override
	public String unitText() {
		return AppState.speedUnit.unitLabel();
	}
}
