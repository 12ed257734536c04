package com.valdatia.trackdrivegps.status;

/**
 * Der Status hat sich geändert.
 */
public interface StatusListener {
	/**
	 * Receives LocationTracker codes: 0 good fix, 3 coarse, 2 no fix, 1 provider disabled.
	 */
	void onGpsStatusChanged(int status);
}
