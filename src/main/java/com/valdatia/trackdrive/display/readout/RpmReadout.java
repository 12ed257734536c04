/*
 * Shows engine speed at the cursor's sample, rounded to a whole number, with the rpm unit label; a
 * tap resets nothing.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class RpmReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return Integer.toString(Math.round(track.rpms[cursor.position()]));
	}

	@Override
	public String unitText() {
		return AppState.rpmUnit.unitLabel();
	}
}
