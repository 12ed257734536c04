package com.valdatia.trackdrive.tracking;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.maps.GeoPoint;

// Listens for events from the GPS provider
final class GpsListener implements LocationListener {
	private boolean accurate;
	final LocationSource source;

	GpsListener(LocationSource locationSource) {
		this.source = locationSource;
		this.accurate = false;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// If it's a provider we don't want, don't bother
		if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) return;

		// Fixes without accuracy are dropped, because both accuracy checks below need it.
		if (!location.hasAccuracy()) return;

		// Filter out locations with really poor accuracy
		if (location.getAccuracy() > 75f) return;

		// Remove any network updates, since we got a GPS update
		if (source.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			// The first GPS fix within 75 m ends network updates.
			source.locationManager.removeUpdates(source.networkListener);
		}

		// A fix at exactly (0,0) is treated as no fix.
		if ((location.getLatitude() != 0) || (location.getLongitude() != 0)) {
			GeoPoint point = new GeoPoint((int) (location.getLatitude() * 1000000), (int) (location.getLongitude() * 1000000));
			// Speed is converted from m/s to km/h, so 10 m/s gives 36.
			source.trackDrive.adjustZoom(point, (3.6f * location.getSpeed()));
			// The fix that first gets under 50 m only arms the flag and is not forwarded. Accuracy
			// 0 never arms it.
			if (!accurate) {
				// Wait for a fix accurate to under 50 m before passing locations on
				float accuracy = location.getAccuracy();
				if (accuracy < 50f && accuracy != 0.0f) {
					accurate = true;
				}
			} else {
				source.listener.onLocation(location);
			}
		}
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
		// Opens location settings when either provider is disabled, including network.
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		source.trackDrive.startActivity(intent);
	}
}
