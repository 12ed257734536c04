/*
 * Fixed readout showing the literal text max with no unit and no reset action.
 */
package com.valdatia.trackdrive.display.readout;

public final class MaxLabelReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return "max";
	}

	@Override
	public String unitText() {
		return "";
	}
}
