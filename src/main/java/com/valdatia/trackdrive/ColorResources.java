/*
 * Holds color resource IDs as public static final int constants; Java inlines such compile-time
 * constants into every class that reads them, so a changed value only reaches callers after they
 * are recompiled.
 */
package com.valdatia.trackdrive;

/**
 * Ressourcen-IDs der Farben.
 */
public final class ColorResources {
	public static final int dunkelgrau = 2131165189;
	public static final int gray_color = 2131165195;
	public static final int gruen = 2131165184;
	public static final int hellergrau = 2131165193;
	public static final int hellgrau = 2131165192;
	public static final int orange = 2131165191;
	public static final int schwarz = 2131165185;
	public static final int schwarz_80 = 2131165186;
	public static final int schwarz_90 = 2131165187;
	public static final int schwarz_95 = 2131165188;
	/**
	 * weiss and white_color hold different values, so swapping one name for the other selects a
	 * different entry.
	 */
	public static final int weiss = 2131165190;
	public static final int white_color = 2131165194;
}
