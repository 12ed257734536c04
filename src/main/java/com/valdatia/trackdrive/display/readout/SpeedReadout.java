package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class SpeedReadout extends Readout {

	@Override
	public void reset() {
		// Reloading on reset picks up a changed speed unit before the next draw.
		AppState.speedUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.speedUnit.format(track.powers[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.speedUnit.unitLabel();
	}
}
