package com.valdatia.commons;

import android.app.Activity;

public final class TextSizeHelper {

	private static int zollD = -1;
	private static float zollY = -1;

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
				if (zollY < 0) {
					int height = activity.getWindowManager().getDefaultDisplay().getHeight();
					int width = activity.getWindowManager().getDefaultDisplay().getWidth();
					zollD = activity.getApplicationContext().getResources()
						.getDisplayMetrics().densityDpi;
					zollY = Math.min(height, width);
				}

				if (toTextSize) { 
					return (160f * value * zollY / zollD);
				} else
					return zollY * value;
			} else
				throw new IllegalArgumentException(
					"getTextSize aufgerufen mit nicht-Activity");
		} else
			throw new NullPointerException("getTextSize aufgerufen mit NULL Param");

	}
}
