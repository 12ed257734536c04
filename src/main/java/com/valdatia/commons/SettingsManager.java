package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Klasse die sich um Settings kuemmert
 * 
 * 
 */
public final class SettingsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
	static final DecimalFormat FORMAT_NO_DECIMALS = new DecimalFormat("0");
	static final DecimalFormat FORMAT_ONE_DECIMAL = new DecimalFormat("0.0");
	static final DecimalFormat FORMAT_TWO_DECIMALS = new DecimalFormat("0.00");

	protected SharedPreferences prefs;

	// in welcher Sprache ist das Handy eingestellt == deutsch?
	protected boolean germanLocale;

	/** Einstellungen zu den jeweiligen Anzeigewerten **/
	public final SpeedUnit speed;
	public final RotationFormat altitude;
	public final TemperatureUnit temperature;
	public final TripUnit trip;
	public final TimeFormat reset;
	public final TorqueUnit torque;
	public final PowerUnit power;
	public final LongitudinalAccelUnit longitudinalAccel;
	public final LateralAccelUnit lateralAccel;
	public final LapTimeFormat lapTime;
	public final GearFormat gear;
	public final ConsumptionUnit fuelConsumption;

	public SettingsManager(SharedPreferences prefs, Context c) {
		this.prefs = prefs;

		if (Locale.getDefault().equals(Locale.GERMANY) || Locale.getDefault().equals(Locale.GERMAN))
			germanLocale = true;
		else
			germanLocale = false;

		speed = new SpeedUnit(this, c);
		altitude = new RotationFormat(this, c);
		temperature = new TemperatureUnit(this, c);
		trip = new TripUnit(this, c);
		reset = new TimeFormat(this);
		torque = new TorqueUnit(this, c);
		power = new PowerUnit(this, c);
		longitudinalAccel = new LongitudinalAccelUnit(this, c);
		lateralAccel = new LateralAccelUnit(this, c);
		lapTime = new LapTimeFormat(this, c);
		gear = new GearFormat(this, c);
		fuelConsumption = new ConsumptionUnit(this, c);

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
