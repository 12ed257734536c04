/*
 * Shows the track's maximum power as a rounded whole number in the power unit. reset reloads that
 * unit from preferences.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakPowerReadout extends Readout {

	@Override
	public void reset() {
		AppState.powerUnit.reload();
	}

	@Override
	public String valueText() {
		// Track-wide maximum power, independent of the cursor position.
		return AppState.powerUnit.format(track.stats.maxPower);
	}

	@Override
	public String unitText() {
		return AppState.powerUnit.unitLabel();
	}
}
