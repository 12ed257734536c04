package com.valdatia.trackdrive.e.gauge.wrapper;

import android.graphics.Canvas;

import com.valdatia.trackdrive.e.gauge.Gauge;
import com.valdatia.trackdrive.map.overlay.TouchOverlay;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.event.Event;

/**
 * A very simple Gauge. It simply wraps a given TouchOverlay.
 */
public final class GaugeWrapper extends Gauge {

	/**
	 * Receives every touch event and draw call; set once in the constructor.
	 */
	TouchOverlay target;
	boolean active = false;

	public GaugeWrapper(TouchOverlay t) {
		target = t;
	}

	/** gaugewrapper ignores this. */
	@Override
	public final void setData(Event event) {
	}

	/** gaugewrapper ignores this. */
	@Override
	public final void update(TrackData td, int index, float percent) {
	}

	/** gaugewrapper forwards touch events and drawing to the target. */
	@Override
	public final boolean onPress(int x, int y) {
		// The wrapper claims a press only when the target does, so unhandled presses fall through
		// to other overlays.
		return target.onPress(x, y);
	}

	@Override
	public final void onDrag(int x, int y) {
		target.onDrag(x, y);
	}

	@Override
	public final boolean onRelease(int x, int y) {
		return target.onRelease(x, y);
	}

	@Override
	public final void draw(Canvas canvas) {
		target.draw(canvas);
	}
}
