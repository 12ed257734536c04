/*
 * Turns speeds given in km/h into km/h or mph text, following the setting that loadUnit reads.
 * convert applies the factor, format rounds the result to a whole number, and axisLabel and
 * scaleMax pass it through SettingsManager.roundForUnit for chart scales.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Geschwindigkeit, Werte in km/h: km/h (pref_Geschwindigkeit 1) oder mph (2).
 */
public final class SpeedUnit {
	/**
	 * Stays 1 until loadUnit runs, so a fresh object shows km/h.
	 */
	int unit = 1;
	final String name, kmh, mph, kmhSpeech, mphSpeech;
	final SettingsManager s;

	public SpeedUnit(SettingsManager s, Context context) {
		this.s = s;
		name = context.getString(StringResources.unit_Geschwindigkeit_Bezeichnung);
		kmh = context.getString(StringResources.unit_Geschwindigkeit_Einheit_kmh);
		mph = context.getString(StringResources.unit_Geschwindigkeit_Einheit_mph);
		kmhSpeech = context.getString(StringResources.unit_Geschwindigkeit_speech_kmh);
		mphSpeech = context.getString(StringResources.unit_Geschwindigkeit_speech_mph);
	}

	public final void loadUnit(SharedPreferences prefs) {
		unit = prefs.getInt("pref_Geschwindigkeit", 1);
	}

	public final void reload() {
		loadUnit(s.prefs);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		// Only the value 2 selects mph, and any other stored value shows km/h.
		return (unit == 2) ? mph : kmh;
	}

	/** die Einheit zum Vorlesen */
	public final String getSymbol() {
		return (unit == 2) ? mphSpeech : kmhSpeech;
	}

	private float convert(float value) {
		// For example, 100 km/h becomes 62.13712 in mph, which format rounds to 62.
		return (unit == 2) ? value * 0.6213712F : value;
	}

	public final String format(float value) {
		return Integer.toString(Math.round(convert(value)));
	}

	/** Skalenwert, aufgerundet: mode 1 auf 10, mode 2 auf 5 */
	public final String axisLabel(float value, int mode) {
		return Integer.toString((int) SettingsManager.roundForUnit(convert(value), mode));
	}

	/** das Skalenmaximum (aufgerundet in der Einheit) in km/h */
	public final float scaleMax(float value) {
		// Dividing by convert(1F) maps the rounded value back to km/h. In mph, if roundForUnit
		// turns 62.137 into 70, the result is 70 / 0.6213712 ≈ 112.65 km/h.
		return SettingsManager.roundForUnit(convert(value), 1) / convert(1F);
	}

	// Namen der Aufrufer
	public final String format(float value, int mode) { return axisLabel(value, mode); }
	public final String formatValue(float value) { return format(value); }
	public final String unitLabel() { return getUnit(); }
	public final String unitSymbol() { return getUnit(); }
	public final String getTitle() { return getUnit(); }
	public final String unit() { return getUnit(); }
	public final String getShortName() { return getName(); }
}
