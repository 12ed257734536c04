package com.valdatia.trackdrive.tracking;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.valdatia.trackdrive.TrackDrive;

// Handles the location service and the events that are sent out by it.
public final class LocationSource {
	LocationManager locationManager;
	LocationListener networkListener = new NetworkListener(this);
	private LocationListener gpsListener = new GpsListener(this);
	int state = (-1);
	Handler handler = null;

	TrackRecorder listener;
	final TrackDrive trackDrive;
	int retries = 0;
	boolean enabled = true;

	public LocationSource(TrackRecorder listener, TrackDrive trackDrive) {
		this.listener = listener;
		this.trackDrive = trackDrive;
		locationManager = (LocationManager) trackDrive.getSystemService(Context.LOCATION_SERVICE);
		// GPS and network updates are both requested every 1000 ms with no minimum distance.
		// GpsListener later drops the network listener.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, networkListener);
	}

	/**
	 * When a handler is set, only its what-0 messages are removed. Location listeners are removed
	 * only when the handler is null.
	 */
	public final void stop() {
		if (handler != null) {
			handler.removeMessages(0);
		} else {
			locationManager.removeUpdates(gpsListener);
			// also when network location was switched off since, or it stays registered
			locationManager.removeUpdates(networkListener);
		}
	}

}
