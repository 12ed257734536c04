/*
 * Lays a row of readouts across the top of the screen and draws them in array order. Touch events
 * go to the first readout that accepts the press.
 */
package com.valdatia.trackdrive.display.readout;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.valdatia.trackdrive.map.overlay.TouchOverlay;

public final class ReadoutPanel extends TouchOverlay {

	private Readout[] readouts;
	private Readout selected = null;

	public ReadoutPanel(Readout... readouts) {
		this.readouts = readouts;

		// the readouts share the top 15% of the screen side by side
		int height = (int) (screenHeight * 0.15f);
		// count is a float, so the column edges use float division; for example, screenWidth 1080
		// with 4 readouts gives the second cell the span 270 to 540.
		final float count = readouts.length;
		for (int i = 0; i < count; i++) {
			this.readouts[i].setBounds(new Rect((int) (screenWidth * i / count), 0,
					(int) (screenWidth * (i + 1) / count), height));
		}
	}

	@Override
	public boolean onPress(int x, int y) {
		for (Readout p : readouts) {
			if (p.onPress(x, y)) {
				selected = p;
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDrag(int x, int y) {
		if (selected != null) {
			selected.onDrag(x, y);
		}
	}

	@Override
	public boolean onRelease(int x, int y) {
		// The release goes to the selected readout, but the panel always reports it as unhandled.
		if (selected != null) {
			selected.onRelease(x, y);
			selected = null;
		}
		return false;
	}

	@Override
	public void draw(Canvas c) {
		for (Readout o : readouts) {
			o.draw(c);
		}
	}
}
