/*
 * Loads a saved track for display. The constructor resolves the track folder and an optional video
 * from a database row. onPreExecute reads coordinate offsets from preferences and shows a progress
 * dialog. doInBackground copies the summary statistics from the row and then reads the binary data
 * file column by column into the TrackData, and onPostExecute hands the track to the activity or
 * reports failure. The row, folder and sample count set in the constructor are the shared state
 * the background step consumes, and every reference is dropped once the task finishes.
 */
package com.valdatia.trackdrive.export;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.maps.GeoPoint;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.MarkerDatabase;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.track.CurveDetector;
import com.valdatia.trackdrive.track.TrackData;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidParameterException;

/**
 * This {@link AsyncTask} loads a Track from SD Card.
 */

public final class TrackLoadTask extends AsyncTask<Void, Integer, Boolean> {

    /**
     * Each of these helpers returns the stored value, or -1 (an empty string for text) when the
     * key is absent or its value can't be converted, so later code can treat -1 as unknown; a
     * stored -1 is indistinguishable from a missing one.
     */
    private static double getDouble(final ContentValues initialValues, final String name) {
        return initialValues.getAsDouble(name) != null ? initialValues.getAsDouble(name) : -1;
    }

    private static float getFloat(final ContentValues initialValues, final String name) {
        return initialValues.getAsFloat(name) != null ? initialValues.getAsFloat(name) : -1;
    }

    private static long getLong(final ContentValues initialValues, final String name) {
        return initialValues.getAsLong(name) != null ? initialValues.getAsLong(name) : -1;
    }

    private static int getInt(final ContentValues initialValues, final String name) {
        return initialValues.getAsInteger(name) != null ? initialValues.getAsInteger(name) : -1;
    }

    private static String getString(final ContentValues initialValues, final String name) {
        return initialValues.getAsString(name) != null ? initialValues.getAsString(name) : "";
    }

    private TrackData track;
    private TrackDrive activity;
    private ProgressDialog progressDialog;

    /**
     * Folder holding the track's .dat file and video, always ending in a separator; fileName is
     * both the folder name and the data file's base name.
     */
    private String fileName, fileDir;

    private ContentValues trackValues;
    /**
     * Number of samples in the data file, taken from the row's filelength; every array read in
     * readTrackFile has this length.
     */
    private int fileLength;
    private final long timestamp;
    /**
     * Added to every stored latitude and longitude before building a GeoPoint, whose constructor
     * takes microdegrees; both are read in onPreExecute.
     */
    private int latOffset = 0, lonOffset = 0;

    public TrackLoadTask(final TrackDrive activityA, final ContentValues values) {
        super();
        activity = activityA;
        fileName = values.getAsString("filename");
        final File internalFile = new File(Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir +
                fileName + File.separator, fileName + ".dat");
        // The primary external storage directory wins when the .dat file exists there; otherwise
        // the removable card path is used without checking for the file, and doInBackground later
        // reports its absence as failure.
        if (internalFile.exists()) {
            // Daten auf interner SD-Karte
            fileDir = Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir + fileName +
                    File.separator;
        } else {
        	if (AppState.isSdCardAvailable()) {
                // Daten auf Extener SD-Karte (wenn vorhanden)
                fileDir = AppState.getSdCardPath() + StoragePaths.driveDeckDir + fileName + File.separator;
            } else {
                // With no card mounted and no file on primary storage the task cannot be built, so
                // the caller gets this runtime exception from the constructor.
                throw new InvalidParameterException("LoadTask wurde gestartet mit File auf SD aber ohne SDmount");
            }
        }
        fileLength = getInt(values, "filelength");
        trackValues = values;
        // -1 when the row has no timestamp, which makes doInBackground skip loading markers.
        timestamp = getLong(values, "timestamp");

        //Video - Settings from the DB        
        final String videoName = values.getAsString("videoName");
        File videoFile = null;
        // The video is attached only if the row names one and videoName.mp4 exists in the track
        // folder; otherwise TrackData gets null.
        if (videoName != null) {
            videoFile = new File(fileDir + videoName + ".mp4");
            if (!videoFile.exists()) {
                videoFile = null;
            }
        }

        track = new TrackData(activity, timestamp, videoFile);
    }

