package com.valdatia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.VideoView;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.ViewIds;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Recordings as the user makes them: a tile of the start screen starts TrackDrive, then GPS fixes
 * and G-sensor samples come through Robolectric's LocationManager and SensorManager; a recording
 * is saved as "Track speichern" saves it (TrackData.save / ArchiveTask) and opens as the archive
 * opens it (TrackLoadTask).
 */
public final class TestTracks {

	/** The geocoder's answer for a test class that names it in its shadows: every place is "Musterstadt". */
	@Implements(Geocoder.class)
	public static class Place {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			Address a = new Address(Locale.GERMANY);
			a.setLocality("Musterstadt");
			return Arrays.asList(a);
		}
	}

	private static double lat, lon;
	/** Where the last fix was. */
	public static GeoPoint last;

	/** Storage with about 2 GB free, GPS on, an accelerometer. */
	public static void prepare() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** A device with a back camera that focuses and records. */
	public static void camera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
		camera.setParameters(parameters);
		camera.release();
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
	}

	/** Taps the tile (0: track, 1: video track) of a new start screen and starts TrackDrive as Android does; a video view gets its surface. */
	public static ActivityController<TrackDrive> startRecording(int tile) {
		prepare();
		ActivityController<TrackDrive> recording = Robolectric.buildActivity(TrackDrive.class, shadowOf(TestScreen.tapTile(tile)).getNextStartedActivity()).setup();
		AppTest.runStartedServices();
		VideoView video = (VideoView) recording.get().findViewById(ViewIds.videoView);
		shadowOf(video).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
		lat = 48.0;
		lon = 11.0;
		return recording;
	}

	public static void drive(int seconds, float speed, float lateral) {
		drive(seconds, speed, lateral, 0);
	}

	/** Drives north at the given speed (m/s), lateral and longitudinal acceleration (m/s²). */
	public static void drive(int seconds, float speed, float lateral, float longitudinal) {
		for (int s = 0; s < seconds; s++) second(speed, 0, 0, lateral, longitudinal);
	}

	/**
	 * Drives the given seconds: north, a right turn of 90° from second 15 to 25, then east; 10 m/s
	 * rising to 20 m/s (72 km/h) by second 15, falling to 12 m/s at the end; altitude 300 m rising
	 * 1 m a second; 3 m/s² lateral in the turn.
	 */
	public static void drive(int seconds) {
		for (int i = 0; i < seconds; i++) {
			double heading = Math.min(90, Math.max(0, (i - 15) * 9));
			second(i < 15 ? 10 + i * 10 / 15.0 : 20 - (i - 15) * 8.0 / Math.max(1, seconds - 16), heading, 300 + i, heading > 0 && heading < 90 ? 3 : 0, 0);
		}
	}

	/** One second: a G-sensor sample every 200 ms, then a GPS fix, from which the drive goes on at the speed (m/s) and heading. */
	private static void second(double speed, double heading, double altitude, float lateral, float longitudinal) {
		Context app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		for (int k = 0; k < 5; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] { -lateral, lateral, longitudinal }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		}
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setAltitude(altitude);
		fix.setSpeed((float) speed);
		fix.setBearing((float) heading);
		fix.setAccuracy(10);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		last = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
		shadowOf(Looper.getMainLooper()).idle();
		lat += speed * Math.cos(Math.toRadians(heading)) / 111320;
		lon += speed * Math.sin(Math.toRadians(heading)) / (111320 * Math.cos(Math.toRadians(lat)));
	}

	public static ContentValues record(int seconds) {
		return record(0, seconds);
	}

	/** Records a drive of the given seconds from the tile, saves it ("Track speichern") and returns its TD_Tracks row. */
	public static ContentValues record(int tile, int seconds) {
		ActivityController<TrackDrive> recording = startRecording(tile);
		TrackDrive drive = recording.get();
		drive(seconds);
		drive.saveTrack();
		AppTest.await(drive::isFinishing);
		assertTrue("track saved and closed", drive.isFinishing());
		recording.pause().stop().destroy();
		// the next track gets another minute in its name
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		return (ContentValues) new TrackDatabase().getAllTracks().get(0);
	}

	/** The folder of a saved track. */
	public static File folder(ContentValues row) {
		return new File(Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir + row.getAsString("filename"));
	}

	/** Opens a saved track with the extras the archive sends and waits for TrackLoadTask. */
	public static TrackDrive open(ContentValues row) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDrive.class)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("gotFile", true).putExtra("parcel", row);
		return open(intent);
	}

	/** Starts TrackDrive with the intent the archive started (shadowOf(archive).getNextStartedActivity()) and waits for TrackLoadTask. */
	public static TrackDrive open(Intent intent) {
		TrackDrive drive = Robolectric.buildActivity(TrackDrive.class, intent).setup().get();
		AppTest.await(() -> drive.startCursor != null || drive.isFinishing());
		return drive;
	}
}
