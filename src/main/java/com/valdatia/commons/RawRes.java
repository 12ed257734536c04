package com.valdatia.commons;

/**
 * Raw resource ids.
 * 
 */
public final class RawRes {

	/**
	 * Must equal the generated raw resource id with the 0x7f06 prefix.
	 */
	public static final int beep_01 = 0x7f060000;

	/** @see #beep_01 */
	public static final int bt = 0x7f060001;
}
