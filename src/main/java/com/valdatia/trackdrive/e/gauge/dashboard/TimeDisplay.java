/*
 * Draws elapsed time and a secondary value at the top right, with a title at the top left.
 * setValues formats the texts and draw only paints them.
 */
package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.valdatia.commons.app.AppState;

import java.text.DecimalFormat;

public final class TimeDisplay extends GaugeStyle {

	private String timeText = "", secondaryText = "";
	private final int timeY, secondaryY, rightX, leftX;
	private String title = "";
	/**
	 * This is the same object as smallTextPaint, so the shadow and alignment set here also change
	 * that shared paint. draw sets the alignment again before each group of text.
	 */
	private Paint shadowPaint2 = smallTextPaint;

	public TimeDisplay(int screenWidth, int screenHeight, String title) {
		super(screenWidth, screenHeight);
		shadowPaint2.setShadowLayer(2f, 0.0f, 0.0f, 0xff000000);
		rightX = (int) (width * 0.99f);
		leftX = (int) (width * 0.01f);
		timeY = (int) (height * 0.07f);
		secondaryY = (int) (height * 0.14f);
		this.title = title;
	}

	@Override
	public final void draw(Canvas canvas) {
		shadowPaint2.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(timeText, rightX, timeY, shadowPaint2);
		canvas.drawText(secondaryText, rightX, secondaryY, shadowPaint2);
		shadowPaint2.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(title,leftX,timeY, shadowPaint2);
	}

	public static final DecimalFormat TWO_DIGITS = new DecimalFormat("00");

	public final void setValues(long value, int distance) {
		// value is in milliseconds: 3725000 gives "1h 02min", 125000 gives "2min 05s" and 45000
		// gives "45 s".
		long chrono = value / 1000;
		if (chrono >= 3600) {
			timeText = Long.toString(chrono / 3600)+"h "+TWO_DIGITS.format((chrono % 3600) / 60)+"min";
		} else if (chrono >= 60) {
			timeText = Long.toString(chrono / 60)+"min "+TWO_DIGITS.format(chrono % 60)+"s";
		} else {
			timeText = Long.toString(chrono) + " s";
		}
		
		secondaryText = AppState.preferences.secondaryFormat.valueText(distance)+" "+AppState.preferences.secondaryFormat.unitText(distance);
	}

}
