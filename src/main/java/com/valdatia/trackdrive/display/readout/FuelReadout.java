/*
 * Shows fuel use at the cursor's sample, passing both the consumption and the fuel-flow value at
 * that index to the fuel unit's formatter.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.app.AppState;

public final class FuelReadout extends Readout {

	@Override
	public void reset() {
		AppState.fuelUnit.reload();
	}

	@Override
	public String valueText() {
		// cursor.position() must be a valid index into both track.consumptions and
		// track.fuelFlows.
		return AppState.fuelUnit.format(track.consumptions[cursor.position()],track.fuelFlows[cursor.position()] );
	}

	@Override
	public String unitText() {
		return AppState.fuelUnit.unitLabel();
	}
}
