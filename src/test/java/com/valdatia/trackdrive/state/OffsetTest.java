package com.valdatia.trackdrive.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.valdatia.TestTracks;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.gservice.GService;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the track offset view (ZoomState, DPadOverlay). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", instrumentedPackages = "com.valdatia")
public class OffsetTest {

	/** GService's static instance outlives each test's application: start it for this one. */
	@Before
	public void startGService() {
		Robolectric.buildService(GService.class).create().startCommand(0, 1);
	}

	/** The network tracker is process-wide: TrackDrive's teardown. */
	@After
	public void releaseNetworkTracker() {
		NetworkTracker.release(RuntimeEnvironment.getApplication());
	}

	@Test
	public void dPadShiftsTrackAndOffsetIsKept() {
		ContentValues row = TestTracks.record(20);
		TrackDrive drive = TestTracks.open(row);
		GeoPoint start = drive.leftProfile.getGeoPoint();

		openOffsetView(drive); // offline: no offset view
		assertEquals(drive.getString(StringResources.TD_no_zoom_ohne_internet),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.toast_text)).getText());
		touch(drive, 0.25f, 0.5f);
		assertEquals(start.getLongitudeE6(), drive.leftProfile.getGeoPoint().getLongitudeE6());

		mobileConnected();
		openOffsetView(drive);
		touch(drive, 0.25f, 0.5f); // left arrow
		touch(drive, 0.5f, 0.1f); // up arrow
		GeoPoint shifted = drive.leftProfile.getGeoPoint();
		assertEquals(start.getLatitudeE6() + 10, shifted.getLatitudeE6());
		assertEquals(start.getLongitudeE6() - 10, shifted.getLongitudeE6());

		// the offset is kept: the track opens shifted
		GeoPoint reopened = TestTracks.open(row).leftProfile.getGeoPoint();
		assertEquals(shifted.getLatitudeE6(), reopened.getLatitudeE6());
		assertEquals(shifted.getLongitudeE6(), reopened.getLongitudeE6());
	}

	/** The mobile network connects: TrackDrive goes online. */
	static void mobileConnected() {
		Context app = RuntimeEnvironment.getApplication();
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The options menu's entry "Track verschieben" (ClickPref clicked = pref_td_options_track_offset). */
	static void openOffsetView(TrackDrive drive) {
		drive.findViewById(ViewIds.bbb_settings).performClick();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(drive).getNextStartedActivity()).setup().get();
		ListView list = menu.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at the given fractions of the screen. */
	static void touch(TrackDrive drive, float x, float y) {
		x *= TrackDrivePaints.screenWidth;
		y *= TrackDrivePaints.screenHeight;
		drive.drawLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		drive.drawLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
