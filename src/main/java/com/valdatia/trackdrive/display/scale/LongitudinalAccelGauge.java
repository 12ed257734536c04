/*
 * Longitudinal acceleration panel whose bar runs blue at the bottom, through green and yellow, to
 * red at the top. Its labels go from +6 at the bottom to -12 at the top, in the preferred unit.
 * colorAt uses a separate blue ramp for positive values and the green-yellow-red ramp for zero and
 * negative ones.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Ermöglicht eine Anzeige der Daten in einem Statuspanel
 */
public final class LongitudinalAccelGauge extends GaugeBase {

	private final LinearGradient gradient;

	private final int yUpper;
	private final int yLower;
	private final int yBottom;

	private String labelPlus6 = "6";
	private String labelZero = "0";
	private String labelMinus6 = "6";
	private String labelMinus12 = "12";

	public LongitudinalAccelGauge(Context context) {
		super(context);

		// Integer division truncates: a 185-pixel bar gives steps 20, so yUpper is gradientTop+70
		// and yLower is gradientTop+130.
		int steps = (gradientBottom - gradientTop) / 9;

		yUpper = (int) (gradientTop + (3.5 * steps));
		yLower = (int) (gradientTop + (6.5 * steps));
		yBottom = gradientBottom;

		gradient = new LinearGradient(gradientLeft, gradientBottom, gradientLeft, gradientTop, new int[] {0xFF33CCFF, 0xFF336600, 0xffffff00,
				0xffcc3300}, new float[] {0, 0.33f, 0.66f,1}, Shader.TileMode.CLAMP);
	}

	public final void draw(Canvas cb) {
		super.drawWithGradient(cb, gradient, com.valdatia.commons.app.AppState.preferences.longitudinalUnit.getLabel());
		update();
		cb.drawText(labelPlus6, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelZero, textX, yLower, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelMinus6, textX, yUpper, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelMinus12, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint);
	}

	@Override
	public final int colorAt(final TrackData data, final int i) {
		final float laengsbeschl = data.accelerations[i];
		int color;
		// Zero and negative values map over the range 0 to -12: -6 gives ratio 0.5, which is
		// yellow (255,255,0), and anything at or below -12 clamps to (205,55,0).
		if (laengsbeschl <= 0) {
			// Werte <= 0: Verlauf Grün-Gelb-Rot

			float ratio = laengsbeschl / -12;
			if (ratio > 1f)
				ratio = 1f;
			color = (ratio < 0.5f) ?
					Color.argb(0xff, 0x37+(int) (ratio * 400f), 0x69+(int) (ratio * 300f), 0x00) :
					Color.argb(0xff, 305 - (int) (ratio * 100f), 455 - (int) (ratio * 400f), 0x00);
		} else {
			// Werte > 0: Blautöne
			float ratio = laengsbeschl / 5;
			// Positive values map over the range 0 to 5: 2.5 gives (55,155,75) and 5 or more
			// clamps to (55,205,150). At ratio 0 both branches yield (55,105,0), so the two ramps
			// meet at zero.
			if (ratio > 1f)
				ratio = 1f;
			color = Color.argb(0xff, 0x37, 0x69 + (int) (ratio * 100f), 0 + (int) (ratio * 150f));
		}
		return color;
	}

	public final void update() {
		if (com.valdatia.commons.app.AppState.preferences.longitudinalUnit.isInG()) {
			labelPlus6 = "+0,6";
			labelMinus6 = "-0,6";
			labelMinus12 = "-1,2";
		} else {
			labelPlus6 = "+6";
			labelMinus6 = "-6";
			labelMinus12 = "-12";
		}
	}
}
