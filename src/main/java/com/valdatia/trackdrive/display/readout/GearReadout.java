/*
 * Shows the gear byte recorded at the cursor's sample as a plain decimal string; a tap resets
 * nothing.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class GearReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return Byte.toString(track.gears[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.gearUnit.unitLabel();
	}
}
