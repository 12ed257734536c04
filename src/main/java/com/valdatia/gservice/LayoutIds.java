/*
 * Holds layout identifiers as public int constants. Fields with a constant initializer are copied
 * into code that uses them, so a changed value takes effect there only after recompiling.
 */
package com.valdatia.gservice;

/**
 * Helper class containing the Layout IDs of the application.
 */
public final class LayoutIds {
	public final static int aktivierung = 2130903040;
	public final static int cb = 2130903041;
	public final static int custom_toast = 2130903043;
	public final static int dialog = 2130903045;
	public final static int disclaimer = 2130903046;
	public final static int gdrive_info = 2130903047;
	public final static int info_layout = 2130903048;
	/**
	 * Assigned in the static block instead, so unlike its neighbours it is not a compile-time
	 * constant: it is read at run time and cannot be a switch case label.
	 */
	public final static int kalib;
	public final static int max_overlay = 2130903050;
	public final static int menu_activity_layout = 2130903051;
	public final static int preference_checkboxes = 2130903052;
	public final static int preference_helligkeit_seekbar_checkbox = 2130903053;
	public final static int preference_icon = 2130903054;
	public final static int preference_pfeil = 2130903055;
	public final static int preference_seekbar = 2130903056;
	public final static int preference_seekbar_checkbox = 2130903057;
	public final static int top_header_bar = 2130903061;
	public final static int update_bottom_button_bar = 2130903063;

	static {
		kalib = 2130903049;
	}
}
