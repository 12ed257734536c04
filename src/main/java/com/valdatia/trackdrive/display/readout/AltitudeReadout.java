/*
 * Shows the altitude at the cursor sample in the unit from AppState.altitudeUnit. reset reloads
 * that unit from preferences before the next draw.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class AltitudeReadout extends Readout {

	@Override
	public void reset() {
		AppState.altitudeUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into track.altitudes.
		return AppState.altitudeUnit.format(track.altitudes[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.altitudeUnit.unitLabel();
	}
}
