/*
 * Draws a value as a row of segments that fill from the left in proportion to its size, with the
 * number and its unit over the bar. The constructor lays out every rectangle once from the shared
 * GaugeStyle geometry. setValue only stores the value, and draw reads it on every frame.
 * GaugeDashboard passes the raw longitudinal acceleration here, and only while this graph is shown
 * in place of the gear display.
 */
package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.valdatia.commons.app.AppState;

/**
 * Displays a value as a segmented bar with its text and unit.
 * Negative values fill the bar at 10, positive values at 6.
 */
public final class BarGraph extends GaugeStyle {

	// box of this gauge and the inner bar area.
	private final Rect bounds, innerBounds;
	/**
	 * This is the inner bar width, used only to place the value text half of it right of the box's
	 * left edge.
	 */
	private final int segmentWidth;

	// text paints
	private final Paint labelPaint, rightLabelPaint, centerLabelPaint;

	// bar paints
	private final Paint positivePaint, negativePaint, inactivePaint;

	/**
	 * Fixed at construction, so a later screen-size change does not re-lay out the segments.
	 */
	private final int segmentCount;
	private final Rect[] segments;

	/**
	 * This holds the unscaled value from setValue: negative values are scaled against 10 and
	 * positive ones against 6.
	 */
	float value;

	public BarGraph(int screenWidth, int screenHeight) {
		super(screenWidth, screenHeight);

		// rectangle of the gauge, right of the center down to labelY.
		this.bounds = new Rect((int) (centerX + 0.21F * this.screenWidth), valueY, this.screenWidth, labelY);
		// The inner area runs from 60% to 90% of the box height, and the three gradients span it
		// vertically.
		this.innerBounds = new Rect((int) (centerX + 0.22F * this.screenWidth), bounds.centerY() + bounds.height() / 10,
		        (int) (0.99F * this.screenWidth), bounds.bottom - bounds.height() / 10);
		this.segmentWidth = innerBounds.width();

		this.labelPaint = new Paint(textPaint);
		this.rightLabelPaint = new Paint(tinyTextPaint);
		this.centerLabelPaint = new Paint(tinyTextPaint);
		this.labelPaint.setTextAlign(Paint.Align.LEFT);
		this.rightLabelPaint.setTextAlign(Paint.Align.RIGHT);
		this.centerLabelPaint.setTextAlign(Paint.Align.CENTER);

		// paints for the bar
		this.positivePaint = new Paint();
		this.negativePaint = new Paint();
		this.inactivePaint = new Paint();

		positivePaint.setShader(new LinearGradient(innerBounds.left, innerBounds.top, innerBounds.left, innerBounds.bottom,
		        0xFF87A400, 0xFF263A00, Shader.TileMode.CLAMP));
		negativePaint.setShader(new LinearGradient(innerBounds.left, innerBounds.top, innerBounds.left, innerBounds.bottom,
		        0xFFCD0000, 0xFF5B0000, Shader.TileMode.CLAMP));
		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setShader(new LinearGradient(innerBounds.left, innerBounds.top, innerBounds.left, innerBounds.bottom,
		        0xFFC0C0C0, 0xFF707070, Shader.TileMode.CLAMP));

		// Fill the bounds with segments
		int segmentsW = (int) (0.005F * this.screenWidth);
		int segmentsS = (int) (0.0025F * screenWidth);
		int segmentsT = bounds.centerY() + bounds.height() / 10;
		int segmentsB = bounds.bottom - bounds.height() / 10;
		// With a width of 1000: W=5 and S=2, so 270/7 gives 38 segments, from x=720 to x=984.
		segmentCount = (int) (0.27F * this.screenWidth) / (segmentsW + segmentsS);
		segments = new Rect[segmentCount];
		for (int i = 0; i < segments.length; i++) {
			segments[i] = new Rect((int) (centerX + 0.22F * screenWidth) + (segmentsW + segmentsS) * i, segmentsT,
			        (int) (centerX + 0.22F * this.screenWidth) + (segmentsW + segmentsS) * i + segmentsW, segmentsB);
		}
	}

	public final void draw(Canvas canvas) {
		// draw background
		canvas.drawRect(bounds, shadowPaint);

		// draw bar
		int activeSegments;
		Paint color;

		// Zero takes this branch but lights no segment.
		if (value <= 0) {
			// negative acceleration
			activeSegments = (int) (-this.value / 10.0F * segmentCount);
			color = negativePaint;
		} else {
			// positive acceleration
			activeSegments = (int) (this.value / 6.0F * segmentCount);
			color = positivePaint;
		}

		for (int i = 0; i < segmentCount; i++) {
			if (i < activeSegments) {
				canvas.drawRect(segments[i], color);
			} else {
				canvas.drawRect(segments[i], inactivePaint);
			}
		}
		// draw the value and its unit
		canvas.drawText(AppState.accelerationUnit.format(value), bounds.left + 0.5F * segmentWidth, bounds.centerY(),
		        labelPaint);
		// The unit is right-aligned, so it ends two margins left of where the left-aligned value
		// starts.
		canvas.drawText(AppState.accelerationUnit.getUnit(), bounds.left + 0.5F * segmentWidth - margin - margin,
		        bounds.centerY(), rightLabelPaint);
	}

	/**
	 * This equals GearDisplay's box, and GaugeDashboard hit-tests it for either display.
	 */
	public final Rect getBounds() {
		return bounds;
	}

	/** Stores the value to display. */
	public final void setValue(float acceleration) {
		value = acceleration;
	}
}
