/*
 * Collects drawable resource ids as int constants for image and background lookups; it holds no
 * state or logic.
 */
package com.valdatia.commons;

/**
 * Drawable resource ids.
 * 
 */
public final class DrawableRes {

	/**
	 * Declaration order does not follow the ids, e.g. anzeige is 0x7f020000 and beenden
	 * 0x7f020013, so nothing may rely on the order of these lines.
	 */
	public static final int anzeige = 0x7f020000;
	public static final int beenden = 0x7f020013;
	public static final int datum = 0x7f020027;
	public static final int download = 0x7f02002a;
	public static final int gangschaltung = 0x7f02002e;
	public static final int info = 0x7f020034;
	public static final int phone = 0x7f020042;
	public static final int refresh = 0x7f020044;
	public static final int sdcard = 0x7f020045;
	public static final int toene = 0x7f020063;
	public static final int upgrade = 0x7f020067;
	public static final int vid = 0x7f020068;
	/**
	 * The ids rise in the order 100, 20, 40, 60, 80, e.g. battery_100 is 0x7f020009 and battery_20
	 * 0x7f02000a, so a level cannot be turned into an id by adding an offset. The charged set
	 * follows the same pattern from 0x7f02000e.
	 */
	public static final int battery_100 = 0x7f020009;
	public static final int battery_20 = 0x7f02000a;
	public static final int battery_40 = 0x7f02000b;
	public static final int battery_60 = 0x7f02000c;
	public static final int battery_80 = 0x7f02000d;
	public static final int battery_charged_100 = 0x7f02000e;
	public static final int battery_charged_20 = 0x7f02000f;
	public static final int battery_charged_40 = 0x7f020010;
	public static final int battery_charged_60 = 0x7f020011;
	public static final int battery_charged_80 = 0x7f020012;
	public static final int info_icon = 0x7f020035;
	public static final int standard_bg = 0x7f02004f;
	public static final int standard_bg_toast = 0x7f020050;
	public static final int button_text = 0x7f020023;
	public static final int button_confirm = 0x7f02001a;
	public static final int button_menu = 0x7f02001b;
	public static final int button_menu_pressed = 0x7f02001c;
	public static final int seek_thumb_normal = 0x7f020046;
	public static final int seekbar_style = 0x7f020047;
	public static final int dd_logo = 0x7f020029;
	public static final int checkbox_style = 0x7f020026;
	public static final int btn_check_on = 0x7f020019;
	public static final int btn_check_off = 0x7f020018;
	public static final int settings_icon_hm = 0x7f020048;
	public static final int settings_icon_hm_pressed = 0x7f020049;
	public static final int settingsbutton_icon_hm = 0x7f02004a;
	public static final int speaker_icon_on = 0x7f02004d;
	public static final int speaker_icon_off = 0x7f02004c;
	public static final int kalibrierung_gdrive = 0x7f020038;
	public static final int max_overlay = 0x7f02003c;
	public static final int wheel_bg = 0x7f020073;
	public static final int wheel_val = 0x7f020074;
}
