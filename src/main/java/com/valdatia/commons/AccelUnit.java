/*
 * Holds the shared state of an acceleration unit choice. The constructor resolves the five strings
 * once from the Context, loadUnit reads the int setting under the subclass's key, and getUnit,
 * getSymbol and format then pick the g or m/s² variant from the inG flag.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Beschleunigung, Werte in m/s²: m/s² (Einstellung 3) oder g (4); gemeinsamer Teil von
 * LateralAccelUnit und LongitudinalAccelUnit.
 */
public abstract class AccelUnit {
	/**
	 * False until loadUnit runs, so a fresh object reports m/s².
	 */
	boolean inG = false;
	final String key, name, ms2, g, ms2Speech, gSpeech;
	final SettingsManager s;

	AccelUnit(SettingsManager s, Context context, String key, int name, int ms2, int g, int ms2Speech, int gSpeech) {
		this.s = s;
		this.key = key;
		this.name = context.getString(name);
		this.ms2 = context.getString(ms2);
		this.g = context.getString(g);
		this.ms2Speech = context.getString(ms2Speech);
		this.gSpeech = context.getString(gSpeech);
	}

	public final void loadUnit(SharedPreferences prefs) {
		// Only stored value 4 selects g. A missing key reads as 3, and any other value, such as 5,
		// also falls back to m/s².
		inG = prefs.getInt(key, 3) == 4;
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
}
