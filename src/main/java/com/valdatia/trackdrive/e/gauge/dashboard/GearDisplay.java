package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;

/**
 * Displays an integer value as scrolling digits in the dashboard style.
 */
public final class GearDisplay extends GaugeStyle {

	private int targetValue = 0;
	int gear = 0;
	int scrollPosition = 0;

	Handler handler = new ScrollHandler(this);

	// rectangle of the box
	private final Rect bounds;
	private final int textOffset;

	private final Paint gaugePaint;

	private final int decadeOffset;
	private final int tickStep;
	private final int centerColumn;

	public GearDisplay(int screenWidth, int screenHeight) {
		super(screenWidth, screenHeight);

		// rectangle of the scroll gauge, right of the center down to labelY.
		this.bounds = new Rect((int) (centerX + this.screenWidth * 0.21F), valueY, this.screenWidth, labelY);

		// offset above the bottom of the box for the text baseline.
		this.textOffset = (int) (screenHeight * 0.025F);

		// Paint with a gradient that fades out to the left and right edge.
		this.gaugePaint = new Paint(textPaint);
		this.gaugePaint.setTextSize(this.screenHeight * 0.15F);
		this.tickStep = (int) (0.005F * this.screenWidth);
		// Neighbouring digits sit ten ticks apart: 800 wide gives tickStep 4 and 40 pixels.
		this.decadeOffset = 10 * this.tickStep;
		this.centerColumn = bounds.centerX();

		int[] clist = {0x00FFFFFF, Color.WHITE, Color.WHITE, 0x00FFFFFF};
		float[] poslist = {0F, 0.4F, 0.6F, 1F};
		// Opaque only in the middle fifth of the box, fading to transparent over the outer 40% on
		// each side.
		gaugePaint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, clist, poslist,
		        Shader.TileMode.CLAMP));

	}

	public final void draw(Canvas canvas) {
		canvas.drawRect(bounds, shadowPaint);

		// scrollPosition counts tenths of a digit: 23 shows decade 2, shifted three ticks toward
		// 3.
		int decade = scrollPosition / 10;
		int unit = scrollPosition % 10;

		// Decade 0 draws a dash instead of digits.
		if (decade == 0) {
			// neutral
			gaugePaint.setTextSize(screenHeight * 0.15F);
			canvas.drawText("-", centerColumn, labelY - textOffset, gaugePaint);

		} else {
			// x position of the current value, shifted by the scroll progress.
			int cpX = centerColumn - tickStep * unit;

			// if we can draw a full decade above
			if (decade > 1) {
				// Each tick shrinks the current digit by 7%; at unit 3 it is drawn at 79% size.
				gaugePaint.setTextSize(0.045F * screenHeight * (1 - unit * 0.07F));
				canvas.drawText(Integer.toString(decade - 1), cpX - decadeOffset, labelY - textOffset,
				        gaugePaint);
			}

			gaugePaint.setTextSize(0.15F * screenHeight * (1 - unit * 0.07F));
			canvas.drawText(Integer.toString(decade), cpX, labelY - textOffset, gaugePaint);

			// The next digit grows as the current one shrinks: 30% at unit 0, 93% at unit 9.
			gaugePaint.setTextSize((1 - 0.07F * (10 - unit)) * (0.15F * screenHeight));
			canvas.drawText(Integer.toString(decade + 1), cpX + decadeOffset, labelY - textOffset,
			        gaugePaint);
		}
	}

	/**
	 * Scrolls the gauge to a new value. A value of 0 is ignored while speed is positive.
	 * 
	 * @param val
	 *            The new value.
	 * @param speed
	 *            The current speed.
	 */
	public final void setValue(int val, float speed) {
		// Only a changed value starts a scroll, and a zero while speed is above 0 is dropped.
		if ((val != targetValue) && !(0 < speed && val == 0)) {
			targetValue = val;
			// A scroll still running stops at its nearest decade, which becomes the settled gear.
			handler.removeCallbacksAndMessages(null);
			gear = Math.round(scrollPosition / 10F);
			scrollPosition = gear * 10;
			// Moves from the settled gear in ten equal steps; gear 2 to 4 adds 2 per step, 20 in
			// total, ending at decade 4.
			this.scheduleScroll(targetValue - gear, 10);
		}
	}

	/** Schedules the next herding step. */
	final void scheduleScroll(int distance, int status) {
		// we encode both: distance and status into one single integer
		// bit 31: sign of distance (1 << 31 means positive distance, 0 << 31 zero or negative)
		// bits 8-15: distance (max 255 steps)
		// bits 0-7: status of scrolling (i.e. #reschedules left)
		int data = distance > 0 ? (1 << 31) : 0; // set sign bit
		// Magnitudes above 255 spill past bit 15 and are lost when decoded.
		distance *= distance > 0 ? 1 : -1; // math abs
		data |= distance << 8;
		data |= status;

		// Steps come 50 ms apart, so ten steps take about half a second.
		handler.sendEmptyMessageDelayed(data, 50);
	}

}
