/*
 * Shows the track's maximum torque statistic, formatted and labelled by the acceleration unit; a
 * tap reloads that unit before the next draw.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakTorqueReadout extends Readout {

	@Override
	public void reset() {
		AppState.accelerationUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.accelerationUnit.format(track.stats.maxTorque);
	}

	@Override
	public String unitText() {
		return AppState.accelerationUnit.unitLabel();
	}
}
