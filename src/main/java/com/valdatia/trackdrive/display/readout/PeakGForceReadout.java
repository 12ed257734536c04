/*
 * Shows whichever of the track's minimum and maximum acceleration statistics has the larger
 * magnitude, in the g-force unit.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakGForceReadout extends Readout {

	@Override
	public void reset() {
		AppState.gForceUnit.reload();
	}

	@Override
	public String valueText() {
		// For example, minAccel -0.8 and maxAccel 0.5 give 0.8 > 0.5, so minAccel is shown; a tie
		// shows maxAccel.
		return -track.stats.minAccel > track.stats.maxAccel ? AppState.gForceUnit
				.format(track.stats.minAccel) : AppState.gForceUnit
				.format(track.stats.maxAccel);
	}

	@Override
	public String unitText() {
		// Uses the same test as valueText, so the sign on the label always matches the value
		// shown.
		return -track.stats.minAccel > track.stats.maxAccel ? "-"
				+ AppState.gForceUnit.unitLabel() : "+"
				+ AppState.gForceUnit.unitLabel();
	}
}
