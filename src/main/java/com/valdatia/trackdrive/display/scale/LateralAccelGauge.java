/*
 * Lateral acceleration panel with a 0 to 12 scale, labelled in the unit chosen in the app
 * preferences.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Ermöglicht eine Anzeige der Daten in einem Statuspanel
 */
public final class LateralAccelGauge extends GaugeBase {

	// Anzeigewerte
	private String labelHalf;
	private String labelFull;
	private String labelZero;
	private float maxAccel = 12;

	public LateralAccelGauge(Context cx) {
		super(cx);
	}

	public final void draw(Canvas cb) {
		super.drawWithTitle(cb, com.valdatia.commons.app.AppState.preferences.accelUnit.getLabel());
		// Labels start out null, so update must run before they are drawn; it also picks up a
		// change of unit.
		update();
		cb.drawText(labelFull, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelHalf, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelZero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint);
	}

	@Override
	public final int colorAt(final TrackData data, final int i) {
		// The sign is dropped, so left and right acceleration color alike: 6 gives ratio 0.5,
		// which is yellow, and 12 or more saturates at red.
		return colorForRatio(Math.abs(data.lateralAccels[i] / maxAccel));
	}

	public final void update() {
		labelZero = "0";
		if (com.valdatia.commons.app.AppState.preferences.accelUnit.isInG()) {
			labelHalf = "0,6";
			labelFull = "1,2";
		} else {
			labelHalf = "6";
			labelFull = "12";
		}

	}
}
