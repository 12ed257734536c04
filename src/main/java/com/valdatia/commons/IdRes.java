/*
 * Holds view id constants that code passes to findViewById when it fills inflated layouts such as
 * the dialog, toast and popup views; the class has no behaviour.
 */
package com.valdatia.commons;

/**
 * View id resources.
 * @see AnimRes
 *
 */
public final class IdRes {
	public static final int aktivieren = 0x7f0b0002;
	public static final int button = 0x7f0b0004;
	public static final int calib = 0x7f0b0023;
	public static final int current_value = 0x7f0b0045;
	public static final int disclaimertext = 0x7f0b0022;
	public static final int eingabe = 0x7f0b0003;
	public static final int header = 0x7f0b001a;
	public static final int icon = 0x7f0b0047;
	public static final int infoicon = 0x7f0b000f;
	public static final int linearlayout1 = 0x7f0b002a;
	public static final int main = 0x7f0b0001;
	public static final int header_title = 0x7f0b0074;
	public static final int max_overlay_pic = 0x7f0b0031;
	/**
	 * PopupQueue.enqueue looks this id up in each inflated popup to set the popup's text size and
	 * text.
	 */
	public static final int max_popup_text = 0x7f0b0032;
	public static final int ScrollView01 = 0x7f0b0029;
	public static final int seek_bar = 0x7f0b0046;
	public static final int seekbar_pref_title = 0x7f0b0044;
	public static final int strut = 0x7f0b0039;
	/**
	 * ToastHelper looks this id up in the custom toast layout to put the message text in.
	 */
	public static final int toast_text = 0x7f0b0010;
	public static final int topbar = 0x7f0b0072;
	public static final int top_header_bar = 0x7f0b0027;
	/**
	 * top_header_bar_ with the trailing underscore has its own value and is not interchangeable
	 * with top_header_bar.
	 */
	public static final int top_header_bar_ = 0x7f0b0000;
	public static final int unit_seekbar_checkbox_pref = 0x7f0b0048;
	public static final int max_value = 0x7f0b004a;
	public static final int min_value = 0x7f0b0049;
	public static final int current_value_g = 0x7f0b004b;
	public static final int checkbox_pref_title = 0x7f0b0006;
	public static final int checkbox_single = 0x7f0b0005;
	public static final int confirmCarDialog_buttonOK = 0x7f0b002c;
	public static final int confirmCarDialog_buttonAbbr = 0x7f0b002d;
	public static final int confirmCarDialog_buttonAutomatic = 0x7f0b002e;
	public static final int buttonAbbr = 0x7f0b0026;
	public static final int buttonOK = 0x7f0b0025;
	/**
	 * Unlike the other ids this one lies outside the 0x7f0b range; the commented decimal 16842752
	 * is the same value as the hex.
	 */
	public static final int iconpref = 0x1010000; /*16842752;*/
	
	
	/**
	 * DialogBuilder.create() looks up these six ids in its inflated dialog layout, so changing
	 * them affects every dialog it builds.
	 */
	public static final int title = 0x7f0b001b;
	public static final int message = 0x7f0b001d;
	public static final int positiveButton = 0x7f0b001f;
	public static final int neutralButton = 0x7f0b0020;
	public static final int negativeButton = 0x7f0b0021;
	public static final int content = 0x7f0b001c;
	
	/**
	 * Each checkbox id is one below its title id, e.g. checkbox_1 is 0x7f0b003b and
	 * checkboxes_1_title is 0x7f0b003c.
	 */
	public static final int checkboxes_1_title = 0x7f0b003c;
	public static final int checkbox_1 = 0x7f0b003b;
	public static final int checkboxes_2_title = 0x7f0b003e;
	public static final int checkbox_2 = 0x7f0b003d;
	public static final int checkboxes_3_title = 0x7f0b0040;
	public static final int checkbox_3 = 0x7f0b003f;
	public static final int checkboxes_4_title = 0x7f0b0042;
	public static final int checkbox_4 = 0x7f0b0041;
	
	public static final int checkboxes_pref_title = 0x7f0b003a;
	
	//dd logo
	public static final int dd_logo_header = 0x7f0b0073;
	
	//menu activity
	public static final int menue_activity_ok_button = 0x7f0b0034;
	public static final int menue_activity_ok_back = 0x7f0b0035;
	
	public static final int InfoContent = 0x7f0b002b;
	
	
	public static final int buttons = 0x7f0b001e;
	public static final int buttons_fin_decoder = 0x7f0b0028;
	public static final int kalibrierung = 0x7f0b0024;
	
	//max progress
	public static final int Max_Overlay = 0x7f0b0030;
	
	public static final int menu_activity_title = 0x7f0b0036;
	public static final int settings_bottom_bar = 0x7f0b0033;
	
	public static final int battery = 0x7f0b0038;
	public static final int battery_level = 0x7f0b0037;
	
	public static final int einstellungen_slider_dialog_checkBox = 0x7f0b0043;
	
	public static final int einAus = 0x7f0b0007;
}
