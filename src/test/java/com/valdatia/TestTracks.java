package com.valdatia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.gservice.GService;
import com.valdatia.trackdrive.TrackDrive;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Saved tracks for tests, made as the app makes them: TrackDrive records GPS fixes and G-sensor
 * samples (through Robolectric's LocationManager and SensorManager) and saves through
 * TrackData.save / ArchiveTask; a saved track opens as the archive opens it (TrackLoadTask).
 * A test class that records needs {@code @Config(instrumentedPackages = "com.valdatia")}: the
 * recorder takes G-sensor samples on a 200 ms grid of System.currentTimeMillis(), which then
 * follows Robolectric's clock (idleFor) instead of the wall clock.
 */
public final class TestTracks {

	/** Storage mounted with 400 MB free, GPS on, an accelerometer, GService started as TD_GPS_App starts it. */
	public static void prepare() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		if (GService.getInstance() == null) Robolectric.buildService(GService.class).create().startCommand(0, 1);
	}

	/** Starts a recording (tile 1's "novideo" start) and returns the TrackDrive. */
	public static ActivityController<TrackDrive> startRecording() {
		prepare();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDrive.class).putExtra("novideo", true);
		return Robolectric.buildActivity(TrackDrive.class, intent).setup();
	}

	/**
	 * Drives the given seconds, one GPS fix and one G-sensor sample a second: north, a right turn
	 * of 90° from second 15 to 25, then east; 10 m/s rising to 20 m/s (72 km/h) by second 15,
	 * falling to 12 m/s at the end; altitude 300 m rising 1 m a second; 3 m/s² lateral in the turn.
	 */
	public static void drive(int seconds) {
		Context app = RuntimeEnvironment.getApplication();
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		double lat = 48.0, lon = 11.0;
		long time = System.currentTimeMillis();
		for (int i = 0; i < seconds; i++) {
			double speed = i < 15 ? 10 + i * 10 / 15.0 : 20 - (i - 15) * 8.0 / Math.max(1, seconds - 16);
			double heading = Math.min(90, Math.max(0, (i - 15) * 9));
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(lat);
			fix.setLongitude(lon);
			fix.setAltitude(300 + i);
			fix.setSpeed((float) speed);
			fix.setBearing((float) heading);
			fix.setAccuracy(10);
			fix.setTime(time);
			fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			shadowOf(locations).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			float lateral = heading > 0 && heading < 90 ? 3 : 0;
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {-lateral, lateral, 0}).build());
			time += 1000;
			lat += speed * Math.cos(Math.toRadians(heading)) / 111320;
			lon += speed * Math.sin(Math.toRadians(heading)) / (111320 * Math.cos(Math.toRadians(lat)));
		}
	}

	/** Runs the main looper until the condition holds (background tasks run on their own threads), at most 10 s. */
	public static void await(BooleanSupplier condition) {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean() && System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** Records a drive of the given seconds, saves it ("Track speichern") and returns its TD_Tracks row. */
	public static ContentValues record(int seconds) {
		ActivityController<TrackDrive> recording = startRecording();
		TrackDrive drive = recording.get();
		drive(seconds);
		drive.saveTrack();
		await(drive::isFinishing);
		assertTrue("track saved and closed", drive.isFinishing());
		recording.pause().stop().destroy();
		// the next track gets another minute in its name
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		return (ContentValues) new TrackDatabase().getAllTracks().get(0);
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
		await(() -> drive.leftProfile != null || drive.isFinishing());
		return drive;
	}
}
