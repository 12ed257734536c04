/*
 * Drives the G-sensor calibration screen under Robolectric from start to finish. Setup reaches
 * Kalib through the start screen's settings menu. Each test then feeds shadowed accelerometer
 * events and simulated taps to walk it through its flat and upright steps. Outcomes are read from
 * the latest toast, from whether Kalib is finishing and from the shared preferences. The first
 * test also adds a listener to the running GService, to check that later samples arrive corrected
 * by the stored offsets.
 */
package com.valdatia.gservice;

import static com.valdatia.TestScreen.choose;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valdatia.AppTest;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.gservice.kalib.Kalib;
import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;
import com.valdatia.trackdrivelite.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** G-sensor calibration from the settings menu, with accelerometer events from the SensorManager. */
public class CalibrationTest extends AppTest {

	/**
	 * One sensor instance is both added to the device in setup and named in every event that
	 * samples() sends, so all events come from the sensor the device reports.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private GService gService;
	private Kalib kalib;

	/** The device has an accelerometer; the GService the app started runs; menu entry to Kalib. */
	@Before
	public void openCalibrationFromMenu() {
		// The accelerometer is added before any screen is built, so anything that looks it up
		// during setup already finds it.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		// GService is taken from its singleton instead of being built here; the first test later
		// attaches a listener to this same instance.
		gService = GService.getInstance();

		TrackDriveAuswahlScreen screen = Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup().get();
		screen.findViewById(R.id.bt_Einstellungen).performClick();
		// choose() picks the menu entry by its label text, from the MenuActivity started by the
		// settings button.
		MenuActivity menu = choose(shadowOf(screen).getNextStartedActivity(), screen.getString(R.string.kalib_menu));
		Intent started = shadowOf(menu).getNextStartedActivity();
		// The menu entry must start Kalib; its intent is then passed on so Kalib is built the way
		// Android would start it.
		assertEquals(Kalib.class.getName(), started.getComponent().getClassName());
		kalib = Robolectric.buildActivity(Kalib.class, started).setup().get();
	}

	/** Accelerometer samples: quer on the transverse axis (either mapping of GService), laengs on the third. */
	private void samples(int count, float quer, float laengs) {
		// For example, samples(30, 0.3F, 9.7F) sends thirty identical events of {-0.3, 0.3, 9.7}
		// as x, y and z.
		for (int i = 0; i < count; i++)
			shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] { -quer, quer, laengs }).build());
	}

	private void tap() {
		// Both events share t as their down time, and the up event comes 50 ms later, so Kalib
		// sees one short tap at (100, 100).
		long t = SystemClock.uptimeMillis();
		kalib.findViewById(ViewIds.kalibScreen).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		kalib.findViewById(ViewIds.kalibScreen).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	@Test
	public void holdingStillThroughBothStepsStoresTheCalibrationThatGServiceApplies() {
		samples(30, 0.3F, 9.7F); // step 1: lying flat, held still, as its text asks
		assertTrue(kalib.getString(ResourceIds.kalib_text_1).contains("flach") && kalib.getString(ResourceIds.kalib_text_2).contains("aufrecht"));
		tap();
		// Measuring starts only after the tap; the test feeds 211 still samples before it expects
		// the step's success toast.
		samples(211, 0.3F, 9.7F);
		assertEquals(kalib.getString(ResourceIds.kalib_text_erfolg1), toast());
		samples(30, 0.3F, 0.5F); // step 2: upright, held still
		tap();
		samples(211, 0.3F, 0.5F);
		assertEquals(kalib.getString(ResourceIds.kalib_text_erfolg2), toast());
		assertTrue(kalib.isFinishing());
		// The stored longitudinal offset is gravity minus the flat reading: 9.80665 - 9.7 =
		// 0.10665. The transverse offset is the 0.3 reading negated, -0.3.
		assertEquals(9.80665F - 9.7F, prefs.getFloat("GService_kalib_langs", 0), 1e-4);
		assertEquals(-0.3F, prefs.getFloat("GService_kalib_quer", 0), 1e-4);

		final double[] tilt = new double[2];
		// A lambda cannot assign local variables, so the listener writes the latest corrected
		// values into this array.
		gService.addListener((laengs, quer) -> { tilt[0] = laengs; tilt[1] = quer; });
		samples(21, 0.3F, 9.7F);
		// A flat sample of 9.7 now reads 9.7 + 0.10665 = 9.80665, and the transverse 0.3 reads 0.3
		// - 0.3 = 0.
		assertEquals(9.80665, tilt[0], 1e-4);
		assertEquals(0, tilt[1], 1e-4);
	}

	@Test
	public void tapOutOfPositionOrMovingDuringAStepStoresNothing() {
		samples(30, 0.3F, 0.5F); // upright: not the position of step 1
		tap();
		// Tapping in step 1 while upright is rejected with the position toast, and no measuring
		// starts.
		assertEquals(kalib.getString(ResourceIds.kalib_text_lage_toast), toast());
		samples(30, 0.3F, 9.7F);
		tap();
		samples(100, 0.3F, 9.7F);
		// One sample at 12 instead of 9.7, arriving mid-measurement, aborts the step.
		samples(1, 0.3F, 12F); // a jolt
		assertEquals(kalib.getString(ResourceIds.kalib_text_abbruch), toast());
		// Even the full 211 still samples after the abort do not complete the step, because a new
		// tap would be needed.
		samples(211, 0.3F, 9.7F);
		// The default 0 comes back only because no calibration value was written.
		assertEquals(0F, prefs.getFloat("GService_kalib_langs", 0), 0);
		assertFalse(kalib.isFinishing());
	}
}
