/*
 * Product description with fixed defaults: the only constructor takes the display name and sets
 * edition GPS, active true, app name tdlite and 1 for every number. Getters return these fields.
 * The display-limit getters below reuse the same few fields, so getMaxRpm and getMaxSpeed return
 * the same value as getLevel.
 */
package com.valdatia.commons.product;

public final class ProductInfo {
	final Edition edition;
	final boolean active;
	String appName;
	String displayName;
	int level;
	int rank;
	int channels;
	int slots;
	/**
	 * No getter reads factor or scale.
	 */
	float factor;

	float scale = 1f;
	Device device;

	public ProductInfo(String displayName) {
		this.edition = Edition.GPS;
		this.active = true;
		this.appName = "tdlite";
		this.displayName = displayName;
		this.level = 1;
		this.rank = 1;
		this.channels = 1;
		this.slots = 1;
		this.factor = 1f;
		this.scale = 1f;
		device = null;
	}

	public final Edition getEdition(){
		return(edition);
	}
	
	public final boolean isActive() {
		return(active);
	}

	public final String getAppName() {
		return(appName);
	}

	public final String getDisplayName() {
		return(displayName);
	}

	public final int getLevel() {
		return(level);
	}

	public final int getRank() {
		return(rank);
	}

	public final int getChannels() {
		return(channels);
	}

	public final int getSlots() {
		return(slots);
	}

	// Grenzwerte der Anzeigen: level = Drehzahl, rank = Leistung, channels = Drehmoment, slots = Gänge;
	// der Typ (Benziner/Diesel) ist active, wie beim Export
	public final boolean getType() { return(active); }
	/**
	 * getType and getMaxLoad both return active, which the constructor sets true.
	 */
	public final boolean getMaxLoad() { return(active); }
	public final String getDistanceUnit() { return(displayName); }
	public final int getMaxRpm() { return(level); }
	public final int getMaxSpeed() { return(level); }
	/**
	 * getMaxValue returns rank as a float; getMaxAccel and getTorqueScale return it as int.
	 */
	public final float getMaxValue() { return(rank); }
	public final int getMaxAccel() { return(rank); }
	public final int getTorqueScale() { return(rank); }
	/**
	 * getMaxTorque and getSpeedScale both return channels.
	 */
	public final int getMaxTorque() { return(channels); }
	public final int getSpeedScale() { return(channels); }
	public final int getMaxGear() { return(slots); }

}
