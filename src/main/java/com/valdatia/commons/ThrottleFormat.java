/*
 * Resolves a throttle label and unit for each of the two fuel types once from the Context. Every
 * getter takes a flag from the caller, where true selects the petrol strings and false the diesel
 * ones.
 */
package com.valdatia.commons;

import android.content.Context;

/**
 * Drosselklappe (SettingsManager.throttle), ohne Einstellung: Bezeichnung und Einheit haengen vom
 * Kraftstoff ab (true: Benzin, false: Diesel).
 */
public final class ThrottleFormat {
	final String petrolName, petrolUnit, dieselName, dieselUnit;

	public ThrottleFormat(SettingsManager s, Context context) {
		petrolName = context.getString(StringResources.unit_Drosselklappe_Bezeichnung_benzin);
		petrolUnit = context.getString(StringResources.unit_Drosselklappe_Einheit_benzin);
		dieselName = context.getString(StringResources.unit_Drosselklappe_Bezeichnung_diesel);
		dieselUnit = context.getString(StringResources.unit_Drosselklappe_Einheit_diesel);
	}

	/**
	 * The class keeps no fuel state, so the same object serves both types, and each call must pass
	 * the flag again.
	 */
	public final String getName(boolean petrol) {
		return petrol ? petrolName : dieselName;
	}

	public final String getUnit(boolean petrol) {
		return petrol ? petrolUnit : dieselUnit;
	}

	// Namen der Aufrufer
	public final String unitLabel(boolean petrol) { return getUnit(petrol); }
	public final String unit(boolean petrol) { return getUnit(petrol); }
}
