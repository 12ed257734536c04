package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class LateralReadout extends Readout {

	@Override
	public void reset() {
		// Reloading on reset lets a changed lateral acceleration unit take effect.
		AppState.temperatureUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into track.lateralAccels.
		return AppState.temperatureUnit.format(track.lateralAccels[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.temperatureUnit.unitLabel();
	}
}
