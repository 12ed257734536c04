package com.valdatia.commons;

/**
 * Animation resource ids.
 * 
 */
public final class AnimRes {

	/**
	 * Must equal the generated animation id; ids change when resources are added or removed.
	 */
	public static final int fade_in = 0x7f040000;
	/** @see #fade_in */
	public static final int fade_out = 0x7f040001;
}
