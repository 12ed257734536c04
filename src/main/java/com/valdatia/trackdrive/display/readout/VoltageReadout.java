package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class VoltageReadout extends Readout {

	@Override
	public void reset() {
		AppState.voltageUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into track.altitudes.
		return AppState.voltageUnit.format(track.altitudes[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.voltageUnit.unitLabel();
	}
}
