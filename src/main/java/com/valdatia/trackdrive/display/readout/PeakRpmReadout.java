/*
 * Shows the track's maximum engine speed, rounded to the nearest whole number with Math.round; for
 * example, 6499.6 becomes 6500.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class PeakRpmReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return Integer.toString(Math.round(track.stats.maxRpm));
	}

	@Override
	public String unitText() {
		return AppState.rpmUnit.unitLabel();
	}
}
