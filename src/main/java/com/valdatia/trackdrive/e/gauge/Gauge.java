package com.valdatia.trackdrive.e.gauge;

import com.valdatia.trackdrive.map.overlay.TouchOverlay;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.event.Event;

/**
 * A Gauge is a graphical Element on the screen which
 * displays the data.
 */
public abstract class Gauge extends TouchOverlay {

	public abstract void update(TrackData td, int index, float progress);

	public abstract void setData(Event event);

	protected static float lerp(float percent, float v0, float v1) {
		// Linear blend: percent 0 returns v0 exactly, 1 returns v1, and 0.5 between 10 and 20
		// gives 15.
		return (percent != 0F) ? (v0 + percent * (v1 - v0)) : v0;
	}
}
