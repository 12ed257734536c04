package com.valdatia.trackdrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.google.android.maps.GeoPoint;
import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;
import com.valdatia.trackdrivelite.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystem;

/**
 * Recordings as the user starts them: a tile of the start screen, then GPS fixes and G-sensor
 * samples through Robolectric's LocationManager and SensorManager. The app's classes are
 * instrumented so that their clock (System.currentTimeMillis) is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", instrumentedPackages = "com.valdatia", shadows = Recording.Place.class)
abstract class Recording {

	/** The geocoder's answer: every place is "Musterstadt". */
	@Implements(Geocoder.class)
	public static class Place {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			Address a = new Address(Locale.GERMANY);
			a.setLocality("Musterstadt");
			return Arrays.asList(a);
		}
	}

	final Application app = RuntimeEnvironment.getApplication();
	final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	final SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	ActivityController<TrackDrive> controller;
	GeoPoint last;

	/**
	 * One storage folder for all tests, emptied before each: MarkerDatabase fixes its path when the
	 * class loads, as on a device, where the folder never moves.
	 */
	static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "recording-storage-" + ProcessHandle.current().pid());

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	/** Storage mounted with about 2 GB free, GPS on, an accelerometer. */
	@Before
	public void setUpDevice() {
		delete(STORAGE);
		new File(STORAGE, "DriveDeck").mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(sm).addSensor(accel);
		runStartedServices();
	}

	/** Android runs the services the app started (TD_GPS_App: GService and TtSService). */
	@SuppressWarnings("unchecked")
	void runStartedServices() {
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			try {
				Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A device with a back camera that focuses and records. */
	static void camera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
		camera.setParameters(parameters);
		camera.release();
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
	}

	/** Taps a tile of a new start screen and returns the screen. */
	static TrackDriveAuswahlScreen tapTile(int tile) {
		TrackDriveAuswahlScreen screen = Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup().get();
		View panel = screen.findViewById(R.id.TDMenuPanel);
		float x = (3 * tile + 1.5f) * panel.getWidth() / 12f, y = 0.3f * panel.getHeight();
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		return screen;
	}

	/** Taps the tile and starts TrackDrive as Android does; a video view gets its surface. */
	TrackDrive startRecording(int tile) {
		controller = Robolectric.buildActivity(TrackDrive.class, shadowOf(tapTile(tile)).getNextStartedActivity()).setup();
		runStartedServices();
		VideoView video = (VideoView) controller.get().findViewById(ViewIds.videoView);
		shadowOf(video).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
		return controller.get();
	}

	void drive(int seconds, float speed, float lateral) {
		drive(seconds, speed, lateral, 0);
	}

	/** Drives north at the given speed (m/s): a GPS fix a second, a G-sensor sample every 200 ms. */
	void drive(int seconds, float speed, float lateral, float longitudinal) {
		for (int s = 0; s < seconds; s++) {
			for (int k = 0; k < 5; k++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
				shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
						.setValues(new float[] { -lateral, lateral, longitudinal }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			}
			Location l = new Location(LocationManager.GPS_PROVIDER);
			l.setLatitude(48.0 + ShadowSystem.currentTimeMillis() % 1000000 * 1e-9 * speed);
			l.setLongitude(11.0);
			l.setAccuracy(10);
			l.setSpeed(speed);
			l.setTime(ShadowSystem.currentTimeMillis());
			l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			shadowOf(lm).simulateLocation(l);
			last = new GeoPoint((int) (l.getLatitude() * 1E6), 11000000);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The texts and bitmaps the draw layer draws. */
	static List<Object> drawn(TrackDrive drive) {
		final List<Object> drawn = new ArrayList<Object>();
		drive.drawLayer.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint p) {
				drawn.add(text);
			}

			@Override
			public void drawBitmap(Bitmap b, float x, float y, Paint p) {
				drawn.add(b);
			}
		});
		return drawn;
	}
}
