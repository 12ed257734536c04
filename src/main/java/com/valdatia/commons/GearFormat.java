/*
 * Resolves the gear label and unit string once from the Context. There is no preference to read,
 * so getName, getUnit and their aliases always return these two fixed strings.
 */
package com.valdatia.commons;

import android.content.Context;

/**
 * Gang: Bezeichnung und Einheit, ohne Einstellung.
 */
public final class GearFormat {
	final String name, unit;

	public GearFormat(SettingsManager s, Context context) {
		name = context.getString(StringResources.unit_Gang_Bezeichnung);
		unit = context.getString(StringResources.unit_Gang_Einheit);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		return (unit);
	}

	// Namen der Aufrufer
	public final String unitLabel() { return getUnit(); }
	public final String unit() { return getUnit(); }
}
