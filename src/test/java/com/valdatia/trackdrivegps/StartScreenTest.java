/*
 * Builds the start screen anew before each test and checks its header, clock and status icons as
 * battery broadcasts, GPS locations and network states arrive. It also covers the rename dialog,
 * the exit and back dialogs, sliding across tiles, queued popups and the case without storage.
 * Events are sent through Robolectric shadows, and the main looper is then idled so the screen's
 * listeners have run before an icon or text is read. icon returns the resource id a view's
 * drawable was created from. The location helper first moves the clock one second, so the timing
 * of the GPS states matches one location per second.
 */
package com.valdatia.trackdrivegps;

import static com.valdatia.TestScreen.tapTile;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatia.AppTest;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrivelite.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The start screen with its status bar, renaming the car, the exit. */
public class StartScreenTest extends AppTest {

	/**
	 * The shadowed service through which the location helper sends GPS locations and switches the
	 * provider.
	 */
	private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	private ActivityController<TrackDriveAuswahlScreen> controller;
	private TrackDriveAuswahlScreen screen;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the screen's receivers and listeners are
		// registered before any test sends events.
		controller = Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup();
		screen = controller.get();
	}

	private int icon(int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Sends the battery status and percentage; the idle lets the screen's receiver update the icon
	 * and text before they are read.
	 */
	private void battery(int status, int level) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_LEVEL, level));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A GPS fix a second after the last (the tracker asks for one a second). */
	private void fix(float accuracy) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48);
		fix.setLongitude(11);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// With accuracy 0 the location carries no accuracy at all, which the screen shows as red.
		if (accuracy > 0) fix.setAccuracy(accuracy);
		shadowOf(locations).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startScreenShowsCarClockAndFollowingStatusIcons() {
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(screen.getString(R.string.default_car_name), text(R.id.header_title));
		assertFalse(text(R.id.uhrzeit).isEmpty());
		battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 55);
		assertEquals("55%", text(R.id.battery_level));
		// A 55 % battery that is discharging shows the 60 icon.
		assertEquals(R.drawable.battery_60, icon(R.id.battery));
		assertEquals(R.drawable.gps_status_rot, icon(R.id.gps));
		fix(10);
		assertEquals(R.drawable.gps_status_gruen, icon(R.id.gps));
		mobile(NetworkInfo.State.DISCONNECTED);
		assertEquals(R.drawable.mo_internet_status_rot, icon(R.id.internet));
		mobile(NetworkInfo.State.CONNECTED);
		assertEquals(R.drawable.mo_internet_status_gruen, icon(R.id.internet));
	}

	@Test
	public void batteryIconByChargingState() {
		battery(BatteryManager.BATTERY_STATUS_CHARGING, 39);
		// Charging at 39 % shows charged_40. Full at 50 % shows charged_100, so the full status
		// decides over the level.
		assertEquals(R.drawable.battery_charged_40, icon(R.id.battery));
		battery(BatteryManager.BATTERY_STATUS_FULL, 50);
		assertEquals("50%", text(R.id.battery_level));
		assertEquals(R.drawable.battery_charged_100, icon(R.id.battery));
	}

	@Test
	public void gpsIconByAccuracyTimeoutAndProvider() {
		fix(10);
		// A location without accuracy gives red, 100 gives yellow and 10 gives green; three
		// seconds with no location fall back to red.
		fix(0);
		assertEquals(R.drawable.gps_status_rot, icon(R.id.gps));
		fix(100);
		assertEquals(R.drawable.gps_status_gelb, icon(R.id.gps));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.gps_status_rot, icon(R.id.gps));
		fix(10);
		// Turning the provider off makes the icon red even right after a good location.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.gps_status_rot, icon(R.id.gps));
		// switched on again: no fix yet, the old one does not count
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.gps_status_rot, icon(R.id.gps));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void slidingOntoAnEarlierTileLeavesNoTileLit() {
		View panel = screen.findViewById(R.id.TDMenuPanel);
		Bitmap before = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(before));
		// Touch points at 7.5/12 and 1.5/12 of the panel's width and 30 % of its height; the press
		// starts on one tile and ends on an earlier one.
		float y = 0.3f * panel.getHeight(), archive = 7.5f * panel.getWidth() / 12f, track = 1.5f * panel.getWidth() / 12f;
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, archive, y, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, track, y, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, track, y, 0));
		Bitmap after = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(after));
		// Pixel equality with the untouched panel shows that no tile stays highlighted after the
		// slide.
		assertTrue("every caption back in white", before.sameAs(after));
	}

	@Test
	public void wifiShowsTheInternetIcon() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// With WiFi connection info set and mobile data down, the icon is internet_status_gruen
		// rather than the mobile variant.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(wifi).setConnectionInfo(info);
		mobile(NetworkInfo.State.DISCONNECTED);
		assertEquals(R.drawable.internet_status_gruen, icon(R.id.internet));
	}

	@Test
	public void renameTheCar() {
		screen.findViewById(R.id.header_title).performClick();
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// the field draws its text in the dialog's own text colour, so the name shows on it
		TypedArray theme = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.editTextColor });
		// The field's text colour must equal the dialog theme's editTextColor, read with 0 as the
		// default.
		assertEquals(theme.getColor(0, 0), ((EditText) shadowOf(dialog).getView()).getCurrentTextColor());
		((EditText) shadowOf(dialog).getView()).setText("Rennwagen");
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Rennwagen", text(R.id.header_title));
		// The name is stored under "tdlite fzgname" and is also passed on to the primary settings.
		assertEquals("Rennwagen", prefs.getString("tdlite fzgname", null));
		assertEquals("Rennwagen", AppState.getPrimarySettings().getDisplayName());
	}

	@Test
	public void cancelledOrUnchangedNameKeepsTheOld() {
		String old = text(R.id.header_title);
		screen.findViewById(R.id.header_title).performClick();
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Rennwagen");
		// Cancelling discards the typed name.
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(old, text(R.id.header_title));
		screen.findViewById(R.id.header_title).performClick();
		// OK with the unchanged name writes no preference at all.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.contains("tdlite fzgname"));
		assertEquals(old, text(R.id.header_title));
	}

	@Test
	public void exitTileAsksAndOkFinishes() {
		// Tile 3 opens the exit dialog, titled with tx_beenden.
		tapTile(screen, 3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(screen.getString(R.string.tx_beenden), ((TextView) dialog.findViewById(IdRes.title)).getText().toString());
		dialog.findViewById(IdRes.positiveButton).performClick();
		assertTrue(screen.isFinishing());
		// Pausing the finishing screen marks the app as no longer active.
		controller.pause();
		assertFalse(AppState.isActive());
	}

	@Test
	public void backAsksAndAbbrechenStays() {
		screen.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The negative button closes the dialog and keeps the screen running.
		dialog.findViewById(IdRes.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void queuedMessagesLeaveWithTheScreen() {
		// Two taps on tile 0 queue two messages; after 200 ms the first popup shows. Pausing must
		// hide it and not bring up the second, so the latest popup is still the first.
		tapTile(screen, 0);
		tapTile(screen, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		PopupWindow first = shadowOf((android.app.Application) app).getLatestPopupWindow();
		assertTrue(first.isShowing());
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertSame(first, shadowOf((android.app.Application) app).getLatestPopupWindow());
		assertFalse(first.isShowing());
	}

	@Test
	public void withoutStorageNoTileRunsNotEvenExit() {
		// With external storage removed, even tile 3 shows the storage toast instead of the exit
		// dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tapTile(screen, 3);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(screen.getString(R.string.massenspeicher_deaktivieren), toast());
	}
}
