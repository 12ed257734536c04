/*
 * Formats a number with a DecimalFormat pattern, then turns every comma into a dot.
 */
package com.valdatia.commons.format;

import java.text.DecimalFormat;

public final class NumberFormatter {

	public static String format(double num, String patt) {
		return new DecimalFormat(patt).format(num).replace(',', '.');
	}
}
