/*
 * Base for one tappable cell of the readout strip: subclasses supply the value text, the unit text
 * and a reset action, while this class lays out, draws and handles touch. Until setBounds runs,
 * bounds is an empty Rect and the text sits at 0,0. A press inside the bounds arms the cell, and
 * dragging outside disarms it. Releasing an armed cell runs reset, or shows a toast when the cell
 * is zeroed, and then plays the button sound.
 */
package com.valdatia.trackdrive.display.readout;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.map.overlay.TouchOverlay;

public abstract class Readout extends TouchOverlay {

	private Rect bounds = new Rect();
	private float textX, textY, labelY;

	private String toastText = "";
	private boolean pressed = false;

	private boolean zeroed = false;

	public final void setBounds(final Rect bounds) {
		this.bounds = bounds;
		this.textX = bounds.centerX();
		// Text positions are fractions of bounds.bottom rather than of the height; this matches
		// because panels start at y 0. For example, bottom 120 gives a value baseline of 102 and a
		// unit baseline of 36.
		this.textY = (int) (bounds.bottom * 0.85F);
		this.labelY = (int) (bounds.bottom * 0.3F);
	}

	@Override
	public final boolean onPress(int x, int y) {
		if (bounds.contains(x, y)) {
			pressed = true;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onDrag(int x, int y) {
		if (pressed && !bounds.contains(x, y)) {
			pressed = false;
		}
	}

	@Override
	public final boolean onRelease(int x, int y) {
		// Only a press that began inside and never left acts; it resets or toasts, then always
		// plays the button sound.
		if (pressed) {
			if (zeroed) {
				ToastHelper.showShortToast(context, toastText);
			} else {
				reset();
			}
			pressed = false;
			TrackDrive.playButtonSound();
			return true;
		} else {
			return false;
		}
	}

	public abstract void reset();

	public abstract String valueText();

	public abstract String unitText();

	@Override
	public final void draw(Canvas c) {
		c.drawRect(bounds, TrackDrivePaints.blackPaint);
		// The side lines start at y 0 rather than at bounds.top.
		c.drawLine(bounds.left, 0, bounds.left, bounds.bottom,
				TrackDrivePaints.lightGreyTextPaint);
		c.drawLine(bounds.right, 0, bounds.right, bounds.bottom,
				TrackDrivePaints.lightGreyTextPaint);
		if (zeroed) {
			c.drawText("0", textX, textY, TrackDrivePaints.largeTextPaint);
		} else {
			c.drawText(valueText(), textX, textY, TrackDrivePaints.largeTextPaint);
		}
		c.drawText(unitText(), textX, labelY, TrackDrivePaints.lightGreyTextPaint);
	}
}
