/*
 * Reports an RPM event for the stored peak and its index, then clears both. If no index is stored,
 * it only sets the peak back to zero. Each event gets the start time given at construction.
 */
package com.valdatia.trackdrive.event;

/* 
 * 
 * +-------------------------------------------+
 * | Beschreibung: Erkennt Drehzahl-Einbrüche  |
 * |                                           |
 * +-------------------------------------------+
 * 
 */

public final class RpmDropDetector {
	private float peak = 0.f;
	private int peakIndex = -1;
	private final float threshold;
	private final float hysteresis;

	/* Startzeit, wird an die Events weitergegeben */
	private final long startTime;

	public RpmDropDetector(long start) {
		threshold = 2000.f;
		hysteresis = .7f;
		startTime = start;
	}

	protected final Event detectDrop() {

		if (peakIndex < 0) {

			peak = 0;

		} else {

			// Any positive peak passes, because 0.7 times a positive value stays above zero.
			if (0 < peak * hysteresis && peakIndex != -1) {
				Event newEvent = new Event(peakIndex, Event.RPM, peak, startTime);

				peak = 0;
				peakIndex = -1;

				return newEvent;
			}
		}
		return null;
	}

}