    @Override
    protected void onPreExecute() {
        // fetch offset and open progress dialog
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Read on the UI thread before the background step starts, so the loading loop sees these
        // values.
        latOffset = prefs.getInt("pref_td_options_lat_offset", 0);
        lonOffset = prefs.getInt("pref_td_options_lon_offset", 0);

        // open progress dialog
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(StringResources.TD_laden_dialog_text));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressDrawable(activity.getResources().getDrawable(DrawableResources.td_progressbar));
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setTitle(activity.getString(StringResources.TD_laden_dialog_title));
        // Progress runs from 0 to 100 and the user can't dismiss the dialog; only onPostExecute
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(final Void[] params) {
        final ContentValues values = trackValues;
        // Copies the summary columns stored in the row; missing columns become -1 or an empty
        // string through the helpers above.
        track.summary.distance = getInt(values, "strecke");
        track.summary.duration = getLong(values, "zeit");
        track.setVehicleName(getString(values, "trackfin"));
        track.summary.speedMax = getFloat(values, "speedMax");
        track.summary.speedAvg = getFloat(values, "speedAvg");
        track.summary.rpmMax = getInt(values, "rpmMax");
        track.summary.rpmAvg = getInt(values, "rpmAvg");
        track.summary.powerMax = getInt(values, "leistungMax");
        track.summary.powerAvg = getInt(values, "leistungAvg");
        track.summary.torqueMax = getInt(values, "drehmoMax");
        track.summary.torqueAvg = getInt(values, "drehmoAvg");
        track.summary.lateralGMax = getFloat(values, "gquerMax");
        track.summary.lateralGAvg = getFloat(values, "gquerAvg");
        track.summary.accelGMax = getFloat(values, "gAccMax");
        track.summary.accelGAvg = getFloat(values, "gAccAvg");
        track.summary.brakeGMax = getFloat(values, "gBremsMax");
        track.summary.brakeGAvg = getFloat(values, "gBremsAvg");
        track.summary.fullThrottle = getFloat(values, "vollgas");
        track.summary.gearChanges = getInt(values, "gangwechsel");
        track.summary.leftCurves = getInt(values, "kurvenL");
        track.summary.rightCurves = getInt(values, "kurvenR");
        track.summary.straights = getInt(values, "gerade");
        track.summary.altitudeMin = getInt(values, "hoheMin");
        track.summary.altitudeMax = getInt(values, "hoheMax");
        track.summary.altitudeSum = getInt(values, "hoheSumme");
        track.temperature = getFloat(values, "temperatur") ;
        track.weather = getString(values, "wetter");
        track.summary.fuelMax = getDouble(values, "benzinMax");
        track.summary.fuelAvg = getDouble(values, "benzinAvg");
        track.summary.fuelTotal = getDouble(values, "benzinAbs");
        track.summary.co2Max = getDouble(values, "co2Max");
        track.summary.co2Avg = getDouble(values, "co2Avg");
        track.summary.co2Total = getDouble(values, "co2Abs");
        track.summary.fuelCost = getDouble(values, "benzinKosten");
        track.summary.energyConsumption = getFloat(values, "energieVerbrauch");
        track.summary.efficiency = getFloat(values, "wirkungsgrad");
        track.summary.engineEnergy = getDouble(values, "motorenergie");
        track.description = getString(values, "startpunkt");
        track.overlay.maxSpeed = track.summary.speedMax;

        // Load the markers if a timestamp is known
        if (timestamp != -1) track.overlay.events = MarkerDatabase.loadMarkers(activity, timestamp);

        // Load the data-file
        final File dataFile = new File(fileDir, fileName + ".dat");
        // A missing data file, such as a removable-card path chosen in the constructor that holds
        // nothing, ends the task as failure before any reading.
        if (!dataFile.exists()) {
            return false;
        }

        // fileLength is passed as the sample count; a missing filelength column gives -1, the
        // first array allocation throws, and the generic catch in readTrackFile turns that into
        // false.
        return readTrackFile(dataFile, fileLength) ? true : false;
    }

    @Override
    protected void onProgressUpdate(final Integer[] values) {
        // Each call adds its value to the bar; readTrackFile sends 5 after each of its sixteen
        // arrays, so a complete read advances it by 80.
        progressDialog.incrementProgressBy(values[0]);
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        // On success the activity takes over the track; on failure a toast is shown and the
        // activity closes the track. In both cases the dialog is dismissed and the references are
        // cleared, so the finished task holds no activity or track.
        if (result.booleanValue()) {
            activity.setSession(track);
        } else {
            ToastHelper.showShortToast(activity, activity.getString(StringResources.TD_loadtask_fehler));
            activity.closeTrack();
        }
        progressDialog.dismiss();
        progressDialog = null;
        activity = null;
        fileLength = 0;
        track = null;
        trackValues = null;
    }

