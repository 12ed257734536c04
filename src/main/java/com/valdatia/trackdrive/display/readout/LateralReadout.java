package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class LateralReadout extends Readout {

	@Override
	public void reset() {
		// Reloading on reset lets a changed lateral acceleration unit take effect.
		AppState.lateralAccelUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into track.lateralAccels.
		return AppState.lateralAccelUnit.format(track.lateralAccels[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.lateralAccelUnit.unitLabel();
	}
}
