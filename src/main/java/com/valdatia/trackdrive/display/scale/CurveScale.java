/*
 * Colours each sample by curve direction and draws the matching legend. colorAt maps the turn sign
 * that CurveDetector holds for a sample to red, green or grey, and draw paints a vertical gradient
 * with three arrow labels. It reads CurveDetector's static arrays directly, so it returns grey
 * until smoothedDelta is set; update has nothing to recompute.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.CurveDetector;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Colour legend for the direction of curves along the track.
 */
public final class CurveScale extends GaugeBase {

	private String title, arrowLeftText, arrowUpText, arrowRightText;

	private final LinearGradient gradient;

	private final int neutralColor = Color.argb(0xff, 0x80, 0x80, 0x80);

	public CurveScale(Context c) {
		super(c);
		arrowRightText = "\u2192";
		arrowUpText = "\u21e7";
		arrowLeftText = "\u2190";
		title = c.getString(StringResources.bezeichnung_kurven);

		// The gradient runs from green at gradientBottom through white to red at gradientTop, so
		// the label drawn at labelTopY sits beside the red end, which colorAt uses for sign -1.
		gradient = new LinearGradient(gradientLeft, gradientBottom,
				gradientLeft, gradientTop, new int[] { 0xff00ff00, 0xffffffff,
						0xffff0000 }, new float[] { 0, 0.5f, 1 },
				Shader.TileMode.CLAMP);
	}

	@Override
	public int colorAt(TrackData td, int idx) {
		if (CurveDetector.smoothedDelta == null) {
			return neutralColor;
		}
		float sign;
		// An index past turnSigns, or any other failure reading it such as a null array, falls
		// back to grey.
		try {
			sign = CurveDetector.turnSigns[idx];
		} catch (ArrayIndexOutOfBoundsException e) {
			return neutralColor;
		} catch (Exception e) {
			return neutralColor;
		}

		// Only exact values of -1 or 1 give a colour; 0 or any other value is grey.
		if (sign == -1f) {
			return Color.argb(0xff, 0xff, 0, 0); // rot = links
		} else if (sign == 1f) {
			return Color.argb(0xff, 50, 0xff, 50); // grün = rechts
		}
		return neutralColor;
	}

	@Override
	public void update() {
	}

	@Override
	public void draw(Canvas c) {
		super.drawWithGradient(c, gradient, title);
		c.drawText(arrowLeftText, textX, labelTopY,
				TrackDrivePaints.whiteLeftTextPaint); // Text Linksabbieger
		c.drawText(arrowUpText, textX, labelMidY,
				TrackDrivePaints.whiteLeftTextPaint); // Text: gerade
		c.drawText(arrowRightText, textX, labelBottomY,
				TrackDrivePaints.whiteLeftTextPaint); // Text: Rechtsabbieger
	}
}