    /**
     * Reads a column-oriented file with DataInputStream, big-endian: npoints latitude/longitude
     * int pairs, then npoints values of each remaining field in the fixed order below, so any
     * change here must match the layout the file was written in. Each sample takes 60 bytes (8 for
     * position, 4 for flags, 1 throttle, 1 gear, three 2-byte shorts, eight 4-byte floats and an
     * 8-byte timestamp); for example, 1000 samples need 60000 bytes.
     */
    private boolean readTrackFile(final File datenfile, final int npoints) {
        // read raw data from file

        DataInputStream strom;
        try {
            strom = new DataInputStream(new BufferedInputStream(new FileInputStream(datenfile), 8));

            track.setSize(npoints);
            final GeoPoint[] geop = new GeoPoint[npoints];
            for (int i = 0; i < npoints; i++) {
                // The offsets shift the stored value; for example, a stored 48000000 with
                // latOffset 250 becomes 48000250.
                final int lat = strom.readInt() + latOffset;
                final int lon = strom.readInt() + lonOffset;
                geop[i] = new GeoPoint(lat, lon);
            }
            track.points = geop;
            publishProgress(5);

            final int[] flags = new int[npoints];
            for (int i = 0; i < npoints; i++) {
                flags[i] = strom.readInt();
            }
            track.flags = flags;
            publishProgress(5);

            final byte[] throttles = new byte[npoints];
            for (int i = 0; i < npoints; i++) {
                throttles[i] = strom.readByte();
            }
            track.throttles = throttles;
            publishProgress(5);

            final byte[] gears = new byte[npoints];
            for (int i = 0; i < npoints; i++) {
                gears[i] = strom.readByte();
            }
            track.gears = gears;
            publishProgress(5);

            final short[] rpms = new short[npoints];
            for (int i = 0; i < npoints; i++) {
                rpms[i] = strom.readShort();
            }
            track.rpms = rpms;
            publishProgress(5);

            final short[] powers = new short[npoints];
            for (int i = 0; i < npoints; i++) {
                powers[i] = strom.readShort();
            }
            track.powers = powers;
            publishProgress(5);

            final short[] torques = new short[npoints];
            for (int i = 0; i < npoints; i++) {
                torques[i] = strom.readShort();
            }
            track.torques = torques;
            publishProgress(5);

            final float[] headings = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                headings[i] = strom.readFloat();
            }
            track.headings = headings;
            publishProgress(5);

            final float[] distances = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                distances[i] = strom.readFloat();
            }
            track.distances = distances;
            publishProgress(5);

            final float[] altitudes = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                altitudes[i] = strom.readFloat();
            }
            track.altitudes = altitudes;
            publishProgress(5);

            final float[] speeds = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                speeds[i] = strom.readFloat();
            }
            track.speeds = speeds;
            publishProgress(5);

            final float[] lateralAccels = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                lateralAccels[i] = strom.readFloat();
            }
            track.lateralAccels = lateralAccels;
            publishProgress(5);

            final float[] accelerations = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                accelerations[i] = strom.readFloat();
            }
            track.accelerations = accelerations;
            publishProgress(5);

            final float[] fuelFlows = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                fuelFlows[i] = strom.readFloat();
            }
            track.fuelFlows = fuelFlows;
            publishProgress(5);

            final float[] consumptions = new float[npoints];
            for (int i = 0; i < npoints; i++) {
                consumptions[i] = strom.readFloat();
            }
            track.consumptions = consumptions;
            publishProgress(5);

            final long[] timestamps = new long[npoints];
            for (int i = 0; i < npoints; i++) {
                timestamps[i] = strom.readLong();
            }
            track.timestamps = timestamps;
            publishProgress(5);

            strom.close();
            AppState.onFileClosed();
            // post-process the loaded arrays
            track.finishLoading();
            // Curve analysis and the start time run only after finishLoading and after every array
            // is set; with zero samples timestamps[0] throws and the method returns false.
            CurveDetector.analyze(track);
            track.overlay.setStartTime(track.timestamps[0]);

        } catch (final EOFException e) {
            BugSenseHandler.sendException(e);
            return false;
        } catch (final IOException e) {
            BugSenseHandler.sendException(e);
            return false;
        } catch (final Exception e) {
            BugSenseHandler.sendException(e);
            return false;
        }
        return true;
    }
}
