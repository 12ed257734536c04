/*
 * Resolves the rotation speed label, its displayed unit and its spoken unit once from the Context.
 * With no setting to load, every getter returns one of these fixed strings.
 */
package com.valdatia.commons;

import android.content.Context;

/**
 * Drehzahl: Bezeichnung und Einheit (U/min), ohne Einstellung.
 */
public final class RotationFormat {
	final String name, unit, speech;

	public RotationFormat(SettingsManager s, Context context) {
		name = context.getString(StringResources.unit_Drehzahl_Bezeichnung);
		unit = context.getString(StringResources.unit_Drehzahl_Einheit);
		speech = context.getString(StringResources.unit_Drehzahl_speech);
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		return (unit);
	}

	/** die Einheit zum Vorlesen */
	public final String getSymbol() {
		// This is the spoken form of the unit, kept apart from the displayed form that getUnit
		// returns.
		return (speech);
	}

	// Namen der Aufrufer
	public final String unitLabel() { return getUnit(); }
	public final String getTitle() { return getUnit(); }
	public final String unit() { return getUnit(); }
	public final String getShortName() { return getName(); }
}
