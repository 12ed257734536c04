/*
 * Holds one detected track event: a type code, its measured value, an age or point index, an
 * optional position and first and last times. The detectors create events with the four-argument
 * constructor, so the location is null and firstTime is 0. setLocation and setFirstTime later fill
 * these in once each, and setAge stores the point index. The text methods switch on the type to
 * pick the matching unit from AppState.preferences. toSql writes the stored fields as a VALUES
 * clause.
 */
package com.valdatia.trackdrive.event;

import android.graphics.Rect;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.app.AppState;

/*******************************************************************************
 * 
 * Event
 * 
 * Beschreibung: die Klasse beschreibt ein Ereignis auf der Rennstrecke.
 * 
 */
public final class Event {

	/**
	 * The text methods switch on these codes 1 to 6; any other type falls to the default branch
	 * and yields an empty string.
	 */
	public static final int SPEED = 1;
	public static final int RPM = 2;
	public static final int DROP = 3;
	public static final int PEAK = 4;
	public static final int POS_LEVEL = 5;
	public static final int NEG_LEVEL = 6;

	/* Zeiger */
	private int age = -1;
	/**
	 * A firstTime of 0 means no time has been set yet: setFirstTime writes only while it is 0, and
	 * updateAge skips such events.
	 */
	private long firstTime = 0, lastTime = 0;

	/**
	 * Null until setLocation supplies a point; hasLocation reports this, and toSql then writes 0
	 * for both coordinates.
	 */
	private GeoPoint location;
	private final int type;
	private final float value;

	/**
	 * Goes between values in toSql, so the quote before the comma closes one literal and the quote
	 * after it opens the next.
	 */
	private static String separator = "','";
	private Rect bounds = null;
	private boolean selected = false;
	StringBuilder builder;

	/**
	 * Unlike setLocation and setFirstTime, this overwrites any earlier value.
	 */
	public final void setAge(int a) {
		this.age = a;
	}

	/**
	 * An age of 0 is kept as it is, and so is the sample index of an event still waiting for its
	 * point (firstTime 0). Any other age is recomputed the same way as in computeAge.
	 */
	protected final void updateAge(long now) {
		if (age != 0 && firstTime != 0) {
			age = (int) ((firstTime - now) / 200);
		}
	}

	public final int computeAge(long now) {
		// The division truncates toward zero, e.g. firstTime 1000 and now 600 give 400 / 200 = 2,
		// and now 1400 gives -2; the result is also stored in age.
		age = (int) ((firstTime - now) / 200);
		return age;
	}

	/**
	 * 
	 * Konstruktoren
	 * 
	 * 
	 */

	public Event(int age, int type, float val, long aLast) {
		// No location and a firstTime of 0, so the event waits until setLocation and setFirstTime
		// fill it; the detectors pass the sample index as age.
		this.age = age;
		this.type = type;
		value = val;
		this.firstTime = 0;
		this.lastTime = aLast;
	}

	public Event(int age, int lat, int lon, int aType, float val, long aFirst, long aLast) {
		this.age = age;
		// lat and lon are whole microdegrees, as GeoPoint expects, matching the E6 values toSql
		// writes.
		this.location = new GeoPoint(lat, lon);
		this.type = aType;
		this.value = val;
		this.firstTime = aFirst;
		this.lastTime = aLast;
	}

	/**
	 * 
	 * Zugriff
	 * 
	 */

	public final GeoPoint getLocation() {
		return location;
	}

	public final boolean hasLocation() {
		return location == null ? false : true;
	}

	public final void setLocation(GeoPoint location) {
		// Only the first non-null location is kept, so later calls cannot move the event.
		if (this.location == null) {
			this.location = location;
		}
	}

	public final void setFirstTime(long time) {
		// Passing 0 leaves the time unset, so a later call can still set it.
		if (firstTime == 0) {
			firstTime = time;
		}
	}

	public final int getAge() {
		return age;
	}

	public final int getType() {
		return type;
	}

	public final String formatValue() {
		String description = "";

		// The value is formatted by the unit for this type, then a space and that unit's symbol
		// are appended; both level types share levelUnit.
		switch (type) {
		case Event.PEAK:
			description = AppState.preferences.peakUnit.format(value) + " " + AppState.preferences.peakUnit.getSymbol();
			break;
		case Event.POS_LEVEL:
		case Event.NEG_LEVEL:
			description = AppState.preferences.levelUnit.format(value) + " " + AppState.preferences.levelUnit.getSymbol();
			break;
		case Event.SPEED:
			description = AppState.preferences.speedUnit.format(value) + " " + AppState.preferences.speedUnit.getSymbol();
			break;
		case Event.RPM:
			description = Integer.toString(Math.round(value)) + " " + AppState.preferences.rpmUnit.getSymbol();
			break;
		case Event.DROP:
			description = AppState.preferences.dropUnit.format(value) + " " + AppState.preferences.dropUnit.getSymbol();
			break;
		default:
			break;
		}

		return description;
	}

