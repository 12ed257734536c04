package com.valdatia.trackdrive.e.gauge.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.valdatia.trackdrive.DrawableResources;

/**
 * Displays the current acceleration in g as a number and as a horizontal bar
 * with a marker image.
 */
final class AccelerationGauge extends GaugeStyle {

	// rectangle of this box - it stands alone.
	private final Rect bounds = new Rect((int) (centerX - 0.2F * screenWidth), valueY,
	        (int) (centerX + 0.2F * screenWidth), labelY);

	// coordinates of the elements in the box
	private final float textY = labelY - 0.07F * screenHeight;
	/**
	 * Field initializers run after the super constructor, so these read the freshly scaled static
	 * geometry.
	 */
	private final float barTop = labelY - 0.05F * screenHeight;
	private final float dotY = labelY - 0.04F * screenHeight;
	/**
	 * Offset by half the bitmap size (3% of width) so the marker centers vertically on dotY.
	 */
	private final float imageY = dotY - 0.015F * screenWidth;
	private final float barBottom = labelY - 0.03F * screenHeight;

	private final Bitmap image;
	private final int imageHalfWidth;
	private final Paint barPaint;
	private final Paint markerPaint;
	private final float inset;
	private final int halfSpan;
	private int dotRadius = (int) (0.01F * screenWidth);
	private float gValue;
	private int unitOffset;
	private final Paint unitPaint;

	public AccelerationGauge(int screenWidth, int screenHeight, Context context) {
		super(screenWidth, screenHeight);

		// marker image, loaded from the resources.
		this.image = Bitmap.createScaledBitmap(
		        BitmapFactory.decodeResource(context.getResources(), DrawableResources.kringel), (int) (0.03F * this.screenWidth),
		        (int) (0.03F * this.screenWidth), true);
		// Used to center the marker horizontally on the value position.
		this.imageHalfWidth = image.getWidth() / 2;

		// Paint for the bar background. Filled.
		this.barPaint = new Paint();
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setAntiAlias(true);

		// Paint for the filled part of the bar.
		this.markerPaint = new Paint(this.barPaint);
		// Both gradients run vertically from barTop to barBottom, so the bar shades top to bottom.
		markerPaint.setShader(new LinearGradient(0F, barTop, 0F, barBottom, 0xFFF7A520, 0xFFA76500, Shader.TileMode.CLAMP));
		barPaint.setShader(new LinearGradient(0F, barTop, 0F, barBottom, 0xFFC0C0C0, 0xFF707070, Shader.TileMode.CLAMP));

		// some geometry.
		this.inset = 0.03F * this.screenWidth;
		// Distance from center to either bar end: gValue 1 reaches the right end, -1 the left; 800
		// wide gives 136 pixels.
		this.halfSpan = (int) (centerX - bounds.left - inset);

		// offset for drawing the unit string.
		this.unitOffset = (int) (textPaint.measureText("0.0") / 2F);

		// Paint for the 'g' unit
		this.unitPaint = new Paint(smallTextPaint);
		this.unitPaint.setTextAlign(Paint.Align.LEFT);
	}

	public final void draw(Canvas canvas) {
		// draw background
		canvas.drawRect(bounds, shadowPaint);

		// draw the text
		canvas.drawText(decimalFormat.format(Math.abs(gValue)), centerX, bounds.centerY(), textPaint);
		// The unit starts half the width of "0.0" right of center, just past a centered one-digit
		// value.
		canvas.drawText(" g", centerX + unitOffset, bounds.centerY(), unitPaint);

		// compute the position on the bar where we are
		float x = centerX + halfSpan * gValue;
		float left = bounds.left;

		// draw the bar
		canvas.drawRect(left + inset, barTop, bounds.right - inset, barBottom, barPaint);
		// round caps at both ends of the bar
		canvas.drawCircle(bounds.left + inset, dotY, dotRadius, barPaint);
		canvas.drawCircle(bounds.right - inset, dotY, dotRadius, barPaint);

		// draw the filled part from the center to the current value, and the marker image
		canvas.drawCircle(centerX, dotY, dotRadius, markerPaint);
		canvas.drawRect(centerX, barTop, x, barBottom, markerPaint);
		// The bitmap is centered on x with no clamping, so values beyond 1 g in either direction
		// move it past the bar ends.
		canvas.drawBitmap(image, x - imageHalfWidth, imageY, null);
	}

	/** Sets the acceleration in g. */
	public final void setValue(float g) {
		// Signed: the text shows the magnitude, the bar shows the sign by its direction.
		gValue = g;
	}

}
