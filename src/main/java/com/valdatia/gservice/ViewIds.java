/*
 * Holds view identifiers as public static final int fields for use by other code. Most are
 * compile-time constants, which the compiler copies into every class that uses them, so a changed
 * value takes effect there only after that class is recompiled. The rest are left blank here and
 * filled in by the static initializer, so they are read from this class at run time.
 */
package com.valdatia.gservice;

/**
 * Helper class containing the View IDs of the application.
 */
public final class ViewIds {
	/**
	 * The fields are not in numeric order, and no two fields in this class share a value.
	 */
	public final static int InfoContent = 2131427371;
	public final static int ScrollView01 = 2131427369;
	public final static int Max_Overlay = 2131427376;
	public final static int aktivieren = 2131427330;
	public final static int battery = 2131427384;
	public final static int battery_level = 2131427383;
	public final static int bbb_lsIcon = 2131427351;
	public final static int bottom_button_bar = 2131427342;
	public final static int button = 2131427332;
	public final static int buttonAbbr = 2131427366;
	public final static int buttonOK = 2131427365;
	public final static int buttons = 2131427358;
	public final static int buttons_fin_decoder = 2131427368;
	public final static int calib = 2131427363;
	public final static int checkbox_1 = 2131427387;
	public final static int checkbox_2 = 2131427389;
	public final static int checkbox_3 = 2131427391;
	public final static int checkbox_4 = 2131427393;
	public final static int checkbox_pref_title = 2131427334;
	public final static int checkbox_single = 2131427333;
	public final static int checkboxes_1_title = 2131427388;
	public final static int checkboxes_2_title = 2131427390;
	public final static int checkboxes_3_title = 2131427392;
	public final static int checkboxes_4_title = 2131427394;
	public final static int checkboxes_pref_title = 2131427386;
	public final static int confirmCarDialog_buttonAbbr = 2131427373;
	public final static int confirmCarDialog_buttonAutomatic = 2131427374;
	public final static int confirmCarDialog_buttonOK = 2131427372;
	public final static int content = 2131427356;
	public final static int current_value = 2131427397;
	public final static int current_value_g = 2131427403;
	public final static int dd_logo_header = 2131427443;
	public final static int disclaimertext = 2131427362;
	public final static int einAus = 2131427335;
	public final static int eingabe = 2131427331;
	public final static int einstellungen_slider_dialog_checkBox = 2131427395;
	public final static int header = 2131427354;
	public final static int icon = 2131427399;
	/**
	 * This value is far smaller than every other value in this class.
	 */
	public final static int iconpref = 16842752;
	public final static int infoicon = 2131427343;
	public final static int kalibrierung = 2131427364;
	public final static int linearlayout1 = 2131427370;
	public final static int main = 2131427329;
	public final static int max_overlay_pic = 2131427377;
	public final static int max_popup_text = 2131427378;
	public final static int max_value = 2131427402;
	public final static int menu_activity_title = 2131427382;
	public final static int menue_activity_ok_back = 2131427381;
	public final static int menue_activity_ok_button = 2131427380;
	public final static int message = 2131427357;
	public final static int min_value = 2131427401;
	public final static int negativeButton = 2131427361;
	public final static int neutralButton = 2131427360;
	public final static int positiveButton = 2131427359;
	public final static int seek_bar = 2131427398;
	public final static int seekbar_pref_title = 2131427396;
	public final static int settings_bottom_bar = 2131427379;
	public final static int strut = 2131427385;
	public final static int title = 2131427355;
	public final static int toast_text = 2131427344;
	public final static int top_header_bar = 2131427367;
	/**
	 * Differs from top_header_bar only by the trailing underscore and holds a different value.
	 */
	public final static int top_header_bar_ = 2131427328;
	public final static int topbar = 2131427442;
	public final static int unit_seekbar_checkbox_pref = 2131427400;

	/**
	 * These five fields, header_title and kalibScreen are declared blank and assigned in the
	 * static block, so they are not compile-time constants: other classes read them at run time,
	 * and they cannot be switch case labels.
	 */
	public final static int bbb_backbutton;
	public final static int bbb_button1;
	public final static int bbb_button2;
	public final static int bbb_button3;
	public final static int bbb_button4;
	/**
	 * Unlike the fields around it, this one has an initializer and so is a compile-time constant.
	 */
	public final static int bbb_button_layout = 2131427346;
	public final static int header_title;

	public final static int kalibScreen;

	static {
		bbb_backbutton = 2131427345;
		bbb_button1 = 2131427347;
		bbb_button2 = 2131427348;
		bbb_button3 = 2131427349;
		bbb_button4 = 2131427350;
		header_title = 2131427444;
		// Assigned last, but the order of these assignments has no effect because none of them
		// reads another field.
		kalibScreen = 2131427375;
	}
}
