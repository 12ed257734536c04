/*
 * Draws one menu entry as a square icon with its caption below, and turns a touch sequence on it
 * into a selection callback. The owning panel supplies the resources, the text paint and the
 * listener. handleTouch sets the pressed flag, and draw picks one of two caption layouts by that
 * flag. setText builds both layouts and the constructor calls it, so draw always has them.
 */
package com.valdatia.trackdrivegps.alt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

public final class MenuButton {
	private final int index;

	private final Bitmap icon;
	private final Rect bounds;
	private final int textY;
	private final int iconX;
	private final TDMenuPanel panel;

	private final int size;

	private StaticLayout normalLayout;
	private StaticLayout highlightLayout;
	private boolean pressed;

	public MenuButton(TDMenuPanel panel, int index, Rect bounds, int iconResource, int size, CharSequence text) {
		this.panel = panel;
		this.pressed = false;
		this.bounds = bounds;
		this.index = index;
		this.icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(panel.getResources(), iconResource), size,
				size, true);

		// The caption starts where the icon ends, since the icon is size pixels tall and drawn at
		// bounds.top.
		this.textY = this.bounds.top + size;

		this.size = size;
		setText(text);

		this.iconX = this.bounds.centerX() - this.icon.getWidth() / 2;
	}

	public final void draw(Canvas canvas) {
		canvas.drawBitmap(icon, iconX, bounds.top, null);
		canvas.save();
		// The layout origin moves to the horizontal centre of the bounds, where the panel's
		// center-aligned paint places each line.
		canvas.translate(bounds.centerX(), textY);

		if (!pressed)
			normalLayout.draw(canvas);
		else
			highlightLayout.draw(canvas);

		canvas.restore();
	}

	public final void setText(CharSequence text) {
		TextPaint paint = new TextPaint(panel.textPaint);
		// Lines wrap at 1.2 times the icon size, so a 180 px icon gives 216 px.
		normalLayout = new StaticLayout(text, paint, (int) (size * 1.2f), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);

		// Copied so the shared panel paint keeps its colour; the two layouts differ only in
		// colour.
		Paint highlightPaint = new Paint(panel.textPaint);
		highlightPaint.setColor(Color.rgb(255, 150, 23));
		paint = new TextPaint(highlightPaint);
		highlightLayout = new StaticLayout(text, paint, (int) (size * 1.2f), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);

	}

	public final boolean handleTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (bounds.contains(x, y)) {
				pressed = true;
			} else {
				pressed = false;
				return false;
			}
			break;
		// Only an UP after a DOWN or MOVE inside the bounds selects, and panel.listener must be
		// set by then.
		case MotionEvent.ACTION_UP:
			if (pressed) {
				panel.listener.onMenuItemSelected(index);
				pressed = false;
			} else
				return false;
			break;
		default:
			return false;

		}

		return true;
	}

	/**
	 * Afterwards the bitmap is unusable, so draw must not be called again.
	 */
	public final void recycle() {
		if (icon != null)
			icon.recycle();
	}

}
