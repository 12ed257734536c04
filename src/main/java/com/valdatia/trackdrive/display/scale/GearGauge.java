/*
 * Gear panel that draws a fixed bar of eight color bands, one per gear from bottom to top, labels
 * each band with its gear number and colors a sample by the gear recorded for it. All positions
 * are fixed at construction, so update has nothing to do.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

public final class GearGauge extends GaugeBase {

	private LinearGradient gradient;

	private int colorDefault = 0xff404040;
	private int colorLevel1 = 0xffff0000;
	private int colorLevel2 = 0xffff9000;
	private int colorLevel3 = 0xffffc000;
	private int colorLevel4 = 0xffffff00;
	private int colorLevel5 = 0xff90ff00;
	private int colorLevel6 = 0xff40b030;
	private int colorLevel7 = 0xff309020;
	private int colorLevel8 = 0xff307090;

	private int gearY1;
	private int gearY2;
	private int gearY3;
	private int gearY4;
	private int gearY5;
	private int gearY6;
	private int gearY7;
	private int gearY8;

	int selectedGear = -1;
	String title;

	public GearGauge(Context cx) {
		super(cx);
		title = cx.getString(StringResources.bezeichnung_gang);
		// Fill the gradient
		final int linearGradientColors[] = { colorLevel1, colorLevel1, colorLevel2, colorLevel2, colorLevel3,
				colorLevel3, colorLevel4, colorLevel4, colorLevel5, colorLevel5, colorLevel6, colorLevel6,
				colorLevel7, colorLevel7, colorLevel8, colorLevel8

		};
		// Farbwechsel in Einunddreißigsteln der Skala
		final float linearGradientPositions[] = { 0.0f,
				0.09677419f,
				0.12903225f,
				0.22580644f,
				0.2580645f,
				0.3548387f,
				0.38709676f,
				0.48387095f,
				0.516129f,
				0.61290324f,
				0.6451613f,
				0.7419355f,
				0.7741935f,
				0.87096775f,
				0.9032258f,
				1.0f,

		};
		// Runs from gradientBottom up to gradientTop, so gear 1 sits at the bottom. Each color
		// appears twice so it stays solid across 3/31 of the bar, followed by a 1/31 blend into
		// the next: gear 1 fills 0 to 3/31, gear 2 fills 4/31 to 7/31, and gear 8 fills 28/31 to
		// 1.
		gradient = new LinearGradient(gradientLeft, gradientBottom, gradientLeft, gradientTop, linearGradientColors,
				linearGradientPositions, Shader.TileMode.CLAMP);

		int pos = 31;
		// One step is 1/31 of the bar height, matching the gradient positions; gear n's label
		// baseline sits 4n-3 steps above the bottom, inside its solid band. With a 310-pixel bar,
		// step is 10, gearY1 is bottom-10 and gearY8 is bottom-290.
		float step_y = (gradientBottom - gradientTop) / (float) pos;

		gearY1 = (int) (gradientBottom - 1 * step_y);
		gearY2 = (int) (gradientBottom - 5 * step_y);
		gearY3 = (int) (gradientBottom - 9 * step_y);
		gearY4 = (int) (gradientBottom - 13 * step_y);
		gearY5 = (int) (gradientBottom - 17 * step_y);
		gearY6 = (int) (gradientBottom - 21 * step_y);
		gearY7 = (int) (gradientBottom - 25 * step_y);
		gearY8 = (int) (gradientBottom - 29 * step_y);

	}

	public final void update() {
	}

	public final void draw(Canvas cb) {
		super.drawWithGradient(cb, gradient, title);

		cb.drawText("1", textX, gearY1, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("2", textX, gearY2, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("3", textX, gearY3, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("4", textX, gearY4, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("5", textX, gearY5, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("6", textX, gearY6, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("7", textX, gearY7, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText("8", textX, gearY8, TrackDrivePaints.whiteLeftTextPaint);		
	}

	@Override
	public final int colorAt(final TrackData data, final int i) {
		int color;
		// The value is masked to its low 8 bits; gear 0 and anything above 8 fall back to the dark
		// grey default, and gears 1 to 8 reuse the band colors of the bar.
		switch (data.gears[i] & 0xff) {
			case 0:
				color = colorDefault;
				break;
			case 1:
				color = colorLevel1;
				break;
			case 2:
				color = colorLevel2;
				break;
			case 3:
				color = colorLevel3;
				break;
			case 4:
				color = colorLevel4;
				break;
			case 5:
				color = colorLevel5;
				break;
			case 6:
				color = colorLevel6;
				break;
			case 7:
				color = colorLevel7;
				break;
			case 8:
				color = colorLevel8;
				break;
			default:
				color = colorDefault;
				break;
		}
		return color;
	}

}
