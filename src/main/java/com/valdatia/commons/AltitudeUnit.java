package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hoehe (SettingsManager.altitude), Werte in m: m (pref_Strecke 8) oder ft (9). Sie folgt der
 * Einstellung der Strecke, darum laedt der SettingsManager sie mit ihr.
 */
public final class AltitudeUnit {
	int unit = 8;
	final String name, m, ft;
	final SettingsManager s;

	public AltitudeUnit(SettingsManager s, Context context) {
		this.s = s;
		name = context.getString(StringResources.unit_Hoehe_Bezeichnung);
		m = context.getString(StringResources.unit_Hoehe_Einheit_mNN);
		ft = context.getString(StringResources.unit_Hoehe_Einheit_alt);
	}

	public final void loadUnit(SharedPreferences prefs) {
		unit = prefs.getInt("pref_Strecke", 8);
	}

	public final void reload() {
		loadUnit(s.prefs);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		return (unit == 9) ? ft : m;
	}

	public final String format(float meters) {
		return Integer.toString(Math.round((unit == 9) ? meters * 3.28084F : meters));
	}

	// Namen der Aufrufer
	public final String unitLabel() { return getUnit(); }
	public final String unit() { return getUnit(); }
}
