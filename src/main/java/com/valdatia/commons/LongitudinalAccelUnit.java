package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Laengsbeschleunigung, Werte in m/s²: m/s² (pref_Laengsbeschleunigung 3) oder g (4).
 */
public final class LongitudinalAccelUnit {
	boolean inG = false;
	final String name, brake, accel, ms2, g, ms2Speech, gSpeech;
	final SettingsManager s;

	public LongitudinalAccelUnit(SettingsManager s, Context context) {
		this.s = s;
		name = context.getString(StringResources.unit_Glangs_Bezeichnung);
		brake = context.getString(StringResources.unit_Glangs_Bezeichnung_brems);
		accel = context.getString(StringResources.unit_Glangs_Bezeichnung_beschl);
		ms2 = context.getString(StringResources.unit_Glangs_Einheit_ms2);
		g = context.getString(StringResources.unit_Glangs_Einheit_g);
		ms2Speech = context.getString(StringResources.unit_Glangs_Einheit_speech_ms2);
		gSpeech = context.getString(StringResources.unit_Glangs_Einheit_speech_g);
	}

	public final void loadUnit(SharedPreferences prefs) {
		inG = prefs.getInt("pref_Laengsbeschleunigung", 3) == 4;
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

	public final String getPositiveName() {
		return (accel);
	}

	public final String getNegativeName() {
		return (brake);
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
}
