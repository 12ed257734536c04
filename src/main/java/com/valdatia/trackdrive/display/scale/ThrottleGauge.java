/*
 * Throttle panel with a fixed 0 to 100 percent scale; its labels and maximum are set once in the
 * constructor, so update does nothing.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

public final class ThrottleGauge extends GaugeBase {

	// Verwendete UI-Elemente
	private String title;

	// Anzeigewerte
	private String labelZero;
	private String labelHalf;
	private String labelFull;

	/**
	 * Divisor used by colorAt; a raw throttle of 50 gives ratio 0.5, which is yellow.
	 */
	private float maxValue;

	public ThrottleGauge(Context cx) {
		super(cx);
		title = "% " + cx.getString(StringResources.bezeichnung_throttle);
		maxValue = 100;
		labelZero = "0";
		labelHalf = "50";
		labelFull = "100";
	}

	public final void update() {
	}

	public final void draw(Canvas cb) {
		// Uses the shared default gradient, which is red at the top and green at the bottom.
		super.drawWithTitle(cb, title);

		cb.drawText(labelFull, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelHalf, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelZero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint);
	}

	@Override
	public final int colorAt(final TrackData data, final int i) {
		// throttles can reach 255. colorForRatio clamps anything over 100 to full red.
		return colorForRatio((data.throttles[i] & 0xFF) / maxValue);
	}

}
