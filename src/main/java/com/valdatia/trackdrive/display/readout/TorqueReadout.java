/*
 * Shows torque at the cursor's sample, formatted and labelled with the acceleration unit, which a
 * tap reloads.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class TorqueReadout extends Readout {

	@Override
	public void reset() {
		AppState.accelerationUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into track.torques.
		return AppState.accelerationUnit.format(track.torques[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.accelerationUnit.unitLabel();
	}
}
