/*
 * Holds one fixed int per layout, each a compile-time constant that Java copies into every class
 * reading it, so changing a number here only takes effect in those classes once they are
 * recompiled too. The 24 values fill 2130903040 to 2130903063 without gaps or repeats.
 */
package com.valdatia.trackdrive;

/**
 * Enthält Deklarationen der statischen int-Konstanten der Layouts (R.layout.xxx)
 */

public final class LayoutIds {

	public static final int track_drive=2130903062;
	public static final int dd_bottom_button_bar=2130903044;
	public static final int menu_activity_layout=2130903051;
	public static final int custom_toast=2130903043;
	public static final int td_auswahl_menu=2130903059;
	public static final int info_layout=2130903048;
	public static final int preference_icon=2130903054;
	public static final int preference_pfeil=2130903055;
	public static final int top_header_bar=2130903061;
	public static final int td_bottom_button_bar=2130903060;
	public static final int dialog=2130903045;
	public static final int disclaimer=2130903046;


	public static final int stats_fenster=2130903058;
	/**
	 * Written in hex unlike most of its neighbours: 0x7f030017 is 2130903040 + 23 = 2130903063,
	 * the highest value in the class.
	 */
	public static final int update_bottom_button_bar=0x7f030017;


	public static final int kalib = 2130903049;

	public static final int preference_helligkeit_seekbar_checkbox = 2130903053;
	// Seekbar /Prefrenz
	public static final int preference_seekbar = 2130903056;
	//Seekbar / Checkbox / Prefrenz
	public static final int preference_seekbar_checkbox = 2130903057;
	public static final int preference_checkboxes = 2130903052;

	public static final int max_overlay = 2130903050;
	public static final int aktivierung=0x7f030000;
	public static final int coverflow=0x7f030002;
	public static final int cb = 2130903041;
	public static final int gdrive_info = 2130903047;
}
