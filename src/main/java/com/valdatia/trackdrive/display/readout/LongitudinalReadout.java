/*
 * Shows acceleration at the cursor's sample in the g-force unit, with a sign prefixed to the unit
 * label.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class LongitudinalReadout extends Readout {

	@Override
	public void reset() {
		AppState.gForceUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.gForceUnit.format(track.accelerations[cursor.position()]);
	}

	@Override
	public String unitText() {
		// Only negative values get a leading minus on the label; zero and positive values get a
		// plus.
		return track.accelerations[cursor.position()] < 0 ? "-"
				+ AppState.gForceUnit.unitLabel() : "+" + AppState.gForceUnit.unitLabel();
	}
}
