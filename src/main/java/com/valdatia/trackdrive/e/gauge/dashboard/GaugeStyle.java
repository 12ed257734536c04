package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.DecimalFormat;

/**
 * Contains the shared paints, the number format and the screen geometry of the dashboard gauges.
 * The constructor scales them to the screen size.
 */
abstract class GaugeStyle {

	/** Number format with one decimal. */
	static final DecimalFormat decimalFormat;

	static final Paint textPaint, smallTextPaint, tinyTextPaint;
	static final Paint thickStrokePaint, mediumStrokePaint, thinStrokePaint;
	static final Paint shadowPaint, greyPaint, orangePaint;

	// size of the screen
	static int screenWidth, screenHeight;
	static int width, height;

	// semantic y-offsets
	static int labelY, valueY, unitY, markerY, bottomY;

	/** horizontal Center Point of the Screen. */
	static int centerX;

	/** A margin value. */
	static int margin;

	static {
		// Always one fractional digit: 2 prints as 2.0.
		decimalFormat = new DecimalFormat("0.0");

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		// Fixed sizes apply only until a constructor replaces them with screen-relative ones.
		textPaint.setTextSize(25);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);

		smallTextPaint = new Paint();
		smallTextPaint.setColor(Color.WHITE);
		smallTextPaint.setTextSize(25);
		smallTextPaint.setAntiAlias(true);
		smallTextPaint.setTextAlign(Paint.Align.CENTER);

		tinyTextPaint = new Paint();
		tinyTextPaint.setColor(Color.WHITE);
		tinyTextPaint.setTextSize(25);
		tinyTextPaint.setAntiAlias(true);
		tinyTextPaint.setTextAlign(Paint.Align.CENTER);

		thickStrokePaint = new Paint();
		thickStrokePaint.setColor(Color.WHITE);
		thickStrokePaint.setStrokeWidth(8);
		thickStrokePaint.setStrokeJoin(Paint.Join.ROUND);
		thickStrokePaint.setStyle(Paint.Style.STROKE);
		thickStrokePaint.setAntiAlias(true);

		mediumStrokePaint = new Paint();
		mediumStrokePaint.setColor(Color.WHITE);
		mediumStrokePaint.setStrokeWidth(4);
		mediumStrokePaint.setStrokeJoin(Paint.Join.ROUND);
		mediumStrokePaint.setStyle(Paint.Style.STROKE);
		mediumStrokePaint.setAntiAlias(true);

		thinStrokePaint = new Paint();
		thinStrokePaint.setColor(Color.WHITE);
		thinStrokePaint.setStrokeWidth(2);
		thinStrokePaint.setStrokeJoin(Paint.Join.ROUND);
		thinStrokePaint.setStyle(Paint.Style.STROKE);
		thinStrokePaint.setAntiAlias(true);

		// semi-transparent background paint behind the gauges
		shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		// Alpha 140 of 255 keeps what lies behind the boxes visible.
		shadowPaint.setAlpha(140);

		greyPaint = new Paint();
		greyPaint.setColor(Color.LTGRAY);
		greyPaint.setStyle(Paint.Style.FILL);

		orangePaint = new Paint();
		orangePaint.setColor(0xFFFFA000);
		orangePaint.setStyle(Paint.Style.FILL);

	}

	/**
	 * Creates a new instance with all Paints initialized and sized to the screen size.
	 * 
	 * @param width
	 *            Width of the screen that this will be drawn onto
	 * @param height
	 *            Height of the screen
	 */
	public GaugeStyle(int width, int height) {
		// These fields and paints are static, so each gauge constructor rescales them for every
		// gauge sharing this class; the last size wins.
		screenWidth = width;
		screenHeight = height;
		GaugeStyle.width = width;
		GaugeStyle.height = height;

		// computed frequently attributes
		centerX = screenWidth / 2;
		// Fractions of the screen height, e.g. 480 high gives labelY 415, valueY 336, unitY 408,
		// markerY 393, bottomY 381.
		labelY = (int) (0.865F * screenHeight);
		valueY = (int) (0.700F * screenHeight);
		unitY = (int) (0.850F * screenHeight);
		markerY = (int) (0.820F * screenHeight);
		bottomY = (int) (0.795F * screenHeight);

		// a margin
		margin = (int) (screenWidth * 0.01F);

		// scale the shared paints to the screen size
		textPaint.setTextSize(height * 0.1F);
		// Text sizes follow the height: 480 high gives 48, 24 and 14.4 pixels.
		smallTextPaint.setTextSize(height * 0.05F);
		tinyTextPaint.setTextSize(height * 0.03F);

		// Stroke widths follow the width: 800 wide gives 8, 4 and 2 pixels.
		thickStrokePaint.setStrokeWidth(width * 0.01F);
		mediumStrokePaint.setStrokeWidth(width * 0.005F);
		thinStrokePaint.setStrokeWidth(width * 0.0025F);

	}

	public abstract void draw(Canvas canvas);

	public void setValue(float value) {
	}
}
