package com.valdatia.trackdrive;

import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;

import android.content.ContentValues;

import com.valdatia.AppTest;
import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.track.TrackSummary;

import org.junit.Test;

/**
 * The track model (issue 4): summary and range statistics of a recorded drive (TestTracks.drive:
 * fixes 1 s apart, 36 km/h rising to 72 km/h at 15 s, then slowing; one right turn from 15 to
 * 25 s), and the save-and-load round trip.
 */
public class TrackSummaryTest extends AppTest {

	/** The drive's speed in m/s in second i of a 40 s drive. */
	static double speed(int i) {
		return i < 15 ? 10 + i * 10 / 15.0 : 20 - (i - 15) * 8.0 / 24;
	}

	/** The distance driven from second a to second b. */
	static double driven(int a, int b) {
		double d = 0;
		for (int i = a; i < b; i++) d += speed(i);
		return d;
	}

	@Test
	public void summaryAndRangeStatisticsOfARecordedDrive() {
		ContentValues row = record(40);
		// recorded from the third fix (the first two arm the GPS) to the last: 2 s to 39 s
		assertEquals(37, (long) row.getAsLong("zeit"));
		assertEquals(driven(2, 39), row.getAsInteger("strecke"), 0.02 * driven(2, 39));
		assertEquals(3.6 * 20, row.getAsFloat("speedMax"), 2);
		assertEquals(3.6f * row.getAsInteger("strecke") / 37, row.getAsFloat("speedAvg"), 0.5);
		assertEquals(1, (int) row.getAsInteger("kurvenR"));
		assertEquals(0, (int) row.getAsInteger("kurvenL"));

		TrackData track = open(row).session;
		TrackSummary summary = track.summary;
		// 2 s to 14 s (5 points a second): straight on, accelerating
		summary.calculateRange(track, 60, 0);
		assertEquals(12, summary.segmentTime);
		assertEquals(driven(2, 14), summary.segmentDistance, 0.03 * driven(2, 14));
		assertEquals(3.6 * speed(14), summary.segmentSpeedMax, 2);
		assertEquals(3.6f * summary.segmentDistance / 12, summary.segmentSpeedAvg, 0.01);
		assertEquals(0, summary.segmentTurns);
		track.stats.setRange(0, 60);
		assertEquals(driven(2, 14), track.stats.distance, 0.03 * driven(2, 14));
		assertEquals(12, track.stats.durationSeconds);
		assertEquals(3.6f * track.stats.distance / 12, track.stats.avgSpeedKmh, 0.2);
		// 12 s to 32 s: the right turn
		summary.calculateRange(track, 50, 150);
		assertEquals(1, summary.segmentPositiveCurves);
		assertEquals(0, summary.segmentNegativeCurves);
	}

	@Test
	public void aSavedTrackLoadsWithItsFiguresMarkersAndOffset() {
		prefs.edit().putBoolean("pref_td_assist_Geschwindigkeit", true).commit();
		ContentValues row = record(40);
		TrackData loaded = open(row).session;
		// the figures read from the row are those the loaded points give
		TrackSummary summary = loaded.summary;
		float[] read = { summary.distance, summary.duration, summary.speedMax, summary.speedAvg, summary.rightCurves, summary.altitudeMax };
		summary.calculate(loaded);
		assertArrayEquals(read, new float[] { summary.distance, summary.duration, summary.speedMax, summary.speedAvg, summary.rightCurves, summary.altitudeMax }, 0.001f);
		// the speed peak's marker, shown while the speed assistant is on
		assertEquals(1, loaded.overlay.events.size());
		assertEquals(Event.SPEED, loaded.overlay.events.get(0).getType());
		assertEquals(loaded.overlay.events, loaded.overlay.filteredEvents);

		// speed assistant off, a longitude offset: no marker shown, each point 0.001° further east
		prefs.edit().putBoolean("pref_td_assist_Geschwindigkeit", false).putInt("pref_td_options_lon_offset", 1000).commit();
		TrackData shifted = open(row).session;
		assertEquals(1, shifted.overlay.events.size());
		assertTrue(shifted.overlay.filteredEvents.isEmpty());
		assertEquals(loaded.points[9].getLatitudeE6(), shifted.points[9].getLatitudeE6());
		assertEquals(loaded.points[9].getLongitudeE6() + 1000, shifted.points[9].getLongitudeE6());
	}
}
