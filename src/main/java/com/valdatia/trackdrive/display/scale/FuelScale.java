/*
 * Colours samples by fuel consumption against a fixed 40 l/100km ceiling and draws a legend
 * labelled 40, 20 and 0 from top to bottom; update does nothing because the range never changes.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Colour legend for fuel consumption from 0 to 40 l/100km.
 */
public final class FuelScale extends GaugeBase {

	private String zero, upper, middle;
	private float maxConsumption;

	public FuelScale(Context context) {
		super(context);
		this.zero = "0";
		this.upper = "40";
		this.middle = "20";
		this.maxConsumption = 40;
	}

	@Override
	public int colorAt(TrackData td, int idx) {
		// The ratio is consumption over 40, so 10 l/100km gives 0.25; values above 40 give ratios
		// above 1, which are left to colorForRatio.
		return GaugeBase.colorForRatio(td.consumptions[idx] / maxConsumption);
	}

	@Override
	public void update() {
	}

	@Override
	public void draw(Canvas c) {
		super.drawWithTitle(c, "l/100km");
		c.drawText(upper, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// oben
		c.drawText(middle, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// mitte
		c.drawText(zero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// unten
	}
}
