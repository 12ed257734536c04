/*
 * Exercises recording from the start screen's first two tiles under Robolectric, with the
 * TestTracks.Place shadow configured. Each test starts TrackDrive through startRecording(tile) and
 * feeds GPS positions with drive(count, speed in m/s, lateral[, braking]); here 25 m/s is 90 km/h
 * and 10 m/s is 36 km/h. The tests then inspect the session, its event overlay, what was drawn and
 * the text the TextToSpeech shadow last spoke. Other tests check the refusals before recording:
 * too little storage, GPS off and no camera. One more checks that a video view smaller than every
 * camera preview still records with a single camera.
 */
package com.valdatia.trackdrive;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.maps.MapView;
import com.valdatia.AppTest;
import com.valdatia.TestTracks;
import com.valdatia.commons.IdRes;
import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;
import com.valdatia.trackdrivelite.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Recording a track (tile 1) and a video track (tile 2). */
@Config(shadows = TestTracks.Place.class)
public class RecordingTest extends AppTest {

	@Before
	public void device() {
		// prepare() comes from the statically imported test helpers and readies the device before
		// each test.
		prepare();
	}

	static String spoken() {
		// Returns the latest text of the most recent TextToSpeech instance. It gives null after
		// clearLastSpokenText, which the tests use to prove that nothing was announced.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tile1RecordsFollowsTheMapAndAnnouncesEvents() {
		// Turns on the speed assistant so that a speed peak is announced, not just detected.
		prefs.edit().putBoolean("pref_td_fhrassist_Geschwindigkeit", true).commit();
		TrackDrive drive = startRecording(0).get();
		assertFalse(drive.session.archived);
		assertFalse(drive.session.hasVideo);
		MapView map = (MapView) drive.findViewById(ViewIds.mapView);

		drive(2, 25, 0); // the start message fits its one line (MessageOverlay: 7 % of the height, centred)
		String message = drive.getString(StringResources.aufnahmeStartetSobaldBlaBla);
		Paint line = new Paint();
		line.setTextSize(0.07f * TrackDrivePaints.screenHeight);
		// Both conditions sit in one assertion: the message was among the drawn texts, and its
		// width at 7 % of the screen height is below the screen width.
		assertTrue(texts(drive).contains(message) && line.measureText(message) < TrackDrivePaints.screenWidth);
		drive(6, 25, 0); // 90 km/h: the map follows the fixes, zoomed out
		// Projecting the last recorded position gives the map's centre pixel (width / 2, height /
		// 2), so the map is centred on it.
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2), map.getProjection().toPixels(last, new Point()));
		assertEquals(17, map.getZoomLevel());
		int size = drive.session.getSize();
		assertTrue(size > 5);
		// The session description is the place name that this class's configured Place shadow
		// supplies.
		assertEquals("Musterstadt", drive.session.description);

		drive(1, 10, 0); // slower: the speed peak is an event, shown and spoken
		// Slowing from 25 to 10 m/s marks the earlier speed as a peak, which becomes the overlay's
		// first event.
		Event speed = drive.session.overlay.events.get(0);
		assertEquals(Event.SPEED, speed.getType());
		// The spoken text is the event's formatted value with its decimal point replaced by a
		// comma.
		assertEquals(speed.formatValue().replace(".", ","), spoken());
		assertTrue(drawn(drive).contains(speed.getValueText()));

		drive(3, 10, 0); // 36 km/h: zoomed in; the live view again
		assertEquals(18, map.getZoomLevel());
		assertTrue(drive.session.getSize() > size);
		List<Object> shown = drawn(drive);
		// The recording indicator is a filled circle, U+25CF, followed by REC.
		assertTrue(shown.contains("\u25cf REC"));
		assertTrue(shown.contains(drive.getString(StringResources.TD_Livemode)));
		assertTrue(shown.contains(TrackDrivePaints.positionArrowBitmap));
	}

	@Test
	public void onlyEnabledEventsAreAnnouncedAndSpeechOffIsSilent() {
		// Only the lateral-acceleration announcement is enabled, so the braking event below is
		// detected but must stay silent.
		prefs.edit().putBoolean("pref_td_fhrassist_Querbeschleunigung", true).commit();
		TrackDrive drive = startRecording(0).get();
		drive(4, 10, 0);
		drive(1, 10, 15); // a lateral peak: enabled
		drive(4, 10, 0);
		Event lateral = drive.session.overlay.events.get(0);
		assertEquals(Event.PEAK, lateral.getType());
		assertEquals(lateral.formatValue().replace(".", ","), spoken());

		// Clearing the last spoken text lets the null check below prove that the braking event was
		// not spoken.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
		// The fourth argument makes this position a braking one rather than a lateral one.
		drive(1, 10, 0, 15); // braking: detected, not enabled
		drive(4, 10, 0);
		assertEquals(Event.NEG_LEVEL, drive.session.overlay.events.get(1).getType());
		assertNull(spoken());
		assertTrue(drawn(drive).contains("\u25cf REC"));

		drive.findViewById(ViewIds.bbb_speaker).performClick(); // speech off
		drive(1, 10, 15);
		drive(4, 10, 0);
		// Three events so far: the lateral peak, the braking and this second lateral peak. With
		// speech off, the third is drawn but not spoken.
		assertEquals(3, drive.session.overlay.events.size());
		assertNull(spoken());
		assertTrue(drawn(drive).contains(drive.session.overlay.events.get(2).getValueText()));
	}

	/** TrackDrive shuts the speech service down when it ends; the next drive speaks all the same. */
	@Test
	public void secondDriveStillSpeaks() {
		prefs.edit().putBoolean("pref_td_fhrassist_Geschwindigkeit", true).commit();
		// The first TrackDrive goes through its whole end of life before the second starts. Eight
		// positions at 90 km/h followed by two at 36 km/h then give the second drive a speed peak
		// to speak.
		startRecording(0).pause().stop().destroy();
		TrackDrive drive = startRecording(0).get();
		drive(8, 25, 0);
		drive(2, 10, 0);
		assertEquals(drive.session.overlay.events.get(0).formatValue().replace(".", ","), spoken());
	}

	@Test
	public void recordingNeedsSpaceAndGps() {
		// Robolectric's StatFs uses 4096-byte blocks, so 40000 available blocks are 163,840,000
		// bytes, too little for the tile to start.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 40000, 40000); // 156 MB
		TrackDriveAuswahlScreen screen = tapTile(0);
		// A refused tile starts no activity, and the storage message appears in a popup instead.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The popup shows after a delay; advancing the main looper by 200 ms lets it appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertEquals(screen.getString(R.string.meldung_speicherplatz), ((TextView) popup.getContentView().findViewById(IdRes.max_popup_text)).getText());

		// 500000 available blocks, about 2 GB, pass the storage check, so GPS is the next thing
		// checked.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		screen = tapTile(0);
		assertNull(shadowOf(screen).getNextStartedActivity());
		Dialog gps = ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.gps_akt), ((TextView) gps.findViewById(IdRes.title)).getText());
		gps.findViewById(IdRes.positiveButton).performClick();
		// The dialog's positive button sends the user to the system location settings.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
	}

	@Test
	public void tile2RecordsVideoBesideTheTrack() {
		camera();
		TrackDrive drive = startRecording(1).get();
		assertTrue(drive.session.hasVideo);
		// The recording sink's time stays 0 until the first position arrives.
		assertEquals(0, drive.session.recordingSink.getTime());
		drive(6, 10, 0); // the first fix starts the video
		assertTrue(drive.session.getSize() > 5);
		// A time other than 0 shows that the video recording started.
		assertNotEquals(0, drive.session.recordingSink.getTime());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** The camera's previews are all bigger than the video view, which then reports a second size: one camera, and the video runs. */
	@Test
	public void videoViewSmallerThanThePreviewsAndResized() throws ReflectiveOperationException {
		camera();
		// Before TrackDrive opens the camera, its preview sizes are replaced by 1280 x 720 alone.
		// The camera is then released so TrackDrive can open it.
		Camera device = Camera.open();
		Camera.Parameters parameters = device.getParameters();
		shadowOf(parameters).initSupportedPreviewSizes();
		shadowOf(parameters).addSupportedPreviewSize(1280, 720);
		device.setParameters(parameters);
		device.release();
		TrackDrive drive = startRecording(1).get();
		Camera open = openCamera(drive);
		// The surface now reports 640 x 320, smaller than the only preview size. The check that
		// follows requires the camera already open to be kept rather than a new one opened.
		shadowOf((VideoView) drive.findViewById(ViewIds.videoView)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 320);
		assertSame(open, openCamera(drive));
		drive(6, 10, 0);
		assertNotEquals(0, drive.session.recordingSink.getTime());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** The camera the video recorder holds. */
	static Camera openCamera(TrackDrive drive) throws ReflectiveOperationException {
		Object holder = drive.session;
		// Walks session.videoController.recorder.camera one private field at a time. A renamed
		// field throws NoSuchFieldException.
		for (String name : new String[] { "videoController", "recorder", "camera" }) {
			// getDeclaredField looks only at fields declared by the object's own runtime class,
			// not at inherited ones.
			Field field = holder.getClass().getDeclaredField(name);
			field.setAccessible(true);
			holder = field.get(holder);
		}
		return (Camera) holder;
	}

	@Test
	public void withoutCameraNoVideoTrack() {
		// Without camera() the device reports no camera, so tile 2 refuses and only toasts.
		TrackDriveAuswahlScreen screen = tapTile(1);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(screen.getString(R.string.TD_no_camera_device), toast());
	}
}
