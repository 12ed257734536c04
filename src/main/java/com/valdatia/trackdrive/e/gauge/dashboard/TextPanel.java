package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;

import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.event.Event;

/**
 * The TextPanel displays a value with its unit, or the message of an event.
 * 
 */
public final class TextPanel extends GaugeStyle {

	// whether an event message is shown
	boolean showing = false;

	/**
	 * Shared with FadeHandler, which lowers it in steps of 50.
	 */
	int alpha = 0;

	private float value;

	// texts of the current message
	String title = "", subtitle = "", footer = "";

	Handler fadeHandler = new FadeHandler(this);

	final Paint messagePaint;
	private final Paint valuePaint;

	private final float largeTextSize, smallTextSize;

	/** The anchor on which this panel is drawn. */
	private final Point anchor;

	public TextPanel(int width, int height) {
		super(width, height);

		// Paint for event messages.
		this.messagePaint = new Paint(textPaint);
		this.messagePaint.setColor(0xFFF7A520);

		this.valuePaint = new Paint(textPaint);

		// The shadow keeps the white value readable over any background.
		this.valuePaint.setShadowLayer(5F, 0F, 0F, 0xFF000000);

		this.largeTextSize = 0.15F * this.screenHeight;
		this.smallTextSize = 0.05F * this.screenHeight;

		// The value is right-aligned to end a margin left of the anchor, and the unit starts at
		// it.
		this.anchor = new Point((int) (0.55F * this.screenWidth), (int) (0.305F * this.screenHeight));
	}

	public final void setValue(float speed) {
		value = speed;
	}

	/** Draws the text */
	public final void draw(Canvas canvas) {
		if (showing) {
			// Text in the right area
			this.messagePaint.setTextAlign(Paint.Align.RIGHT);
			this.messagePaint.setTextSize(largeTextSize);
			canvas.drawText(title, anchor.x - margin, anchor.y, this.messagePaint);
		} else {
			// Normal: Value
			this.valuePaint.setTextAlign(Paint.Align.RIGHT);
			this.valuePaint.setTextSize(largeTextSize);
			canvas.drawText(AppState.speedUnit.formatValue(value), anchor.x - margin, anchor.y, this.valuePaint);
		}

		// Text or unit in the left area
		if (showing) {
			this.messagePaint.setTextAlign(Paint.Align.LEFT);
			this.messagePaint.setTextSize(smallTextSize);
			canvas.drawText(subtitle, anchor.x, anchor.y, this.messagePaint);

			// short name above the value
			this.messagePaint.setTextAlign(Paint.Align.CENTER);
			this.messagePaint.setTextSize(smallTextSize);
			// The footer sits one large text height above the value baseline.
			canvas.drawText(footer, centerX, anchor.y - largeTextSize, this.messagePaint);
		} else {
			this.valuePaint.setTextAlign(Paint.Align.LEFT);
			this.valuePaint.setTextSize(smallTextSize);
			canvas.drawText(AppState.speedUnit.getUnit(), anchor.x, anchor.y, this.valuePaint);
		}
	}

	/**
	 * Shows the message of the event, replacing any message still shown, and starts fading it
	 * out after four seconds.
	 * 
	 */
	final void showMessage(Event event) {
		// first, cancel a running fade
		this.fadeHandler.removeMessages(0);

		// enable the shadow
		this.messagePaint.setShadowLayer(3F, 0F, 0F, 0xFF000000);

		// display
		this.alpha = 250;
		// 250 is a multiple of 50, so FadeHandler reaches exactly 0 after five steps.
		this.messagePaint.setAlpha(this.alpha);
		this.showing = true;

		// texts of the event
		this.title = event.getValueText();
		this.subtitle = event.getUnit();
		// Replaces any previous texts; the fade clears them again.
		this.footer = event.getShortName();

		// execute fading
		this.fadeHandler.sendEmptyMessageDelayed(0, 4000);
	}
}
