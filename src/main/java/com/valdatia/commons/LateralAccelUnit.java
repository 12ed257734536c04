package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Querbeschleunigung, Werte in m/s²: m/s² (pref_Querbeschleunigung 3) oder g (4).
 */
public final class LateralAccelUnit {
	boolean inG = false;
	final String name, ms2, g, ms2Speech, gSpeech;
	final SettingsManager s;

	public LateralAccelUnit(SettingsManager s, Context context) {
		this.s = s;
		name = context.getString(StringResources.unit_Gquer_Bezeichnung);
		ms2 = context.getString(StringResources.unit_Gquer_Einheit_ms2);
		g = context.getString(StringResources.unit_Gquer_Einheit_g);
		ms2Speech = context.getString(StringResources.unit_Gquer_Einheit_speech_ms2);
		gSpeech = context.getString(StringResources.unit_Gquer_Einheit_speech_g);
	}

	public final void loadUnit(SharedPreferences prefs) {
		inG = prefs.getInt("pref_Querbeschleunigung", 3) == 4;
	}

	public final void reload() {
		loadUnit(s.prefs);
	}

	public final boolean isInG() {
		return (inG);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		return inG ? g : ms2;
	}

	/** die Einheit zum Vorlesen */
	public final String getSymbol() {
		return inG ? gSpeech : ms2Speech;
	}

	public final String format(float value) {
		return SettingsManager.formatAccel(value, inG);
	}

	// Namen der Aufrufer
	public final boolean isG() { return isInG(); }
	public final String unitLabel() { return getUnit(); }
	public final String getLabel() { return getUnit(); }
	public final String getUnitName() { return getUnit(); }
	public final String getTitle() { return getUnit(); }
	public final String unit() { return getUnit(); }
	public final String getShortName() { return getName(); }
}
