/*
 * Formats distances given in metres in the unit system that loadUnit reads. small converts to m or
 * ft, and format and getUnit both switch to km or miles once that small value reaches 1000.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strecke, Werte in m: metrisch (pref_Strecke 8) m und ab 1000 m km, sonst (9) ft und ab 1000 ft
 * Meilen.
 */
public final class TripUnit {
	int unit = 8;
	final String m, km, ft, mile;
	final SettingsManager s;

	public TripUnit(SettingsManager s, Context context) {
		this.s = s;
		m = context.getString(StringResources.unit_Strecke_Einheit_m);
		km = context.getString(StringResources.unit_Strecke_Einheit_km);
		ft = context.getString(StringResources.unit_Strecke_Einheit_ft);
		mile = context.getString(StringResources.unit_Strecke_Einheit_mile);
	}

	public final void loadUnit(SharedPreferences prefs) {
		unit = prefs.getInt("pref_Strecke", 8);
	}

	public final void reload() {
		loadUnit(s.prefs);
	}

	/** in der kleinen Einheit: m oder ft */
	private float small(float meters) {
		return (unit == 9) ? meters * 3.28084F : meters;
	}

	public final String format(float meters) {
		// The switch tests the small-unit value. For example, 999 m shows 999, while 1500 m goes
		// to the one-decimal format as 1.5 km. In the ft case, 400 m is 1312.3 ft, so it shows 400
		// / 1609.344 ≈ 0.25 miles. A value of 999.6 m stays below the limit but rounds to 1000.
		return small(meters) < 1000 ? Integer.toString(Math.round(small(meters)))
				: SettingsManager.formatOneDecimal.format((unit == 9) ? meters / 1609.344F : meters / 1000);
	}

	public final String getUnit(float meters) {
		// Uses the same threshold test as format, so the number and the label agree for the same
		// input.
		return small(meters) < 1000 ? ((unit == 9) ? ft : m) : ((unit == 9) ? mile : km);
	}

	// Namen der Aufrufer
	public final String formatValue(float meters) { return format(meters); }
	public final String convert(float meters) { return format(meters); }
	public final String valueText(float meters) { return format(meters); }
	public final String unitLabel(float meters) { return getUnit(meters); }
	public final String getLabel(float meters) { return getUnit(meters); }
	public final String unitText(float meters) { return getUnit(meters); }
	public final String unit(float meters) { return getUnit(meters); }
}
