package com.valdatia.trackdrive.event;

/* 
 * 
 * +-------------------------------------------+
 * | Beschreibung: Erkennt Spitzenwerte        |
 * | oberhalb eines Limits.                    |
 * +-------------------------------------------+
 * 
 */

public final class SpeedRiseDetector {
	/**
	 * Tracks a peak only above 50 and reports it once the value falls more than 2 below it.
	 * Example: 55, 60, 58.5, 57.9 reports 60, since 57.9 < 60 - 2 = 58.
	 */
	private float peak = 0.f;
	private int peakIndex = -1;
	private final float threshold;
	private final float hysteresis;

	/* Startzeit, wird an die Events weitergegeben */
	private final long startTime;

	public SpeedRiseDetector(long start) {
		threshold = 50.f;
		hysteresis = 2.f;
		startTime = start;
	}

	protected final Event detect(float val, int marker) {
		if (val > peak && val > threshold) {
			peak = val;
			peakIndex = marker;
		} else {
			if (peakIndex < 0) {
				peak = val;
			} else {
				/* Trigger, wenn der Wert um mehr als die Hysterese fällt */

				if (val < peak - hysteresis && peakIndex != -1) {
					Event newEvent = new Event(peakIndex, Event.SPEED, peak, startTime);

					peak = val;
					peakIndex = -1;

					return newEvent;
				}
			}
		}

		return null;
	}

}
