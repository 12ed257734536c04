package com.valdatia.commons;

/**
 * Style resource ids.
 * 
 */
public final class StyleRes {
	
	/**
	 * DialogBuilder passes this theme to CustomDialog; it must equal the generated style id.
	 */
	public static final int Dialog = 0x7f0a0000;
}
