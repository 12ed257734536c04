/*
 * Binds AccelUnit to the lateral strings and to the key pref_Querbeschleunigung, so loadUnit reads
 * that setting and any value other than 4 shows m/s².
 */
package com.valdatia.commons;

import android.content.Context;

/**
 * Querbeschleunigung, Werte in m/s²: m/s² (pref_Querbeschleunigung 3) oder g (4).
 */
public final class LateralAccelUnit extends AccelUnit {

	public LateralAccelUnit(SettingsManager s, Context context) {
		super(s, context, "pref_Querbeschleunigung", StringResources.unit_Gquer_Bezeichnung,
				StringResources.unit_Gquer_Einheit_ms2, StringResources.unit_Gquer_Einheit_g,
				StringResources.unit_Gquer_Einheit_speech_ms2, StringResources.unit_Gquer_Einheit_speech_g);
	}

	public final String getShortName() { return getName(); }
}
