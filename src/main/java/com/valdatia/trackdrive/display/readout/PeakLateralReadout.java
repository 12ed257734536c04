/*
 * Shows the track's largest absolute lateral acceleration from the statistics; a tap reloads the
 * lateral unit so that a changed unit is used.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakLateralReadout extends Readout {

	@Override
	public void reset() {
		AppState.lateralAccelUnit.reload();
	}

	@Override
	public String valueText() {
		return AppState.lateralAccelUnit.format(track.stats.maxAbsLateralAccel);
	}

	@Override
	public String unitText() {
		return AppState.lateralAccelUnit.unitLabel();
	}
}
