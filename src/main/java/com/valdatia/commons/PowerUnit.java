/*
 * Turns power values given in kW into PS, kW or bhp text, following the int setting that loadUnit
 * reads. convert applies the factor for the current unit. format rounds it to a whole number,
 * while axisLabel and scaleMax pass it through SettingsManager.roundForUnit for chart scales.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Leistung, Werte in kW: PS (pref_Leistung 5), kW (6) oder bhp (7).
 */
public final class PowerUnit {
	/**
	 * Stays 5 until loadUnit runs, so a fresh object shows PS.
	 */
	int unit = 5;
	final String name, ps, kw, bhp, psSpeech, kwSpeech, bhpSpeech;
	final SettingsManager s;

	public PowerUnit(SettingsManager s, Context context) {
		this.s = s;
		name = context.getString(StringResources.unit_Leistung_Bezeichnung);
		ps = context.getString(StringResources.unit_Leistung_Einheit_ps);
		kw = context.getString(StringResources.unit_Leistung_Einheit_kw);
		bhp = context.getString(StringResources.unit_Leistung_Einheit_bhp);
		psSpeech = context.getString(StringResources.unit_Leistung_speech_ps);
		kwSpeech = context.getString(StringResources.unit_Leistung_speech_kw);
		bhpSpeech = context.getString(StringResources.unit_Leistung_speech_bhp);
	}

	public final void loadUnit(SharedPreferences prefs) {
		unit = prefs.getInt("pref_Leistung", 5);
	}

	public final void reload() {
		loadUnit(s.prefs);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		// Any value other than 6 or 7, including the default 5, shows PS.
		return (unit == 6) ? kw : (unit == 7) ? bhp : ps;
	}

	/** die Einheit zum Vorlesen */
	public final String getSymbol() {
		return (unit == 6) ? kwSpeech : (unit == 7) ? bhpSpeech : psSpeech;
	}

	private float convert(float value) {
		// Input is kW. For example, 100 kW stays 100 in kW, becomes 134.1 in bhp and becomes
		// 135.96 in PS, which format rounds to 134 and 136.
		return (unit == 6) ? value : (unit == 7) ? value * 1.341022F : value * 1.359622F;
	}

	public final String format(float value) {
		return Integer.toString(Math.round(convert(value)));
	}

	/** Skalenwert, aufgerundet: mode 1 auf 10, mode 2 auf 5 */
	public final String axisLabel(float value, int mode) {
		return Integer.toString((int) SettingsManager.roundForUnit(convert(value), mode));
	}

	/** das Skalenmaximum (aufgerundet in der Einheit) in kW */
	public final float scaleMax(float value) {
		// Dividing by convert(1F) maps the rounded value back to kW. In PS, if roundForUnit turns
		// 135.96 into 140, the result is 140 / 1.359622 ≈ 102.97 kW.
		return SettingsManager.roundForUnit(convert(value), 1) / convert(1F);
	}

	// Namen der Aufrufer
	public final String format(float value, int mode) { return axisLabel(value, mode); }
	public final String unitLabel() { return getUnit(); }
	public final String unitName() { return getUnit(); }
	public final String getTitle() { return getUnit(); }
	public final String unit() { return getUnit(); }
	public final String getShortName() { return getName(); }
}
