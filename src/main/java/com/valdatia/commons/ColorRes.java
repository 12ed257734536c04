/*
 * Holds color resource ids as int constants for resource lookups; the class has no behaviour.
 */
package com.valdatia.commons;

/**
 * Color resource ids.
 * @see AnimRes
 *
 */
public final class ColorRes {
	public static final int gruen = 0x7f070000;
	public static final int schwarz = 0x7f070001;
	public static final int schwarz_80 = 0x7f070002;
	public static final int schwarz_90 = 0x7f070003;
	public static final int schwarz_95 = 0x7f070004;
	public static final int dunkelgrau = 0x7f070005;
	public static final int weiss = 0x7f070006;
	public static final int orange = 0x7f070007;
	public static final int hellgrau = 0x7f070008;
	public static final int hellergrau = 0x7f070009;
	/**
	 * white_color and gray_color have their own ids, 0x7f07000a and 0x7f07000b, apart from weiss
	 * and hellgrau, so each pair names two separate resource entries.
	 */
	public static final int white_color = 0x7f07000a;
	public static final int gray_color = 0x7f07000b;
}
