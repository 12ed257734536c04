/*
 * Base for the narrow gauge panels drawn at the right edge of the screen. The constructor derives
 * every panel, bar and label coordinate from the TrackDrivePaints screen size. Subclasses draw
 * through drawWithGradient or drawWithTitle, which paint the zoom button background, a title and a
 * vertical color bar, and then add their own scale labels at the Y values computed here. colorAt
 * maps one TrackData sample to a color, in most subclasses via colorForRatio. One Paint and one
 * default gradient are static, so all instances share them.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

public abstract class GaugeBase {

	// Abmessung
	protected final int top;
	protected final int bottom;
	protected final int left;
	protected final int right;
	
	// Platzierung der Anzeigeelemente auf der Skala
	protected final int centerX;
	protected final int textX;
	protected final int labelTopY;
	protected final int labelMidY;
	protected final int labelBottomY;
	protected final int titleY;
	protected final int gradientLeft;
	protected final int gradientRight;
	protected final int gradientTop;
	protected final int gradientBottom;

	private final Drawable zoomButton;

	/**
	 * Created by the first instance and kept for all later ones; each draw replaces its shader.
	 */
	private static Paint sharedPaint;
	private static LinearGradient sharedGradient;

	protected final float fillRatio = 0.625f;
	protected final float gapRatio = 0.11f;
	private static final int[] gradientColors = { 0xffcc3300, 0xffffff00, 0xff336600 };
	private static final float[] gradientPositions = { 0.0f, 0.5f, 1.0f };

	public GaugeBase(Context context) {
		// Abmessung
		top = (int) (TrackDrivePaints.screenHeight * 0.195f);
		bottom = (int) (TrackDrivePaints.screenHeight * 0.82f);
		left = (int) (TrackDrivePaints.screenWidth * 0.885f);
		right = (int) (TrackDrivePaints.screenWidth * 0.995f);
		
		// Platzierung der Anzeigeelemente auf der Skala
		centerX = (right + left) / 2;
		textX = (int) (left + TrackDrivePaints.screenWidth * 0.035);
		
		zoomButton = context.getResources().getDrawable(DrawableResources.button_zoom);
		zoomButton.setBounds(left, top, right, bottom);

		gradientLeft = (int) (left + (TrackDrivePaints.screenWidth * 0.015));
		gradientRight = (int) (left + (TrackDrivePaints.screenWidth * 0.03));
		gradientTop = (int) (top + (TrackDrivePaints.screenWidth * 0.0625));
		gradientBottom = (int) (bottom - (TrackDrivePaints.screenWidth * 0.01));
		titleY = (int) (top + (TrackDrivePaints.screenHeight * 0.066));
		// Paint.ascent() is negative, so subtracting it moves the baseline down until the top of
		// the text lines up with gradientTop; labelBottomY likewise lifts the baseline so
		// descenders end at gradientBottom.
		labelTopY = (int) (gradientTop - TrackDrivePaints.whiteLeftTextPaint.ascent());
		labelBottomY = (int) (gradientBottom - TrackDrivePaints.whiteLeftTextPaint.descent());
		labelMidY = (labelTopY + labelBottomY) / 2;

		if (sharedPaint == null) {
			sharedPaint = new Paint();
		}

		// Built once from the bounds of the first instance constructed; later instances reuse it
		// as is.
		if (sharedGradient == null) {
			sharedGradient = new LinearGradient(gradientLeft, gradientTop, gradientLeft, gradientBottom, gradientColors,
					gradientPositions, Shader.TileMode.CLAMP);
		}

		sharedPaint.setShader(sharedGradient);
	}

	/**
	 * Strict comparisons: a touch exactly on an edge of the panel counts as outside.
	 */
	public final boolean contains(int x, int y) {
		return (y > top && y < bottom && x > left && x < right);
	}

	public abstract void update();

	/**
	 * Aktualisiert die Anzeige mit dem übergebenen Gradienten
	 * 
	 * @param cb
	 *            {@code Canvas} auf den das Objekt gezeichnet wird
	 * @param shader
	 *            {@code LinearGradient} das zur Färbung verwendet wird
	 */
	protected final void drawWithGradient(Canvas cb, LinearGradient shader, String title) {
		zoomButton.draw(cb);
		cb.drawText(title, centerX, titleY, TrackDrivePaints.whiteTextPaint);
		// The shared paint keeps whatever shader was set last, which is why drawWithTitle passes
		// sharedGradient explicitly instead of relying on the paint's current state.
		sharedPaint.setShader(shader);
		cb.drawRect(gradientLeft, gradientTop, gradientRight, gradientBottom, sharedPaint);
	}

	protected final void drawWithTitle(Canvas cb, String title) {
		drawWithGradient(cb, sharedGradient, title);
	}

	public abstract void draw(Canvas cb);

	/**
	 * Ermittelt einen Farbton für das übergebene Verhältnis im Wertebereich
	 * 
	 * @param ratio
	 *            Ein Wert zwischen 0 und 1
	 * @return Die ARGB8888-Repräsentation einer Farbe
	 */
	protected static int colorForRatio(float ratio) {
		// Ratios are clamped to 0..1, then mapped from green through yellow to red: 0 gives
		// (55,105,0), 0.25 gives (155,180,0), 0.5 gives (255,255,0) and 1 gives (205,55,0).
		if (ratio < 0f)
			ratio = 0f;
		if (ratio > 1f)
			ratio = 1f;
		return (ratio < 0.5f) ? Color.argb(0xff, 0x37 + (int) (ratio * 400f), 0x69 + (int) (ratio * 300f), 0x00)
				: Color.argb(0xff, 305 - (int) (ratio * 100f), 455 - (int) (ratio * 400f), 0x00);
	}

	public abstract int colorAt(TrackData data, int i);

}
