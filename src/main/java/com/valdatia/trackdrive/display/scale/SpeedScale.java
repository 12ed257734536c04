/*
 * Colours samples by speed relative to the overlay's maximum speed. It draws a legend whose top,
 * middle and bottom labels are that maximum, half of it and zero.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Colour legend scaled to the overlay's maximum value.
 */
public final class SpeedScale extends GaugeBase {

	private TrackData data;

	private String zero, half, max;
	private float maxSpeed = 0;

	public SpeedScale(TrackData data, Context context) {
		super(context);
		this.data = data;
	}

	@Override
	public int colorAt(TrackData data, int idx) {
		// maxSpeed holds whatever the last update read; it starts at 0 until draw first calls
		// update.
		return GaugeBase.colorForRatio(data.speeds[idx] / maxSpeed);
	}

	@Override
	public void update() {
		maxSpeed = data.overlay.maxSpeed;
		max = AppState.speedUnit.format(maxSpeed, 1);
		// For a maximum of 180, the top label formats 180 with 1 as the second argument and the
		// middle label formats 90 with 2.
		half = AppState.speedUnit.format(maxSpeed / 2, 2);
		zero = "0";
	}

	@Override
	public void draw(Canvas c) {
		super.drawWithTitle(c, AppState.speedUnit.unitLabel());
		// Calling update on every draw makes the labels and colorAt follow changes to the overlay
		// maximum and the speed unit.
		update();
		c.drawText(max, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint); // Text
																				// oben
		c.drawText(half, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint); // Text
																					// mitte
		c.drawText(zero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint); // Text
																					// unten
	}
}
