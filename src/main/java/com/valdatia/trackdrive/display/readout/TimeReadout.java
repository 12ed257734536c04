package com.valdatia.trackdrive.display.readout;

import com.valdatia.commons.TimeFormat;

public final class TimeReadout extends Readout {

	@Override
	public void reset() {
		// nothing
	}

	@Override
	public String valueText() {
		return TimeFormat.format(track.stats.time);
	}

	@Override
	public String unitText() {
		// The unit label is chosen from the same time value as the text above.
		return TimeFormat.unitLabel(track.stats.time);
	}
}
