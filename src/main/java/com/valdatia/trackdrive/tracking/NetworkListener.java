package com.valdatia.trackdrive.tracking;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;

// Listens for coarse fixes from the network provider. They only centre the map until the first
// GPS fix, when GpsListener removes this listener; nothing is recorded.
final class NetworkListener implements LocationListener {
	final LocationSource source;

	NetworkListener(LocationSource locationSource) {
		this.source = locationSource;
	}

	@Override
	public final void onLocationChanged(Location location) {
		GeoPoint point = new GeoPoint((int) (location.getLatitude() * 1000000), (int) (location.getLongitude() * 1000000));
		source.trackDrive.adjustZoom(point, (3.6f * location.getSpeed()));
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// No need
	}

	@Override
	public final void onProviderEnabled(String provider) {
		// No need
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// No need
	}
}
