/*
 * Shows the throttle at the cursor's track point as a number, with a unit label that depends on
 * the track profile's type.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class ThrottleReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return Byte.toString(track.throttles[cursor.position()]);
	}

	@Override
	public String unitText() {
		return AppState.throttleUnit.unitLabel(track.profile.getType());
	}
}
