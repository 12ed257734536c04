/*
 * Shows speed at the cursor's sample in the current speed unit; a tap reloads the unit so that a
 * changed setting shows on the next draw.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class SpeedReadout extends Readout {

	@Override
	public void reset() {
		AppState.speedUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.speedUnit.format(track.speeds[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.speedUnit.unitLabel();
	}
}
