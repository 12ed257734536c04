/*
 * Caches the on/off switches of the driving assistants from SharedPreferences so callers can query
 * them without reading preferences each time. Every flag is false until load runs, and load must
 * run again to see later changes. Two independent sets are kept: the fhr flags, looked up by event
 * number through isEnabled, and the plain assist flags, read through one getter each. A key that
 * is absent counts as off.
 */
package com.valdatia.trackdrive.prefs;

import android.content.SharedPreferences;

public final class AssistPreferences {
	
	
	private boolean speed;
	private boolean rpm;
	private boolean power;
	private boolean lateral; 
	private boolean braking;
	private boolean accel;
	
	private boolean fhrSpeed; 
    private boolean fhrRpm;
    private boolean fhrPower; 
    private boolean fhrLateral;
    private boolean fhrAccel;
    private boolean fhrBraking;
    private boolean fhrGton;     
	   
    
    /**
     * Assistenten aus Einstellungen laden
     */
    public final void load(SharedPreferences prefs){
		fhrSpeed = prefs.getBoolean("pref_td_fhrassist_Geschwindigkeit", false);
    	fhrRpm = prefs.getBoolean("pref_td_fhrassist_Drehzahl", false);
    	fhrPower = prefs.getBoolean("pref_td_fhrassist_Leistung", false);
    	fhrLateral = prefs.getBoolean("pref_td_fhrassist_Querbeschleunigung", false);
    	fhrAccel = prefs.getBoolean("pref_td_fhrassist_Beschleunigung", false);
    	fhrBraking = prefs.getBoolean("pref_td_fhrassist_Bremsv", false);
    	
    	
    	// These keys are separate from the fhr keys above, so an assistant can be on in one set
    	// and off in the other.
    	speed = prefs.getBoolean("pref_td_assist_Geschwindigkeit", false);
    	rpm = prefs.getBoolean("pref_td_assist_Drehzahl", false);
    	power = prefs.getBoolean("pref_td_assist_Leistung", false);
    	lateral = prefs.getBoolean("pref_td_assist_Querbeschleunigung", false);
    	braking = prefs.getBoolean("pref_td_assist_Bremsverzoegerung", false);
    	accel = prefs.getBoolean("pref_td_assist_Beschleunigung", false);
    	fhrGton = prefs.getBoolean("pref_td_fhrassist_Gton", false);
    }
	
	
    /**
     * Ist der Assistent an oder aus?
     */
	public final boolean isEnabled(int eventType){
		// Event numbers map as 1 speed, 2 rpm, 3 power, 4 lateral, 5 accel, 6 braking;
		// isEnabled(5) returns fhrAccel, and any other number, such as 0 or 7, returns false.
		switch (eventType) {
		case 1:
			return fhrSpeed;
		case 2:	
			return fhrRpm;
		case 3:
			return fhrPower;
		case 4:
			return fhrLateral;
		case 5:
			return fhrAccel;
		case 6:
			return fhrBraking;
		}
		return false;
	}
	
	/**
	 * Geschwindigkeitsassistent aktiviert?
	 */
	public final boolean isSpeedAssist() {
		return speed;
	}
	
	/**
	 * Drehzahlassistent aktiviert?
	 */
	public final boolean isRpmAssist() {
		return rpm;
	}
	
	/**
	 * Leistungsassistent aktiviert?
	 */
	public final boolean isPowerAssist() {
		return power;
	}
	
	/**
	 * Querbeschleunigungsassistent aktiviert?
	 */
	public final boolean isLateralAssist() {
		return lateral;
	}

	/**
	 * Bremsassistent aktiviert?
	 */
	public final boolean isBrakingAssist() {
		return braking;
	}

	/**
	 * Beschleunigungsassistent aktiviert?
	 */
	public final boolean isAccelAssist() {
		return accel;
	}

    
}
