package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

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
	static final DecimalFormat FORMAT_NO_DECIMALS = new DecimalFormat("0");
	static final DecimalFormat formatOneDecimal = new DecimalFormat("0.0");
	static final DecimalFormat FORMAT_TWO_DECIMALS = new DecimalFormat("0.00");

	protected SharedPreferences prefs;

	// in welcher Sprache ist das Handy eingestellt == deutsch?
	protected boolean germanLocale;

	/** Einstellungen zu den jeweiligen Anzeigewerten **/
	public final SpeedUnit speed, speedUnit, fuelFormat;
	public final RotationFormat rpm, rpmUnit;
	public final TemperatureUnit temperature, altitude;
	public final TripUnit trip, distance, distanceUnit, partialDistance, secondaryFormat;
	public final TimeFormat reset, time;
	public final TorqueUnit torque, speedFormat;
	public final PowerUnit power, dropUnit, torqueFormat;
	public final LongitudinalAccelUnit longitudinalAccel, lateralUnit, levelUnit, accelerationY, acceleration, shortAcceleration;
	public final LateralAccelUnit lateralAccel, accelUnit, peakUnit, accelerationX;
	public final LapTimeFormat lapTime, throttle;
	public final GearFormat gear;
	public final ConsumptionUnit fuelConsumption, fuel;

	public SettingsManager(SharedPreferences prefs, Context c) {
		this.prefs = prefs;

		if (Locale.getDefault().equals(Locale.GERMANY) || Locale.getDefault().equals(Locale.GERMAN))
			germanLocale = true;
		else
			germanLocale = false;

		// Ein Objekt je Groesse; in seiner Zeile stehen alle Namen, unter denen Aufrufer es erreichen.
		// Die Namen folgen den Daten, die der Aufrufer zeigt (AppState.altitudeUnit zeigt
		// TrackData.speeds, die Geschwindigkeit; AppState.speedUnit die Leistung usw.).
		speed = speedUnit = fuelFormat = Units.speed = AppState.altitudeUnit = new SpeedUnit(this, c);
		rpm = rpmUnit = Units.rpm = AppState.rpmUnit = new RotationFormat(this, c);
		altitude = temperature = Units.altitude = AppState.voltageUnit = new TemperatureUnit(this, c);
		trip = distance = distanceUnit = partialDistance = secondaryFormat = Units.distance = AppState.peakUnit = new TripUnit(this, c);
		reset = time = new TimeFormat(this);
		torque = speedFormat = Units.engineLoad = new TorqueUnit(this, c);
		power = dropUnit = torqueFormat = Units.power = AppState.speedUnit = new PowerUnit(this, c);
		longitudinalAccel = lateralUnit = levelUnit = accelerationY = acceleration = shortAcceleration = Units.acceleration
				= AppState.accelerationUnit = AppState.gForceUnit = new LongitudinalAccelUnit(this, c);
		lateralAccel = accelUnit = peakUnit = accelerationX = Units.force = AppState.temperatureUnit = new LateralAccelUnit(this, c);
		lapTime = throttle = Units.throttle = AppState.torqueUnit = new LapTimeFormat(this, c);
		gear = Units.gear = AppState.byteUnit = new GearFormat(this, c);
		fuelConsumption = fuel = AppState.fuelUnit = new ConsumptionUnit(this, c);

		prefs.registerOnSharedPreferenceChangeListener(this);
		reloadAll();
	}

	final void putIntPref(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public final void reloadAll() {
		speed.loadUnit(prefs);
		temperature.loadUnit(prefs);
		trip.loadUnit(prefs);
		torque.loadUnit(prefs);
		power.loadUnit(prefs);
		longitudinalAccel.loadUnit(prefs);
		lateralAccel.loadUnit(prefs);
		fuelConsumption.loadUnit(prefs);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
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
			temperature.loadUnit(sharedPreferences);
			trip.loadUnit(sharedPreferences);
		}
	}

	private static int roundUpToStep(float f, int step) {
		float temp = (f % step);
		if (temp != 0)
			return (int) (f + (step - temp));
		else
			return (int) f;
	}

	/** m/s² oder, in g, auf 0.05 gerundet */
	static String formatAccel(float value, boolean inG) {
		return inG ? FORMAT_TWO_DECIMALS.format(roundTo005(value / 9.80665F)) : formatOneDecimal.format(value);
	}

	static float roundTo005(float f) {
		final float rest = f % 0.05f;

		if (rest < 0.05f / 2)
			return f - rest;
		else
			return f + (0.05f - rest);
	}
	
	static float roundForUnit(float f, int unit){
		float fa = 0f;
		
		switch(unit){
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
