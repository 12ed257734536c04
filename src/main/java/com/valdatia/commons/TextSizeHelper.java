/*
 * Turns a fraction of the screen's shorter side into a text size or a pixel height, caching screen
 * size and density on first use.
 */
package com.valdatia.commons;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class TextSizeHelper {

	/**
	 * Both stay -1 until the first call and are then kept for the whole process.
	 */
	private static int densityDpi = -1;
	private static float shortSide = -1;

	/**
	 * 
	 * @param activity
	 * @param value
	 * @param toTextSize
	 *            wenn true dann return textsize, wenn false dann return height
	 * @return die Textgroesse bzw. Hoehe
	 */
	public static float getTextSize(Activity activity, float value, boolean toTextSize) {
		if (activity != null) {
			if (activity instanceof Activity) {
				// The minimum of height and width is the same in portrait and landscape, so the
				// cached value suits either orientation.
				if (shortSide < 0) {
					int height = activity.getWindowManager().getDefaultDisplay().getHeight();
					int width = activity.getWindowManager().getDefaultDisplay().getWidth();
					densityDpi = activity.getApplicationContext().getResources()
						.getDisplayMetrics().densityDpi;
					shortSide = Math.min(height, width);
				}

				if (toTextSize) { 
					// Scaling by 160/densityDpi yields units for setTextSize's default sp: a
					// 1080-pixel short side at 480 dpi with value 0.053 gives 160*0.053*1080/480 ≈
					// 19.1.
					return (DisplayMetrics.DENSITY_DEFAULT * value * shortSide / densityDpi);
				} else
					return shortSide * value;
			} else
				throw new IllegalArgumentException(
					"getTextSize aufgerufen mit nicht-Activity");
		} else
			throw new NullPointerException("getTextSize aufgerufen mit NULL Param");

	}
}
