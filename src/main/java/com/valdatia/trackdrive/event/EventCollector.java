package com.valdatia.trackdrive.event;

import java.util.ArrayList;

import com.valdatia.trackdrive.track.TrackData;

/* 
 * 
 * +-------------------------------------------+
 * | Aufgabe: Sammelt Events von Detektoren,   |
 * | meldet sie dem Listener und ergänzt sie   |
 * | später um GPS-Daten.                      |
 * +-------------------------------------------+
 * 
 */

public final class EventCollector {

	/**
	 * Events found by the detectors go to this listener. It may stay null, and then addEvent
	 * reports nothing.
	 */
	public final void addListener(EventListener listener) {
		this.listener = listener;
	}

	private EventListener listener;

	// Trackdaten von der Strecke
	private TrackData source;

	// Detektoren, um die Daten nach Maxima zu untersuchen
	private PeakDetector peakDetector;
	private RpmDropDetector rpmDropDetector;
	private SpeedRiseDetector speedRiseDetector;
	private ThresholdDropDetector thresholdDropDetector;

	/**
	 * All four detectors get the track's start time, which every event they create carries as its
	 * last time.
	 */
	public EventCollector(TrackData source) {
		this.source = source;

		long start = source.getStartTime();
		peakDetector = new PeakDetector(start);
		rpmDropDetector = new RpmDropDetector(start);
		speedRiseDetector = new SpeedRiseDetector(start);
		thresholdDropDetector = new ThresholdDropDetector(start);
	}

	/**
	 * The event is queued in pendingEvents before the listener runs, so the listener always
	 * receives it without position and time. flushPending fills these in later.
	 */
	private void addEvent(Event event) {
		events.add(event);
		pendingEvents.add(event);
		if (listener != null) {
			listener.onEvent(event);
		}
	}

	/* Informationen über Skalierungen etc. */
	public double minAltitude = 10000.;
	public double maxAltitude = 0.;
	public float maxSpeed = 1.f;
	public float maxX = 0.01f;
	public float maxY = 0.01f;
	public float minY = 0.01f;
	public float maxAbsY = 0.01f;
	public float peakLevel = 100.f;
	public float floorLevel = 0.f;

	/* Sammlung der gefunden Events */
	public ArrayList<Event> events = new ArrayList<Event>();
	public ArrayList<Event> filteredEvents = new ArrayList<Event>();
	private ArrayList<Event> pendingEvents = new ArrayList<Event>();

	public float speedLimit = 60.f;
	public float rpmLimit = 3000.f;
	public float gapLimit = 4.f;
	public float stepLimit = 3.f;
	public float thresholdLimit = 50.f;

	/*
	 * Ergänzt vorgemerkte Events um Position und Zeit, sobald die Trackdaten
	 * für ihren Index vorliegen.
	 */
	public final void flushPending() {
		Event event;
		int index;

		int elements = pendingEvents.size();
		if (elements > 0) {
			// Events are completed strictly in arrival order. The first one whose track point is
			// still null stops the loop, so later events keep waiting even if their points exist.
			for (int i = elements; i > 0; i--) {
				event = pendingEvents.get(0);
				// Until the event is completed, its age holds the sample index the detector
				// reported.
				index = event.getAge();
				if (source.points[index] == null) {
					return; /* restliche Events bleiben vorgemerkt */
				}
				event.setLocation(source.points[index]);
				event.setFirstTime(source.timestamps[index]);
				event.setAge(index);

				pendingEvents.remove(0);
			}
		}
	}

	/**
	 * Only the events list is aged here. filteredEvents is left unchanged. Given the time of the
	 * first point, the age becomes the event's point index (200 ms grid).
	 */
	public final void setStartTime(long aktuelleZeit) {
		int size = events.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				events.get(i).updateAge(aktuelleZeit);
			}
		}
	}

	/**
	 * bVal feeds the peak detector and lVal the level detector. The extremes start at 0.01, so
	 * maxX and maxY never fall below 0.01 and minY never rises above it.
	 */
	public final void processSample(float bVal, float lVal, int index) {
		/* Punkt-Detektoren */
		Event event = peakDetector.detectPeak(bVal, index);
		if (event != null) {
			addEvent(event);
		}

		event = peakDetector.detectLevel(lVal, index);
		if (event != null) {
			addEvent(event);
		}

		if (bVal > maxX) {
			maxX = bVal;
		}

		if (lVal > maxY) {
			maxY = lVal;
		}

		if (lVal < minY) {
			minY = lVal;
		}

		if (Math.abs(lVal) > maxAbsY) {
			maxAbsY = Math.abs(lVal);
		}
	}

	public final void processSpeed(float aktuelleWerte, int marker) {

		float detectorInput = 0;
		Event event;

		/* Drehzahl-Einbrüche */
		event = rpmDropDetector.detectDrop();
		if (event != null) {
			addEvent(event);
		}

		if (detectorInput > peakLevel)
			peakLevel = detectorInput;

		/* Geschwindigkeits-Anstiege */
		event = speedRiseDetector.detect(aktuelleWerte, marker);
		if (event != null) {
			addEvent(event);
		}

		if (aktuelleWerte > maxSpeed) {
			maxSpeed = aktuelleWerte;
		}

		/* Schwellwert-Abfall */
		event = thresholdDropDetector.detectDrop();
		if (event != null) {
			addEvent(event);
		}

		if (0 > floorLevel)
			floorLevel = 0;
	}
}
