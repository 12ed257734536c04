package com.valdatia.commons;

/**
 * Styleable resource ids.
 * 
 */
public final class StyleableRes {
	public static final int[] HelloGallery = { 0x0101004c };
	/**
	 * HelloGallery holds one attribute, so this index can only be 0.
	 */
	public static final int HelloGallery_android_galleryItemBackground = 0;

	/**
	 * Styleable attributes of the own preferences.
	 */
	public static final int[] com_valdatia_commons = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };

	// indices into com_valdatia_commons
	/** @see #com_valdatia_commons */
	public static final int com_valdatia_commons_icon = 0;
	/**
	 * Each index must equal its attribute's position in com_valdatia_commons. The 17 entries take
	 * indices 0 to 16, so inserting an attribute shifts every later index.
	 */
	public static final int com_valdatia_commons_xml = 1;
	public static final int com_valdatia_commons_instant_close = 2;
	public static final int com_valdatia_commons_checkbox_value = 3;
	public static final int com_valdatia_commons_minValue = 4;
	public static final int com_valdatia_commons_maxValue = 5;
	public static final int com_valdatia_commons_checkbox1_unit = 6;
	public static final int com_valdatia_commons_checkbox2_unit = 7;
	public static final int com_valdatia_commons_checkbox3_unit = 8;
	public static final int com_valdatia_commons_checkbox4_unit = 9;
	public static final int com_valdatia_commons_seekbar_steps = 10;
	public static final int com_valdatia_commons_title = 11;
	public static final int com_valdatia_commons_value = 12;
	public static final int com_valdatia_commons_dependency_smaller = 13;
	public static final int com_valdatia_commons_dependency_bigger = 14;
	public static final int com_valdatia_commons_checkbox_key = 15;
	public static final int com_valdatia_commons_unit = 16;
}
