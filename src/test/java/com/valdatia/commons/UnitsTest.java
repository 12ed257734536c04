/*
 * Checks that the started app's SettingsManager formats values and labels in the unit each stored
 * setting selects. Each test writes an integer code under a preference key, as the units screen
 * does, and then reads the unit objects of AppState.preferences. Several tests keep a unit object
 * from the first select and expect it to follow later selects, so they hold only if the reload
 * updates what those same objects report.
 */
package com.valdatia.commons;

import static org.junit.Assert.*;

import com.valdatia.AppTest;
import com.valdatia.commons.app.AppState;

import org.junit.Test;

/**
 * The units of the started app (AppState.preferences): value and label in each setting. Each
 * setting is stored as the units screen (CheckboxesPreference) stores it; SettingsManager's
 * listener reloads the unit, nothing else is called.
 */
public class UnitsTest extends AppTest {

	/**
	 * commit() writes the code before returning and notifies the listeners, so the manager
	 * returned here already reflects the new code.
	 */
	private SettingsManager select(String key, int code) {
		prefs.edit().putInt(key, code).commit();
		return AppState.preferences;
	}

	private static String show(String value, String unit) {
		return value + " " + unit;
	}

	/**
	 * The speed object is taken once; after code 2 the same object must answer 100 as 62, since
	 * 100 / 1.609 ≈ 62.1.
	 */
	@Test
	public void speedInKmhOrMph() {
		SpeedUnit speed = select("pref_Geschwindigkeit", 1).speed;
		assertEquals("100 km/h", show(speed.format(100), speed.getUnit()));
		select("pref_Geschwindigkeit", 2);
		assertEquals("62 mph", show(speed.format(100), speed.getUnit()));
	}

	/**
	 * 100 kW gives 136 PS (×1.36, ≈135.96) and 134 bhp (×1.341, ≈134.1).
	 */
	@Test
	public void powerInPsKwOrBhp() {
		PowerUnit power = select("pref_Leistung", 5).power;
		assertEquals("136 PS", show(power.format(100), power.getUnit()));
		select("pref_Leistung", 6);
		assertEquals("100 kW", show(power.format(100), power.getUnit()));
		select("pref_Leistung", 7);
		assertEquals("134 bhp", show(power.format(100), power.getUnit()));
	}

	/**
	 * 100 Nm / 1.356 ≈ 73.8, which is shown rounded as 74 lb·ft.
	 */
	@Test
	public void torqueInNmOrLbFt() {
		TorqueUnit torque = select("pref_Drehmoment", 10).torque;
		assertEquals("100 Nm", show(torque.format(100), torque.getUnit()));
		select("pref_Drehmoment", 11);
		assertEquals("74 lb·ft", show(torque.format(100), torque.getUnit()));
	}

	/**
	 * The two acceleration keys must switch independently. 4.9 m/s² is 4.9 / 9.81 ≈ 0.4995, which
	 * shows as 0.50 g with two decimals.
	 */
	@Test
	public void lateralAndLongitudinalAccelerationSwitchApart() {
		SettingsManager units = select("pref_Querbeschleunigung", 4);
		select("pref_Laengsbeschleunigung", 3);
		assertEquals("0.50 g", show(units.lateralAccel.format(4.9F), units.lateralAccel.getUnit()));
		assertEquals("4.9 m/s²", show(units.longitudinalAccel.format(4.9F), units.longitudinalAccel.getUnit()));
		select("pref_Querbeschleunigung", 3);
		select("pref_Laengsbeschleunigung", 4);
		assertEquals("4.9 m/s²", show(units.lateralAccel.format(4.9F), units.lateralAccel.getUnit()));
		assertEquals("0.50 g", show(units.longitudinalAccel.format(4.9F), units.longitudinalAccel.getUnit()));
	}

	/**
	 * Trip chooses its label by magnitude: 850 stays in m, while 12345 m becomes 12.3 km or 12345
	 * / 1609 ≈ 7.7 mi. 100 m × 3.281 gives 328 ft, and 500 m gives 1640 ft.
	 */
	@Test
	public void distanceAndAltitudeMetricOrImperial() {
		SettingsManager units = select("pref_Strecke", 8);
		assertEquals("850 m", show(units.trip.format(850), units.trip.getUnit(850)));
		assertEquals("12.3 km", show(units.trip.format(12345), units.trip.getUnit(12345)));
		assertEquals("500 m", show(units.altitude.format(500), units.altitude.getUnit()));
		select("pref_Strecke", 9);
		assertEquals("328 ft", show(units.trip.format(100), units.trip.getUnit(100)));
		assertEquals("7.7 mi", show(units.trip.format(12345), units.trip.getUnit(12345)));
		assertEquals("1640 ft", show(units.altitude.format(500), units.altitude.getUnit()));
	}

	/**
	 * format takes two values: the l/h unit shows the second one (5), and the others derive from
	 * the first (8): 235.2 / 8 = 29.4 mpg and 100 / 8 = 12.5 km/l.
	 */
	@Test
	public void consumptionInEachOfItsFourUnits() {
		ConsumptionUnit fuel = select("pref_Verbrauch_Benzin", 12).fuelConsumption;
		assertEquals("8.0 l/100km", show(fuel.format(8, 5), fuel.getUnit()));
		select("pref_Verbrauch_Benzin", 13);
		assertEquals("5.0 l/h", show(fuel.format(8, 5), fuel.getUnit()));
		select("pref_Verbrauch_Benzin", 14);
		assertEquals("29.4 mpg", show(fuel.format(8, 5), fuel.getUnit()));
		select("pref_Verbrauch_Benzin", 15);
		assertEquals("12.5 km/l", show(fuel.format(8, 5), fuel.getUnit()));
	}

	/**
	 * Time picks its label by length: 125 s is 2:05 min:s, and 3725 s (1 h 2 min 5 s) is cut to
	 * 1:02 h:min.
	 */
	@Test
	public void timeAsSecondsMinutesOrHours() {
		assertEquals("42 s", show(TimeFormat.formatTime(42), TimeFormat.getUnitLabel(42)));
		assertEquals("2:05 min:s", show(TimeFormat.formatTime(125), TimeFormat.getUnitLabel(125)));
		assertEquals("1:02 h:min", show(TimeFormat.formatTime(3725), TimeFormat.getUnitLabel(3725)));
	}
}
