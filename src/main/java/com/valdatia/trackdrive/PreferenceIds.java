/*
 * Splits the preference ids into global ones and track-drive ones, each a literal compile-time
 * constant that Java copies into every class reading it. The 30 values run from 2131034112 to
 * 2131034141 with no gaps or repeats. Declaration order is not numeric order, so look up a free or
 * existing value by number rather than by position.
 */
package com.valdatia.trackdrive;

/**
 * Enthält Deklarationen der statischen int-Konstanten für die Preferenzen
 */

public final class PreferenceIds {

	/**
	 * Global
	 */
	public static final int pref_global_fahrzeug = 2131034113;
	public static final int pref_global_anzeige = 2131034112;
	public static final int pref_global_options = 2131034114;
	public static final int pref_global_sdcard = 2131034115;
	public static final int pref_global_toene = 2131034116;
	public static final int pref_global_videoreso = 2131034117;

	/**
	 * Trackdrive
	 */
	public static final int pref_td_assist = 2131034118;
	public static final int pref_td_assist_benzin = 2131034119;

	public static final int pref_td_einheiten = 2131034120;
	public static final int pref_td_einheiten_uni = 2131034121;
	public static final int pref_td_fahrassi =  2131034122;
	public static final int pref_td_fahrassi_benzin = 2131034123;
	public static final int pref_td_farbwahl =  2131034124;
	public static final int pref_td_farbwahl_benzin =  2131034125;
	public static final int pref_td_farbwahl_diesel =  2131034126;
	public static final int pref_td_ladebildschirm = 2131034127;
	public static final int pref_td_options_live = 2131034128;
	public static final int pref_td_options_live_uni = 2131034129;
	public static final int pref_td_options_loaded_track = 2131034130;
	public static final int pref_td_options_loaded_track_uni = 2131034131;


	/**
	 * Holds the top value 2131034141 even though it is declared before the profile block.
	 */
	public static final int pref_td_skin_video = 2131034141;
	/**
	 * Profile ids come in triples per w-number: w_n is 2131034132 + 3*(n-1), then _benzin adds 1
	 * and _diesel adds 2, e.g. w2_diesel = 2131034135 + 2 = 2131034137.
	 */
	public static final int pref_td_profil_w1 = 2131034132;
	public static final int pref_td_profil_w1_benzin = 2131034133;
	public static final int pref_td_profil_w1_diesel = 2131034134;
	public static final int pref_td_profil_w2 = 2131034135;
	public static final int pref_td_profil_w2_benzin = 2131034136;
	public static final int pref_td_profil_w2_diesel = 2131034137;
	public static final int pref_td_profil_w3 = 2131034138;
	public static final int pref_td_profil_w3_benzin = 2131034139;
	public static final int pref_td_profil_w3_diesel = 2131034140;
	

}
