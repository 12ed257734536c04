package com.valdatia.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @category Settings
 */

public final class ConsumptionUnit {
	/**
	 * Display mode 1 to 4. Only loadUnit sets it from the stored preference; until then it stays
	 * 4, which shows the l/100km label.
	 */
	private int unitMode;

	private final String label, kmplLabel, mpgLabel, lphLabel, lp100kmLabel;

	final SettingsManager settings;

	public ConsumptionUnit(SettingsManager s, Context c) {
		settings = s;
		unitMode = 4;
		label = c.getString(StringResources.unit_Verbrauch_Bezeichnung);
		kmplLabel = c.getString(StringResources.unit_Verbrauch_kmpl);
		mpgLabel = c.getString(StringResources.unit_Verbrauch_mpg);
		lphLabel = c.getString(StringResources.unit_Verbrauch_lph);
		lp100kmLabel = c.getString(StringResources.unit_Verbrauch_lp100km);

		// store a default unit when none has been saved yet
		if (!settings.prefs.contains("pref_Verbrauch_Benzin")) {
			// Stored code 12 or 14 is written only when no value exists yet, so a saved choice is
			// never overwritten here.
			if (settings.germanLocale)
				this.selectLitresPer100km();
			else
				this.selectMpg();
		}
	}

	/**
	 * method returns the label ("consumption")
	 */
	public final String getName() {
		return label;
	}

	/** Switches to the next unit and saves it as preference. */
	public final void saveUnit() {
		// Writes the code for the next mode but leaves unitMode unchanged. The cycle 1, 2, 3, 4, 1
		// takes effect only after loadUnit reads the code back.
		switch (unitMode) {
		case 1:
			selectMpg();
			break;
		case 2:
			settings.putIntPref("pref_Verbrauch_Benzin", 13);
			break;
		case 3:
			selectLitresPer100km();
			break;
		case 4:
			settings.putIntPref("pref_Verbrauch_Benzin", 15);
			break;
		}
	}

	private void selectMpg() {
		settings.putIntPref("pref_Verbrauch_Benzin", 14);
	}

	private void selectLitresPer100km() {
		settings.putIntPref("pref_Verbrauch_Benzin", 12);
	}

	/**
	 * Loads the selected unit from the given preferences.
	 */
	public final void loadUnit(SharedPreferences prefs) {
		// Stored codes map in reverse: 12 to mode 4, 13 to 3, 14 to 2, 15 to 1. A missing key
		// counts as 12; any other value keeps the current mode.
		switch (prefs.getInt("pref_Verbrauch_Benzin", 12)) {
		case 12:
			unitMode = 4;
			break;
		case 13:
			unitMode = 3;
			break;
		case 14:
			unitMode = 2;
			break;
		case 15:
			unitMode = 1;
			break;
		}
	}

	public final void reload() { loadUnit(settings.prefs); }

	public final String unitLabel() { return getUnit(); }

	/**
	 * Method returns the currently set units.
	 * 
	 * @return e.g. "l/100km", "mpg", "km/l" or "l/h"
	 */
	public final String getUnit() {
		String s;
		switch (unitMode) {
		case 1:
			s = kmplLabel;
			break;
		case 2:
			s = mpgLabel;
			break;
		case 3:
			s = lphLabel;
			break;
		case 4:
			s = lp100kmLabel;
			break;
		default:
			s = "error";
		}
		return s;
	}

	/**
	 * Returns the consumption value formatted in the selected unit (e.g. 7.5).
	 * 
	 * @param consumption
	 *            in l/100km
	 * @param fuelFlow
	 *            in l/h
	 */
	public final String format(float consumption, float fuelFlow) {
		String s;
		switch (unitMode) {
		case 1:
			// Reciprocal of l/100km, e.g. 8 gives 12.5. A consumption of 0 gives float infinity,
			// not an exception.
			s = SettingsManager.formatOneDecimal.format(100F / consumption);
			break;
		case 2:
			// e.g. 8 l/100km gives 29.4.
			s = SettingsManager.formatOneDecimal.format((235.2145833d) / consumption);
			break;
		case 3:
			s = SettingsManager.formatOneDecimal.format(fuelFlow);
			break;
		case 4:
			// From 100 upward the fraction is cut off, e.g. 123.7 shows as 123.
			s = consumption >= 100 ? Integer.toString((int) consumption) : SettingsManager.formatOneDecimal
					.format(consumption);
			break;
		default:
			s = "error";
		}
		return s;
	}

	/**
	 * Returns the formatted consumption value (e.g. 7.5), or infinity at low speed.
	 * 
	 * @param cons
	 *            Unit comes from settings.cons.getUnit().
	 * @param speed
	 *            below 3 the result is infinity.
	 */
	public static String formatConsumptionOrInfinity(final float cons, final float speed) {
		// Unlike format in l/100km this rounds, e.g. 123.7 shows as 124. Speeds below 3 always
		// give the infinity sign, whatever cons is.
		return speed < 3 ? "\u221E" : cons >= 100 ? Integer.toString(Math.round(cons)) : SettingsManager.formatOneDecimal
				.format(cons);
	}
}
