/*
 * Readout that fills a panel slot with nothing: its value and unit texts are empty and a tap
 * resets nothing.
 */
package com.valdatia.trackdrive.display.readout;

public final class BlankReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return "";
	}

	@Override
	public String unitText() {
		return "";
	}
}
