/*
 * Binds AccelUnit to the longitudinal strings and to the key pref_Laengsbeschleunigung. It also
 * resolves two direction names, which callers pick by the sign of a value.
 */
package com.valdatia.commons;

import android.content.Context;

/**
 * Laengsbeschleunigung, Werte in m/s²: m/s² (pref_Laengsbeschleunigung 3) oder g (4).
 */
public final class LongitudinalAccelUnit extends AccelUnit {
	final String brake, accel;

	public LongitudinalAccelUnit(SettingsManager s, Context context) {
		super(s, context, "pref_Laengsbeschleunigung", StringResources.unit_Glangs_Bezeichnung,
				StringResources.unit_Glangs_Einheit_ms2, StringResources.unit_Glangs_Einheit_g,
				StringResources.unit_Glangs_Einheit_speech_ms2, StringResources.unit_Glangs_Einheit_speech_g);
		brake = context.getString(StringResources.unit_Glangs_Bezeichnung_brems);
		accel = context.getString(StringResources.unit_Glangs_Bezeichnung_beschl);
	}

	/**
	 * accel names the positive direction and brake the negative one. The caller chooses by sign,
	 * because this class holds no value.
	 */
	public final String getPositiveName() {
		return (accel);
	}

	public final String getNegativeName() {
		return (brake);
	}
}
