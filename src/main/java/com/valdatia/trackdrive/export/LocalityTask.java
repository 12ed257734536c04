/*
 * Looks up the locality name for a single Location on a background thread with the platform
 * Geocoder and, when one is found, stores it as the description of the TrackData given to the
 * constructor.
 */
package com.valdatia.trackdrive.export;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.valdatia.trackdrive.track.TrackData;

import java.io.IOException;
import java.util.List;

/**
 * This {@link AsyncTask} is responsible for retrieving the locality name from a location point.
 */
public final class LocalityTask extends AsyncTask<Location, Void, Boolean> {

    private Geocoder geocoder;
    private TrackData track;

    @Override
    protected Boolean doInBackground(final Location[] params) {
        return lookupLocality(params);
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        // The result is ignored; both references are dropped so the finished task keeps neither
        // the track nor the geocoder built from the context.
        geocoder = null;
        track = null;
    }

    public LocalityTask(final TrackData trackA, final Context cont) {
        track = trackA;
        geocoder = new Geocoder(cont);
    }

    private Boolean lookupLocality(final Location[] locs) {
        try {
            // Only the first location and the first address are used; a missing locality, an empty
            // result or an IOException yields false and leaves the description unchanged.
            final List<Address> addresses = geocoder.getFromLocation(locs[0].getLatitude(), locs[0].getLongitude(), 1);
            if (addresses != null && (addresses.size() > 0)) {
                final Address address = addresses.get(0);
                if (address.getLocality() != null) {
                    final String result = address.getLocality();
                    if (track != null) track.description = result;
                    return true;
                }
            }

        } catch (IOException e) {
        }
        return false;
    }
}
