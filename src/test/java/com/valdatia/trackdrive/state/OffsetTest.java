package com.valdatia.trackdrive.state;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.NetworkInfo;

import com.google.android.maps.GeoPoint;
import com.valdatia.AppTest;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;

import org.junit.Test;

/** The track offset view (ZoomState, DPadOverlay). */
public class OffsetTest extends AppTest {

	@Test
	public void dPadShiftsTrackAndOffsetIsKept() {
		ContentValues row = record(20);
		TrackDrive drive = open(row);
		GeoPoint start = drive.startCursor.getGeoPoint();

		mobile(NetworkInfo.State.DISCONNECTED);
		openOffsetView(drive); // offline: no offset view
		assertEquals(drive.getString(StringResources.TD_no_zoom_ohne_internet), toast());
		touch(drive, 0.25f, 0.5f);
		assertEquals(start.getLongitudeE6(), drive.startCursor.getGeoPoint().getLongitudeE6());

		mobile(NetworkInfo.State.CONNECTED);
		openOffsetView(drive);
		touch(drive, 0.25f, 0.5f); // left arrow
		touch(drive, 0.5f, 0.1f); // up arrow
		GeoPoint shifted = drive.startCursor.getGeoPoint();
		assertEquals(start.getLatitudeE6() + 10, shifted.getLatitudeE6());
		assertEquals(start.getLongitudeE6() - 10, shifted.getLongitudeE6());

		// the offset is kept: the track opens shifted
		GeoPoint reopened = open(row).startCursor.getGeoPoint();
		assertEquals(shifted.getLatitudeE6(), reopened.getLatitudeE6());
		assertEquals(shifted.getLongitudeE6(), reopened.getLongitudeE6());
	}

	/** The options menu's entry "Track verschieben" (ClickPref clicked = pref_td_options_track_offset). */
	static void openOffsetView(TrackDrive drive) {
		drive.findViewById(ViewIds.bbb_settings).performClick();
		choose(shadowOf(drive).getNextStartedActivity(), "Track verschieben");
	}

	/** A tap at the given fractions of the screen. */
	static void touch(TrackDrive drive, float x, float y) {
		tap(drive, x * TrackDrivePaints.screenWidth, y * TrackDrivePaints.screenHeight);
	}
}
