/*
 * Process-wide GPS listener that turns provider callbacks into an integer status for registered
 * StatusListeners. Each fix restarts a three-second GpsTimeout on a Handler, so the status falls
 * back to 2 when fixes stop. Fixes are graded by accuracy, and a disabled provider gives 1.
 * gpsStatus keeps the last value, so a listener added later is told at once. shutdown cancels the
 * timeout and the updates and clears the instance, so the next getInstance starts anew.
 */
package com.valdatia.trackdrivegps.status;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

public final class LocationTracker implements LocationListener {

	private static LocationTracker instance;
	private ArrayList<StatusListener> listeners;
	private Runnable fixTimeout;
	LocationManager locationManager;
	int gpsStatus;

	private LocationTracker(Context context) {
		this.listeners = new ArrayList<StatusListener>(4);
		this.fixTimeout = new GpsTimeout(this);

		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Asks for an update every 1000 ms with a minimum distance of 0, so a device that stays
		// still keeps receiving updates.
		this.locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1000, 0, this);
		this.lastLocation = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
		// The Handler binds to the looper of the thread that creates the tracker.
		this.handler = new Handler();
		gpsStatus = 2;
	}

	public static LocationTracker getInstance(Context context) {

		if (instance == null)
			instance = new LocationTracker(context);
		return instance;
	}

	public static synchronized void shutdown() {
		if (instance != null) {
			instance.handler.removeCallbacks(instance.fixTimeout);
			if (instance.locationManager != null)
				instance.locationManager.removeUpdates(instance);
			instance.handler = null;
			instance = null;
		}
	}

	/**
	 * Every registered listener is told the current status, not just the new one, and duplicates
	 * are not filtered.
	 */
	public final void addListener(StatusListener listener) {
		listeners.add(listener);
		notifyListeners(gpsStatus);
	}

	public static void removeListener(StatusListener listener) {
		if (instance != null) {
			try {
				instance.listeners.remove(listener);
			} catch (IllegalArgumentException e) {
				// Ärgerlich
			}
		}
	}

	/**
	 * Null entries are dropped in place: for [A, null, B] the null at 1 is removed, i goes back to
	 * 0, and the next pass reaches B at 1.
	 */
	final void notifyListeners(int status) {
		int len = listeners.size();

		for (int i = 0; i < len; i++) {
			StatusListener listener = listeners.get(i);
			if (listener == null) {
				listeners.remove(i);
				i--;
				len--;
			} else {
				listener.onGpsStatusChanged(status);
			}
		}
	}

	/**
	 * Accuracy at or below 0, or at 250 m and above, gives 2; below 50 m gives 0; the rest gives
	 * 3. For example, 30 m gives 0 and 120 m gives 3.
	 */
	private void updateStatus() {
		if (lastLocation == null) {
			notifyListeners(2);
			gpsStatus = 2;
		} else {
			if ((lastLocation.getAccuracy() <= 0) || ((lastLocation.getAccuracy()) >= 250)) {
				notifyListeners(2);
				gpsStatus = 2;
			} else {
				if (lastLocation.getAccuracy() < 50) {

					notifyListeners(0);
					gpsStatus = 0;
				} else {
					if (lastLocation.getAccuracy() < 250) {

						notifyListeners(3);
						gpsStatus = 3;
					} else {
						notifyListeners(2);
						gpsStatus = 2;
					}
				}
			}
		}
	}

	@Override
	public final void onLocationChanged(Location location) {
		// shutdown sets handler to null, so a late fix recreates it.
		if (handler == null)
			handler = new Handler();
		handler.removeCallbacks(fixTimeout);
		handler.postDelayed(fixTimeout, 3000L);
		this.lastLocation = location;
		updateStatus();
	}

	private Handler handler;

	Location lastLocation;

	@Override
	public final void onProviderDisabled(String provider) {
		// The last fix is old once GPS is back, so it no longer counts.
		lastLocation = null;
		notifyListeners(1);
		gpsStatus = 1;
	}

	@Override
	public final void onProviderEnabled(String provider) {
		updateStatus();
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			lastLocation = null;
			notifyListeners(2);
			gpsStatus = 2;
			break;
		case LocationProvider.AVAILABLE:
			updateStatus();
			break;
		}

	}
}
