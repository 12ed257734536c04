/*
 * Reports a DROP event for the stored peak and its index, then clears both. If no index is stored,
 * it only sets the peak back to zero. Each event gets the start time given at construction.
 */
package com.valdatia.trackdrive.event;

/* 
 * 
 * +-------------------------------------------+
 * | Beschreibung: Erkennt einen Abfall von    |
 * | Werten von vorher identifizierten Peaks.  |
 * |                                           |
 * +-------------------------------------------+
 * 
 */

public final class ThresholdDropDetector {
	private float peak = 0.f;
	private int peakIndex = -1;
	private final float threshold;
	private final float hysteresis;

	/* Startzeit, wird an die Events weitergegeben */
	private final long startTime;

	public ThresholdDropDetector(long start) {
		threshold = 50.f;
		hysteresis = .7f;
		startTime = start;
	}

	protected final Event detectDrop() {

		if (peakIndex < 0) {

			peak = 0;

		} else {

			// Any positive peak passes this check, e.g. a peak of 60 gives 42, which is above
			// zero.
			if (0 < peak * hysteresis && peakIndex != -1) {
				Event newEvent = new Event(peakIndex, Event.DROP, peak, startTime);

				peak = 0;
				peakIndex = -1;

				return newEvent;
			}
		}

		return null;
	}

}
