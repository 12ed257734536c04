/*
 * Keeps the user's display-unit choices for speed, rpm, altitude, distance, time, torque, power,
 * both acceleration axes, throttle, gear and fuel consumption. It builds one unit object per
 * quantity and publishes it under several field names and in static slots of Units and AppState.
 * Unit objects store a choice through putIntPref and apply it in loadUnit. The constructor
 * registers this object as preference listener and then calls reloadAll; afterwards
 * onSharedPreferenceChanged reloads only the object tied to the changed key. The static helpers
 * round values for value text, axis labels and scale maxima.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;

import com.valdatia.commons.app.AppState;
import com.valdatia.commons.display.units.Units;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Klasse die sich um Settings kuemmert
 * 
 * 
 */
public final class SettingsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * The patterns give whole numbers, one and two fraction digits; DecimalFormat built from a
	 * pattern uses the default locale's decimal separator.
	 */
	static final DecimalFormat FORMAT_NO_DECIMALS = new DecimalFormat("0");
	static final DecimalFormat formatOneDecimal = new DecimalFormat("0.0");
	static final DecimalFormat FORMAT_TWO_DECIMALS = new DecimalFormat("0.00");

	/**
	 * The unit objects read their own key from this store and write to it through putIntPref.
	 */
	protected SharedPreferences prefs;

	// in welcher Sprache ist das Handy eingestellt == deutsch?
	protected boolean germanLocale;

	/** Einstellungen zu den jeweiligen Anzeigewerten **/
	public final SpeedUnit speed, speedUnit, speedFormat;
	public final RotationFormat rpm, rpmUnit;
	public final AltitudeUnit altitudeUnit, altitude;
	public final TripUnit trip, distance, distanceUnit, partialDistance, secondaryFormat;
	public final TimeFormat timeFormat, time;
	public final TorqueUnit torque, torqueFormat;
	public final PowerUnit power, dropUnit, powerFormat;
	public final LongitudinalAccelUnit longitudinalAccel, longitudinalUnit, levelUnit, accelerationY, acceleration, shortAcceleration;
	public final LateralAccelUnit lateralAccel, accelUnit, peakUnit, accelerationX;
	public final ThrottleFormat throttleFormat, throttle;
	public final GearFormat gear;
	public final ConsumptionUnit fuelConsumption, fuel;

	public SettingsManager(SharedPreferences prefs, Context c) {
		this.prefs = prefs;

		// Only the exact de_DE or plain de locales count, so de_AT or de_CH get the non-German
		// defaults, as TorqueUnit then picks pound-feet.
		if (Locale.getDefault().equals(Locale.GERMANY) || Locale.getDefault().equals(Locale.GERMAN))
			germanLocale = true;
		else
			germanLocale = false;

		// Ein Objekt je Groesse; in seiner Zeile stehen alle Namen, unter denen Aufrufer es erreichen.
		speed = speedUnit = speedFormat = Units.speed = AppState.speedUnit = new SpeedUnit(this, c);
		rpm = rpmUnit = Units.rpm = AppState.rpmUnit = new RotationFormat(this, c);
		altitude = altitudeUnit = Units.altitude = AppState.altitudeUnit = new AltitudeUnit(this, c);
		trip = distance = distanceUnit = partialDistance = secondaryFormat = Units.distance = AppState.distanceUnit = new TripUnit(this, c);
		// TimeFormat gets no Context and is not published to Units or AppState.
		timeFormat = time = new TimeFormat(this);
		torque = torqueFormat = Units.torque = new TorqueUnit(this, c);
		power = dropUnit = powerFormat = Units.power = AppState.powerUnit = new PowerUnit(this, c);
		longitudinalAccel = longitudinalUnit = levelUnit = accelerationY = acceleration = shortAcceleration = Units.acceleration
				= AppState.accelerationUnit = AppState.gForceUnit = new LongitudinalAccelUnit(this, c);
		lateralAccel = accelUnit = peakUnit = accelerationX = Units.force = AppState.lateralAccelUnit = new LateralAccelUnit(this, c);
		throttleFormat = throttle = Units.throttle = AppState.throttleUnit = new ThrottleFormat(this, c);
		gear = Units.gear = AppState.gearUnit = new GearFormat(this, c);
		// Fuel consumption is published to AppState only, not to Units.
		fuelConsumption = fuel = AppState.fuelUnit = new ConsumptionUnit(this, c);

		// Registering after construction means defaults written by unit constructors (TorqueUnit
		// writes one when its key is absent) fire no callback; reloadAll then reads them once.
		prefs.registerOnSharedPreferenceChangeListener(this);
		reloadAll();
	}

	/**
	 * commit writes synchronously, and once the listener is registered the change comes back
	 * through onSharedPreferenceChanged, so a unit object's field changes only by that reload, not
	 * by this write.
	 */
	final void putIntPref(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	/**
	 * Loads eight unit objects; rpm, time, throttle and gear have no loadUnit call here.
	 */
	public final void reloadAll() {
		speed.loadUnit(prefs);
		altitudeUnit.loadUnit(prefs);
		trip.loadUnit(prefs);
		torque.loadUnit(prefs);
		power.loadUnit(prefs);
		longitudinalAccel.loadUnit(prefs);
		lateralAccel.loadUnit(prefs);
		fuelConsumption.loadUnit(prefs);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Keys are matched exactly and each reloads only its own unit object; any other key is
		// ignored.
		if (key.compareTo("pref_Leistung") == 0)
			power.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Geschwindigkeit") == 0)
			speed.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Querbeschleunigung") == 0)
			lateralAccel.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Laengsbeschleunigung") == 0)
			longitudinalAccel.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Verbrauch_Benzin") == 0)
			fuelConsumption.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Drehmoment") == 0)
			torque.loadUnit(sharedPreferences);
		else if (key.compareTo("pref_Strecke") == 0) {
			// The distance key drives both altitude and trip, so one setting switches both.
			altitudeUnit.loadUnit(sharedPreferences);
			trip.loadUnit(sharedPreferences);
		}
	}

	/**
	 * Rounds up to the next multiple of step and truncates to int: f=23, step=10 leaves remainder
	 * 3, giving 23+7=30, while 20 stays 20; for -23 the Java remainder is -3, giving -23+13=-10.
	 */
	private static int roundUpToStep(float f, int step) {
		float temp = (f % step);
		if (temp != 0)
			return (int) (f + (step - temp));
		else
			return (int) f;
	}

	/** m/s² oder, in g, auf 0.05 gerundet */
	static String formatAccel(float value, boolean inG) {
		// In g the value is divided by standard gravity (9.80665) and snapped to 0.05: 14.7 m/s²
		// is 1.499 g, rounds to 1.5 and prints "1.50"; otherwise m/s² prints with one decimal.
		return inG ? FORMAT_TWO_DECIMALS.format(roundTo005(value / SensorManager.STANDARD_GRAVITY)) : formatOneDecimal.format(value);
	}

	/**
	 * Rounds to the nearest multiple of 0.05 via the remainder: 0.12 leaves 0.02, below 0.025, so
	 * gives 0.10; 0.13 leaves 0.03 and gives 0.15. A negative value has a negative remainder, so
	 * it moves toward zero: -0.13 gives -0.10.
	 */
	static float roundTo005(float f) {
		final float rest = f % 0.05f;

		if (rest < 0.05f / 2)
			return f - rest;
		else
			return f + (0.05f - rest);
	}
	
	/**
	 * Mode 1 rounds up to a multiple of 10, mode 2 to a multiple of 5, and any other mode yields
	 * 0; TorqueUnit passes the caller's mode for axis labels and mode 1 for scale maxima.
	 */
	static float roundForUnit(float f, int mode){
		float fa = 0f;
		
		switch(mode){
		case 1 :
			fa = roundUpToStep(f, 10);
			break;
		case 2 : 
			fa = roundUpToStep(f, 5);
			break;
		}
			
		return(fa);
	}
	
}
