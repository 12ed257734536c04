/*
 * Holds layout resource ids that code inflates, e.g. dialog for DialogBuilder, custom_toast for
 * ToastHelper and max_overlay for PopupQueue; the class has no behaviour.
 */
package com.valdatia.commons;

/**
 * Layout resource ids.
 * 
 */
public final class LayoutRes {
	public static final int menu_activity_layout = 0x7f03000b;
	public static final int custom_toast = 0x7f030003;
	/**
	 * DrawableRes also has a constant named max_overlay, with a different value, so the two must
	 * not be swapped.
	 */
	public static final int max_overlay = 0x7f03000a;
	public static final int top_header_bar = 0x7f030015;
	
	public static final int dialog = 0x7f030005;
	public static final int info_layout = 0x7f030008;
	public static final int gdrive_info = 0x7f030007;
	public static final int disclaimer = 0x7f030006;
	
	public static final int aktivierung = 0x7f030000;
	public static final int cb = 0x7f030001;
	
	//for preference xmls
	public static final int preference_icon = 0x7f03000e;
	public static final int preference_pfeil = 0x7f03000f;
	public static final int preference_seekbar = 0x7f030010;
	public static final int preference_seekbar_checkbox = 0x7f030011;
	public static final int preference_helligkeit_seekbar_checkbox = 0x7f03000d;
	public static final int preference_checkboxes = 0x7f03000c;
}
