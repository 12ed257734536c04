package com.valdatia.commons;

/**
 * @category Settings
 */
public final class TimeFormat {
	public TimeFormat(SettingsManager s) {
		this.settings = s;
	}

	/**
	 * Hours: h:min, minutes: min:s, seconds: s.
	 * 
	 * @param seconds
	 *            the time in seconds
	 * @return "h:min", "min:s" or "s" depending on seconds value
	 */
	public static String getUnitLabel(long seconds) {
		// Uses the same thresholds as formatTime, so label and value always agree.
		return seconds >= 3600 ? "h:min" : seconds >= 60 ? "min:s" : "s";
	}

	/**
	 * @see TimeFormat#getUnitLabel(long)
	 * @param seconds
	 *            the time in seconds
	 * @return string displaying the time in 12:34, 23:33 or 12
	 */
	public static String formatTime(long seconds) {
		String s;
		// Seconds are dropped, e.g. 3725 gives 1:02. Hours have no upper bound, e.g. 90000 gives
		// 25:00.
		if (seconds >= 3600) {
			s = (seconds % 3600) / 60 < 10 ? Long.toString(seconds / 3600) + ":0" + Long.toString((seconds % 3600) / 60)
					: Long.toString(seconds / 3600) + ":" + Long.toString((seconds % 3600) / 60);
		} else if (seconds >= 60) {
			// e.g. 125 gives 2:05. Negative input falls through to the plain number.
			int mod = (int) (seconds % 60);
			s = mod < 10 ? Long.toString(seconds / 60) + ":0" + Integer.toString(mod) : Long.toString(seconds / 60)
					+ ":" + Integer.toString(mod);
		} else
			s = Long.toString(seconds);
		return s;
	}

	final SettingsManager settings;
}
