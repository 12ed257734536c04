/*
 * Draws one menu entry as an icon centred in its bounds with text below it. A touch that goes down
 * inside the bounds and is released while still pressed becomes a panel listener call with the
 * button's action id. The pressed flag set by touch events also picks the highlighted text layout.
 */
package com.valdatia.trackdrive;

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
	private final int actionId;
	private final int textY;
	private final Rect bounds;
	private final Bitmap icon;
	final TDMenuPanel panel;
	private boolean pressed;
	private StaticLayout normalLayout;
	private StaticLayout highlightLayout;
	
	private final int iconSize;
	
	private final int iconX;

	public MenuButton(TDMenuPanel panel, int actionId, Rect bounds, int resId,
			int iconSize, final CharSequence text) {
		super();
		this.panel = panel;
		pressed = false;
		this.bounds = bounds;
		this.actionId = actionId;
		icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				panel.getResources(), resId), iconSize, iconSize, true);

		textY = this.bounds.top + iconSize;
		this.iconSize = iconSize;
		setText(text);
		
		// Uses the scaled width, so for bounds from x 100 to 300 and iconSize 80 the icon starts
		// at x 160.
		iconX = this.bounds.centerX()-icon.getWidth()/2;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(icon, iconX, bounds.top, null);
		canvas.save();
		canvas.translate(bounds.centerX(), textY);
		if (!pressed) {
			normalLayout.draw(canvas);
		} else {
			highlightLayout.draw(canvas);
		}
		canvas.restore();
	}

	public void setText(final CharSequence text) {
		final TextPaint textPaint = new TextPaint(panel.textPaint);
		// Text wraps at 1.2 times the icon size, e.g. 96 px for 80 px icons; the two layouts
		// differ only in colour.
		normalLayout = new StaticLayout(text, textPaint, (int) (iconSize*1.2f),
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
		
		final Paint highlightPaint = new Paint(panel.textPaint);
		highlightPaint.setColor(Color.rgb(255, 150, 23));
		final TextPaint highlightTextPaint = new TextPaint(highlightPaint);
		highlightLayout = new StaticLayout(text, highlightTextPaint, (int) (iconSize*1.2f),
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
	}

	public boolean onTouchEvent(android.view.MotionEvent event) {
		int xPos = (int) event.getX();
		int yPos = (int) event.getY();

		boolean inside = true;

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (bounds.contains(xPos, yPos)) {
				pressed = true;
			} else {
				pressed = false;
				inside = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (bounds.contains(xPos, yPos)) {
				pressed = true;
			} else {
				pressed = false;
				inside = false;
			}
			break;
		case MotionEvent.ACTION_UP:

			// The position at release is not checked; the last down or move decides. pressed is
			// cleared so the next gesture starts unpressed.
			if (pressed) {
				panel.listener.onValue(actionId);
				pressed = false;
			} else {
				inside = false;
			}
			break;
		default:
			inside = false;
			break;
		}

		// False for touches outside, for releases without a press and for any other action.
		return inside;

	};

	public void recycle() {
		if (icon != null) {
			icon.recycle();
		}
	}
}