	/* Auswahl der Parameter entsprechend ihrem Event-Typ */

	public final String getLabel() {
		String descr = "";
		// Both level types use the levelUnit title and differ only by a "+" or "-" prefix.
		switch (type) {
		case Event.PEAK:
			descr = AppState.preferences.peakUnit.getTitle();
			break;
		case Event.NEG_LEVEL:
			descr = "-" + AppState.preferences.levelUnit.getTitle();
			break;
		case Event.POS_LEVEL:
			descr = "+" + AppState.preferences.levelUnit.getTitle();
			break;
		case Event.SPEED:
			descr = AppState.preferences.speedUnit.getTitle();
			break;
		case Event.RPM:
			descr = AppState.preferences.rpmUnit.getTitle();
			break;
		case Event.DROP:
			descr = AppState.preferences.dropUnit.getTitle();
			break;
		default:
			break;
		}
		return descr;
	}

	public final String getValueText() {
		String valueText = "";
		switch (type) {
		case Event.PEAK:
			valueText = AppState.preferences.peakUnit.format(value);
			break;
		case Event.NEG_LEVEL:
		case Event.POS_LEVEL:
			valueText = AppState.preferences.levelUnit.format(value);
			break;
		case Event.SPEED:
			valueText = AppState.preferences.speedUnit.format(value);
			break;
		case Event.RPM:
			valueText = Integer.toString(Math.round(value));
			break;
		case Event.DROP:
			valueText = AppState.preferences.dropUnit.format(value);
			break;
		default:
			break;
		}
		return valueText;
	}

	public final String getUnit() {
		String unit = "";
		// PEAK and the level types return the unit name, while SPEED, RPM and DROP return the unit
		// title, the same text getLabel gives for them.
		switch (type) {
		case Event.PEAK:
			unit = AppState.preferences.peakUnit.getUnitName();
			break;
		case Event.NEG_LEVEL:
		case Event.POS_LEVEL:
			unit = AppState.preferences.levelUnit.getUnitName();
			break;
		case Event.SPEED:
			unit = AppState.preferences.speedUnit.getTitle();
			break;
		case Event.RPM:
			unit = AppState.preferences.rpmUnit.getTitle();
			break;
		case Event.DROP:
			unit = AppState.preferences.dropUnit.getTitle();
			break;
		default:
			break;
		}
		return unit;
	}

	public final String getShortName() {
		String whichKindOf = "";

		// The level types take the positive or negative name from levelUnit instead of adding a
		// sign prefix.
		switch (type) {
		case Event.PEAK:
			whichKindOf = AppState.preferences.peakUnit.getShortName();
			break;
		case Event.NEG_LEVEL:
			whichKindOf = AppState.preferences.levelUnit.getNegativeName();
			break;
		case Event.POS_LEVEL:
			whichKindOf = AppState.preferences.levelUnit.getPositiveName();
			break;
		case Event.SPEED:
			whichKindOf = AppState.preferences.speedUnit.getShortName();
			break;
		case Event.RPM:
			whichKindOf = AppState.preferences.rpmUnit.getShortName();
			break;
		case Event.DROP:
			whichKindOf = AppState.preferences.dropUnit.getShortName();
			break;
		default:
			break;
		}

		return whichKindOf;
	}

	public final String toSql() {

		// A new builder on each call keeps repeated calls from adding to the previous text.
		builder = new StringBuilder();

		String lat = Integer.toString(location == null ? 0 : location.getLatitudeE6());
		String lon = Integer.toString(location == null ? 0 : location.getLongitudeE6());
		String typeText = Integer.toString(this.type);
		String ageText = Integer.toString(this.age);
		String valueText = Float.toString(this.value);
		String firstText = Long.toString(this.firstTime);
		String lastText = Long.toString(this.lastTime);

		// The result has the form VALUES ('lat','lon','type','age','value','first','last'); with
		// these seven fields in this order; no table or column names are produced here.
		builder.append("VALUES ('");
		builder.append(lat);
		builder.append(separator);
		builder.append(lon);
		builder.append(separator);
		builder.append(typeText);
		builder.append(separator);
		builder.append(ageText);
		builder.append(separator);
		builder.append(valueText);
		builder.append(separator);
		builder.append(firstText);
		builder.append(separator);
		builder.append(lastText);
		builder.append("');");

		return builder.toString();
	}

}
