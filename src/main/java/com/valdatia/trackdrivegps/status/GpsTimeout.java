/*
 * Runs when fixes stop arriving in time, dropping the tracker's last location and reporting status
 * 2.
 */
package com.valdatia.trackdrivegps.status;

final class GpsTimeout implements Runnable {
	final LocationTracker tracker;

	GpsTimeout(LocationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		tracker.lastLocation = null;
		tracker.notifyListeners(2);
		tracker.gpsStatus = 2;
	}
}
