/*
 * Shows the track's total duration; TimeFormat picks both the text and the unit label from the
 * same seconds value.
 */
package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.TimeFormat;

public final class TimeReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return TimeFormat.formatTime(track.stats.durationSeconds);
	}

	@Override
	public String unitText() {
		return TimeFormat.getUnitLabel(track.stats.durationSeconds);
	}
}
