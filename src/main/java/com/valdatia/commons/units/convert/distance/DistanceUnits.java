package com.valdatia.commons.units.convert.distance;

import com.valdatia.commons.app.AppState;

/**
 * Strecke in m, formatiert von der Strecken-Einheit des SettingsManager (AppState.preferences.trip).
 */
public final class DistanceUnits {
	public static String formatValue(float meters) { return AppState.preferences.trip.format(meters); }
	public static String getUnit(float meters) { return AppState.preferences.trip.getUnit(meters); }
}
