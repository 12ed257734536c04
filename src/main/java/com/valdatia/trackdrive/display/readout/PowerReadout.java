package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PowerReadout extends Readout {

	@Override
	public void reset() {
		// Reloading on reset picks up a changed power unit before the next draw.
		AppState.powerUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.powerUnit.format(track.powers[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.powerUnit.unitLabel();
	}
}
