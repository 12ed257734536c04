/*
 * Formats torque in newton-metres (unit 1) or pound-feet (unit 2), storing the choice under
 * pref_Drehmoment as 10 or 11. The constructor writes a locale-based default when the key is
 * missing, and switchUnit writes the other code. The unit field changes only when loadUnit reads
 * the key, which SettingsManager calls on load and on every change of that key.
 */
package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

public final class TorqueUnit {
	/**
	 * 1 means Nm, 2 lb-ft; it starts at 1 until loadUnit runs.
	 */
	int unit;
	final String name, nm, lbft;
	final SettingsManager s;

	public TorqueUnit(SettingsManager s, Context context) {
		this.s = s;
		unit = 1;
		name = context.getString(StringResources.unit_Drehmoment_Bezeichnung);
		nm = context.getString(StringResources.unit_Drehmoment_Einheit_nm);
		lbft = context.getString(StringResources.unit_Drehmoment_Einheit_lbfft);

		// The key is written only when absent, so the user's earlier choice is never overwritten.
		if (!s.prefs.contains("pref_Drehmoment")) 
			if (s.germanLocale)	selectNewtonMeters();
			else selectPoundFeet();
	}

	public final void switchUnit() {
		if (unit == 1)
			selectPoundFeet();
		else
			selectNewtonMeters();
	}

	private void selectNewtonMeters() {
		s.putIntPref("pref_Drehmoment", 10);

	}

	private void selectPoundFeet() {
		s.putIntPref("pref_Drehmoment", 11);
	}

	public final void loadUnit(SharedPreferences prefs) {
		// A missing key counts as 10, and any stored value other than 10 selects lb-ft.
		if (prefs.getInt("pref_Drehmoment", 10) == 10) {
			unit = 1;
		} else {
			unit = 2;
		}
	}

	public final String getName() {
		return (name);
	}

	public final String getUnit() {
		return (unit == 1) ? nm : lbft;
	}

	public final String format(float value) {
		// Nm values are rounded directly, lb-ft values are first multiplied by 0.7375621: 100 Nm
		// prints "74".
		return (unit == 1) ? Integer.toString(java.lang.Math
				.round(value)) : Integer.toString((int) Math.round((value * 0.7375621)));
	}

	public final String axisLabel(float value, int mode) {
		return (unit == 1) ? Integer.toString((int) s
				.roundForUnit(value, mode)) : Integer.toString((int) s.roundForUnit(
					(float) (value * 0.7375621), mode));
	}

	/**
	 * Returns the maximum in Nm; for lb-ft it converts, rounds up to 10 and converts back: 100 Nm
	 * is 73.76 lb-ft, becomes 80 and returns about 108.47 Nm.
	 */
	public final float scaleMax(float value) {
		return (unit == 1) ? s.roundForUnit(value,
				1) : (float) (s.roundForUnit(
					(float) (value * 0.7375621), 1) / 0.7375621);
	}

	/**
	 * Both aliases return the unit symbol, not getName's label.
	 */
	public final String unit() { return getUnit(); }
	public final String unitName() { return getUnit(); }
}
