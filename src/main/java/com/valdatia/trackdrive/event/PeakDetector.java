package com.valdatia.trackdrive.event;

/* 
 * 
 * +-------------------------------------------+
 * | Beschreibung: Erkennt lokale Extremwerte. |
 * |                                           |
 * +-------------------------------------------+
 * 
 */

public final class PeakDetector {

	/* Member Variable */
	/* Startzeit, wird an die Events weitergegeben */
	private final long startTime;

	/* Mindestwert eines Peaks und Abfallverhältnis für den Trigger */
	private final float minPeak;
	/**
	 * Both detect methods report a half-wave's extreme once the value falls below half of it. The
	 * extreme must exceed 3 to count.
	 */
	private final float dropRatio;

	/* Zustand für detectPeak */
	private float posPeak = 0.f;
	private int posPeakIndex = -1;
	private float negPeak = 0.f;
	private int negPeakIndex = -1;

	/* Zustand für detectLevel */
	private float posLevel = 0.f;
	private int posLevelIndex = -1;
	private float negLevel = 0.f;
	private int negLevelIndex = -1;
	private final float minLevel = 3.f;
	private final float minTrigger = 3.f;

	/****************************************************************************
	 * 
	 * Konstruktor-Funktion
	 * 
	 ***************************************************************************/

	public PeakDetector(long start) {
		minPeak = 3.f;
		dropRatio = 0.5f;
		startTime = start;
	}

	/****************************************************************************
	 * 
	 * Verfolgt den Betrag der negativen bzw. positiven Halbwelle und meldet
	 * den Peak als Event, sobald der Wert unter dropRatio * Peak fällt.
	 * 
	 ***************************************************************************/

	protected final Event detectPeak(float val, int marker) {
		// Values are compared by magnitude, and zero counts as the negative half-wave. A sign
		// change resets the other half-wave's state, so a peak pending there is dropped without an
		// event. Example: 2, 5, 8, 6, 3 at markers 0 to 4 tracks 8 at marker 2. Since 3 < 8 * 0.5
		// = 4, an event with value 8 and age 2 is returned.
		if (val <= 0) {
			float posWert = Math.abs(val);

			posPeak = 0;
			posPeakIndex = -1;

			if (posWert > negPeak && posWert > minPeak) {

				negPeak = posWert;
				negPeakIndex = marker;

			} else {
				// With no peak tracked, the stored value just follows the input. A later peak must
				// therefore exceed the latest value as well as minPeak.
				if (negPeakIndex < 0) {

					negPeak = posWert;

				} else {
					/* Trigger, wenn der Wert unter dropRatio * Peak fällt */

					if (posWert < negPeak * dropRatio && negPeakIndex != -1) {

						Event newEvent = new Event(negPeakIndex, Event.PEAK, negPeak, startTime);

						// After an event the current value becomes the new base and the index is
						// cleared, so each peak is reported only once.
						negPeak = posWert;
						negPeakIndex = -1;

						return newEvent;
					}

				}

			} /* ende Minimum */

		} else {

			negPeak = 0;
			negPeakIndex = -1;

			if (val > posPeak && val > minPeak) {

				posPeak = val;
				posPeakIndex = marker;

			} else {

				if (posPeakIndex < 0) {

					posPeak = val;

				} else {
					/* Trigger, wenn der Wert unter dropRatio * Peak fällt */

					if (val < posPeak * dropRatio && posPeakIndex != -1) {

						Event newEvent = new Event(posPeakIndex, Event.PEAK, posPeak, startTime);

						posPeak = val;
						posPeakIndex = -1;

						return newEvent;
					}

				}

			} /* ende Maximum */
		}

		return null;

	} /* Ende Funktion */

	// -------------------------------------------------------------------------------------

	protected final Event detectLevel(float val, int marker) {
		// Same scheme as detectPeak, with its own state. It reports NEG_LEVEL for values at or
		// below zero and POS_LEVEL above zero, with minLevel and minTrigger as the lower bounds.
		if (val <= 0) {
			float posWert = Math.abs(val);

			posLevel = 0;
			posLevelIndex = -1;

			if (posWert > negLevel && posWert > minLevel) {

				negLevel = posWert;
				negLevelIndex = marker;

			} else {
				if (negLevelIndex < 0) {

					negLevel = posWert;

				} else {
					/* Trigger, wenn der Wert unter dropRatio * Peak fällt */

					if (posWert < negLevel * dropRatio && negLevelIndex != -1) {
						Event newEvent = new Event(negLevelIndex, Event.NEG_LEVEL, negLevel, startTime);

						negLevel = posWert;
						negLevelIndex = -1;

						return newEvent;
					}

				}

			} /* ende Minimum */

		} else {

			negLevel = 0;
			negLevelIndex = -1;

			if (val > posLevel && val > minTrigger) {
				posLevel = val;
				posLevelIndex = marker;
			} else {
				if (posLevelIndex < 0) {
					posLevel = val;
				} else {
					/* Trigger, wenn der Wert unter dropRatio * Peak fällt */
					if (val < posLevel * dropRatio && posLevelIndex != -1) {
						Event newEvent = new Event(posLevelIndex, Event.POS_LEVEL, posLevel, startTime);

						posLevel = val;
						posLevelIndex = -1;

						return newEvent;
					}

				}

			} /* ende Maximum */
		}

		return null;

	} /* Ende Funktion */

} /* Ende einer Klasse */
