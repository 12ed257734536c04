package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Colour legend for power values, scaled to the profile's maximum value.
 */
public final class PowerScale extends GaugeBase {

	private TrackData data;

	private String zero, half, max;
	/**
	 * -1 marks that the profile maximum has not been read yet; update() tests for a negative
	 * value.
	 */
	private float maxPower;

	public PowerScale(TrackData data, Context context) {
		super(context);
		this.data = data;
		this.zero = "-";
		this.half = "-";
		this.max = "-";
		this.maxPower = -1;
	}

	@Override
	public int colorAt(TrackData td, int idx) {
		// The ratio is the sample over the maximum, e.g. 60 with a maximum of 120 gives 0.5.
		return GaugeBase.colorForRatio(td.powers[idx] / maxPower);
	}

	@Override
	public void update() {
		// the maximum is taken from the profile once it is available
		if (maxPower < 0) {
			if (data.profile == null) {
				return;
			}
			// Read once only; later changes to the profile maximum are not picked up.
			maxPower = data.profile.getMaxValue();
		}

		zero = "0";
		half = AppState.powerUnit.format(maxPower / 2, 2);
		max = AppState.powerUnit.format(maxPower, 1);
	}

	@Override
	public void draw(Canvas c) {
		super.drawWithTitle(c, AppState.powerUnit.unitLabel());
		// Called on every draw, so the labels switch from "-" to numbers once the profile exists.
		update();
		c.drawText(max, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// oben
		c.drawText(half, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// mitte
		c.drawText(zero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint); // Text
																			// unten
	}
}
