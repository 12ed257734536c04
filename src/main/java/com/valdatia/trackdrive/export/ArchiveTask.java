/*
 * Archives a finished track recording. On the UI thread, onPreExecute rejects tracks of fewer than
 * 5 points; otherwise it shows a horizontal progress dialog, creates the archive folder and
 * renders a PNG preview of the route. writeArchive runs from doInBackground: it saves the markers,
 * writes every data column to a binary .dat file, inserts one summary row through TrackDatabase
 * and moves any recorded video into the archive folder, publishing progress steps of 5 along the
 * way. onPostExecute reports the outcome, dismisses the dialog and closes the track on the
 * TrackDrive activity, so the context passed in must be that activity.
 */
package com.valdatia.trackdrive.export;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.Projection;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.MarkerDatabase;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.track.TrackData;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ArchiveTask extends AsyncTask {

    /**
     * Column arrays of the recording. Every column is read for indices 0 to getSize()-1, so each
     * array must hold at least that many entries.
     */
    private final TrackData trackData;
    private final Context context;
    private TrackDatabase dbHelper;
    private MapViewControl mapView;
    private final String fileName;

    private ProgressDialog progressDialog;

    private final String storageDir; // in welchem verzeichnis liegen die Archive?
    private final String archiveDir; // in diesem Archiv werden die Daten gespeichert


    /**
     * Only resolves paths and creates the database helper; nothing is written until the task is
     * executed. The storage root is the SD card path when the preference DRIVEDECK_SAVE_SDCARD is
     * set and AppState reports a card, and external storage otherwise. The archive folder is that
     * root followed by the track name.
     */
    public ArchiveTask(Context context, String name, TrackData trackData, MapViewControl mapView) {
        super();

        this.trackData = trackData;
        this.context = context;
        this.fileName = name;
        dbHelper = new TrackDatabase();
        this.mapView = mapView;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean("DRIVEDECK_SAVE_SDCARD", false) == true && AppState.isSdCardAvailable()) {
            storageDir = AppState.getSdCardPath() + StoragePaths.driveDeckDir;
        } else {
            storageDir = Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir;
        }
        archiveDir = storageDir + fileName + File.separator;
    }

    /**
     * Bricht bei zu wenigen Punkten ab, sonst wird der Fortschrittsdialog angezeigt.
     */
    @Override
    protected void onPreExecute() {
        // With fewer than 5 points the task is cancelled before doInBackground starts, so no file
        // or database row is written and onPostExecute is not called. The track is therefore
        // closed here instead.
        if (trackData.getSize() < 5) {
            cancel(true);
            String mess = context.getString(StringResources.TD_speichern_zu_wenig_pkt);
            ToastHelper.showShortToast(context, mess);
            // the recorder is already finished: the track closes unsaved
            ((TrackDrive) context).closeTrack();
        } else {
            progressDialog = new ProgressDialog(context);

            progressDialog.setMessage(context.getString(StringResources.dialog_speichern_message));
            progressDialog.setTitle(context.getString(StringResources.dialog_speichern_title));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressDrawable(context.getResources().getDrawable(DrawableResources.seekbar_style));
            progressDialog.setIndeterminate(false);
            // The user cannot dismiss the dialog; it is closed only in onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // the preview draws from the MapView, so on the main thread
            new File(archiveDir).mkdirs();
            saveImage(archiveDir, fileName, mapView); // PNG von Trackaufnahme speichern
        }
    }

    @Override
    protected Object doInBackground(Object... notused) {
        // Returns the Boolean from writeArchive, which onPostExecute unboxes.
        return writeArchive();
    }

    /**
     * Führt die Arbeit im AsyncTask aus.
     */
    private Boolean writeArchive() {
        try {
            File ordner = new File(archiveDir); // Verzeichnis anlegen
            ordner.mkdirs();

            // Markers are stored first, apart from the .dat file, so they stay saved even if a
            // later step fails.
            MarkerDatabase.saveMarkers(context, trackData.overlay.events);

            publishProgress(new Integer[]{5});

            FileOutputStream fstream;
            BufferedOutputStream bos;
            DataOutputStream outputFile;
            // The file is column-major with no header: all values of one column for every point,
            // then the next column. A reader needs the point count, stored as filelength in the
            // database row, to find each column. With DataOutputStream's big-endian layout each
            // point takes 60 bytes (three ints, two bytes, three shorts, eight floats, one long),
            // so 100 points give a 6000-byte file.
            File file = new File(archiveDir, fileName + ".dat"); // alle Messwerte
            fstream = new FileOutputStream(file);
            bos = new BufferedOutputStream(fstream);
            outputFile = new DataOutputStream(bos);

            // Anzahl Daten
            final int fileLength = trackData.getSize();

            // The summary must be computed before the database row is built, because the row reads
            // its totals and extremes.
            trackData.summary.calculate(trackData); // Daten berechnen
            
            publishProgress(new Integer[]{5});
            // GPS punkte
            GeoPoint[] g = trackData.points;
            // Each point is written as the GeoPoint's integer microdegrees, latitude first.
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeInt(g[i].getLatitudeE6());
                outputFile.writeInt(g[i].getLongitudeE6());
            }
            publishProgress(new Integer[]{5});
            int[] flags = trackData.flags;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeInt(flags[i]);
            }
            publishProgress(new Integer[]{5});
            byte[] byteColumn = trackData.throttles;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeByte(byteColumn[i]);
            }
            publishProgress(new Integer[]{5});
            byteColumn = trackData.gears;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeByte(byteColumn[i]);
            }
            publishProgress(new Integer[]{5});
            short[] shortColumn = trackData.rpms;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeShort(shortColumn[i]);
            }
            publishProgress(new Integer[]{5});
            shortColumn = trackData.powers;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeShort(shortColumn[i]);
            }
            publishProgress(new Integer[]{5});
            shortColumn = trackData.torques;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeShort(shortColumn[i]);
            }
            publishProgress(new Integer[]{5});
            float[] heading = trackData.headings;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(heading[i]);
            }
            publishProgress(new Integer[]{5});
            float[] distance = trackData.distances;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(distance[i]);
            }
            publishProgress(new Integer[]{5});
            float[] altitude = trackData.altitudes;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(altitude[i]);
            }
            publishProgress(new Integer[]{5});
            float[] speed = trackData.speeds;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(speed[i]);
            }
            publishProgress(new Integer[]{5});
            float[] lateralAccel = trackData.lateralAccels;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(lateralAccel[i]);
            }
            publishProgress(new Integer[]{5});
            float[] longitudinalAccel = trackData.accelerations;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeFloat(longitudinalAccel[i]);
            }
            publishProgress(new Integer[]{5});
            // Fuel flow is smoothed by a centred 5-point moving average taken from the raw values,
            // so smoothed values never feed into later averages. For flows 2,4,9,8,10,12 the
            // written values are 2,4,6.6,8.6,10,12.
            float[] verbrauch = new float[fileLength];
            float[] vFloats = trackData.fuelFlows;
            verbrauch[0] = vFloats[0]; // Anfang und ende 5er avg unmöglich berechenbar
            verbrauch[1] = vFloats[1];
            // The last two points also lack two neighbours on one side and keep their raw values.
            verbrauch[fileLength - 2] = vFloats[fileLength - 2];
            verbrauch[fileLength - 1] = vFloats[fileLength - 1];
            for (int i = 2; i < fileLength - 2; i++) // 5er avg
            {
                // The average keeps its fraction: samples 1,2,3,4,6 average to 3.2.
                verbrauch[i] = ((vFloats[i - 2] + vFloats[i - 1] + vFloats[i]
                        + vFloats[i + 1] + vFloats[i + 2]) / 5);
            }
            for (int i = 0; i < fileLength; i++)
            {
                outputFile.writeFloat(verbrauch[i]);
            }
            publishProgress(new Integer[]{5});
            // Consumption goes through the same smoothing, with its first two and last two values
            // copied unchanged.
            float[] benzin = new float[fileLength];
            vFloats = trackData.consumptions;
            benzin[0] = vFloats[0]; // Anfang und ende 5er avg unmöglich berechenbar
            benzin[1] = vFloats[1];
            benzin[fileLength - 2] = vFloats[fileLength - 2];
            benzin[fileLength - 1] = vFloats[fileLength - 1];
            for (int i = 2; i < fileLength - 2; i++) // 5er avg
            {
                benzin[i] = ((vFloats[i - 2] + vFloats[i - 1] + vFloats[i]
                        + vFloats[i + 1] + vFloats[i + 2]) / 5);
            }
            for (int i = 0; i < fileLength; i++)
            {
                outputFile.writeFloat(benzin[i]);
            }
            publishProgress(new Integer[]{5});

            // Timestamps are the last column, one long per point.
            long[] timestamps = trackData.timestamps;
            for (int i = 0; i < fileLength; i++) {
                outputFile.writeLong(timestamps[i]);
            }
            publishProgress(new Integer[]{5});

            // beenden der Archivierung
            outputFile.flush();
            // The flush above pushes the buffered bytes through to the file before the underlying
            // stream is closed here.
            fstream.close();
            outputFile.close();

            // Datenbank
            ContentValues werte = new ContentValues();
            // The filelength column holds the point count needed to split the .dat file into
            // columns. The summary values come from the calculate call made before the columns
            // were written.
            werte.put("timestamp", trackData.getStartTime());
            werte.put("filename", fileName);
            werte.put("filelength", fileLength);
            werte.put("trackfin", trackData.getVehicleName());
            werte.put("strecke", trackData.summary.distance);
            werte.put("zeit", trackData.summary.duration);
            werte.put("speedMax", trackData.summary.speedMax);
            werte.put("speedAvg", trackData.summary.speedAvg);
            werte.put("rpmMax", trackData.summary.rpmMax);
            werte.put("rpmAvg", trackData.summary.rpmAvg);
            werte.put("leistungMax", trackData.summary.powerMax);
            werte.put("leistungAvg", trackData.summary.powerAvg);
            werte.put("drehmoMax", trackData.summary.torqueMax);
            werte.put("drehmoAvg", trackData.summary.torqueAvg);
            werte.put("gquerMax", trackData.summary.lateralGMax);
            werte.put("gquerAvg", trackData.summary.lateralGAvg);
            werte.put("gAccMax", trackData.summary.accelGMax);
            werte.put("gAccAvg", trackData.summary.accelGAvg);
            werte.put("gBremsMax", trackData.summary.brakeGMax);
            werte.put("gBremsAvg", trackData.summary.brakeGAvg);
            werte.put("vollgas", trackData.summary.fullThrottle);
            werte.put("gangwechsel", trackData.summary.gearChanges);
            werte.put("kurvenL", trackData.summary.leftCurves);
            werte.put("kurvenR", trackData.summary.rightCurves);
            werte.put("gerade", trackData.summary.straights);
            werte.put("hoheMin", trackData.summary.altitudeMin);
            werte.put("hoheMax", trackData.summary.altitudeMax);
            werte.put("hoheSumme", trackData.summary.altitudeSum);
            werte.put("temperatur", trackData.temperature);
            // Wetter wird gespeichert
            werte.put("wetter", trackData.weather);
            werte.put("benzinMax", trackData.summary.fuelMax);
            werte.put("benzinAvg", trackData.summary.fuelAvg);
            werte.put("benzinAbs", trackData.summary.fuelTotal);
            werte.put("co2Max", trackData.summary.co2Max);
            werte.put("co2Avg", trackData.summary.co2Avg);
            werte.put("co2Abs", trackData.summary.co2Total);
            werte.put("benzinKosten", trackData.summary.fuelCost);
            werte.put("energieVerbrauch", trackData.summary.energyConsumption);
            werte.put("wirkungsgrad", trackData.summary.efficiency);
            werte.put("motorenergie", trackData.summary.engineEnergy);

            werte.put("startpunkt", trackData.description);

            // Video name and start time are stored only for recordings with a video; the same name
            // is used below to locate the .mp4 file.
            if (trackData.hasVideo == true) {
                werte.put("videoName", trackData.recordingSink.getName());
                werte.put("videoStart", trackData.recordingSink.getTime());
            }

            publishProgress(new Integer[]{5});
            // The row is inserted before the video is moved, so a row exists even when the video
            // file is missing.
            dbHelper.insertTrack(werte);
            publishProgress(new Integer[]{5});

            // Video in das Archivverzeichnis verschieben
            if (trackData.hasVideo == true) {
                // The video is looked for in the storage root under its recording name plus .mp4
                // and moved into the archive folder under the same name. If the file is absent,
                // nothing is moved.
                String videoName = trackData.recordingSink.getName() + ".mp4";
                File videoFile = new File(storageDir, videoName);
                if (videoFile.exists()) {
                    videoFile.renameTo(new File(archiveDir, videoName));
                }
            }

            werte.clear();
            trackData.lastIndex = fileLength - 1; // gespeichert: closeTrack verwirft das Video nicht mehr

            publishProgress(new Integer[]{5});
            return true;
        } // ende normale Archivierung

        catch (IOException e)
        {
            // Every failure, whether I/O, permission or any other exception, is sent to BugSense
            // and returned as false, which onPostExecute turns into an error toast.
            BugSenseHandler.sendException(e);
            return false;
        } catch (SecurityException e)
        {
            BugSenseHandler.sendException(e);
            return false;
        } catch (Exception e) {
            BugSenseHandler.sendException(e);
            return false;
        }

    }

    @Override
    protected void onPostExecute(Object ergebnis) {



        // doInBackground always returns a Boolean, so the cast and unboxing hold.
        Boolean mBoolean = (Boolean) ergebnis;
        if (!mBoolean)
        {

            String mess = context.getString(StringResources.TD_savetask_fehler);
            ToastHelper.showShortToast(context, mess);
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();

            // On success the stored archive list position is reset to 0.
            editor.putInt("TD_Archiv_Position", 0);
            editor.commit();
        }
        // archivierungsdialog schließen
        try {
            // The dialog may already be detached from its window; the IllegalArgumentException
            // that dismiss then throws is ignored so the track still gets closed.
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
        }

        // The track is closed whether or not the archive was written.
        dbHelper = null;
        ((TrackDrive) context).closeTrack();
    }

    /**
     * Erhöht den Fortschritt im Archivierungsdialog.
     */
    @Override
    protected void onProgressUpdate(Object... args) {
        // publishProgress receives an Integer[] as its whole varargs array, so the array keeps
        // that runtime type and the cast holds. writeArchive publishes 21 steps of 5, 105 in
        // total.
        Integer[] fortschritt = (Integer[]) args;
        progressDialog.incrementProgressBy(fortschritt[0]);
    }

    /**
     * Renders the route as a 480x320 PNG, named after the track, in dir. It sets the map view to
     * zoom 15 and projects the points, shifted so the first point is the origin. The points are
     * fitted into the 432x288 area inside a 24-pixel border and drawn as connected segments over a
     * background that differs for video recordings. Every exception is swallowed, so a missing
     * preview never stops the archive write.
     */
    private void saveImage(String dir, String name, MapViewControl mapView) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            int bgResource = DrawableResources.archivbg2_neu;
            int offsetX = 24, offsetY = 24;

            if (trackData.hasVideo == true)
            {
                bgResource = DrawableResources.archivbg_video_neu;
            }
            Bitmap background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), bgResource),
                    480, 320, true);

            int maxly = 0, maxlx = 0;
            int minly = 0, minlx = 0;
            int diffx, diffy;
            float x = 0, y = 0;

            final int count = trackData.getSize();

            // A single point gives no segment to draw, so no file is written.
            if (count < 2) {
                return;
            }
            int[] screenPoints = new int[count * 2]; // Pixelpositionen relativ zum ersten Punkt (x, y abwechselnd)
            Point XY = new Point();
            mapView.setZoom(15);
            Projection projection = mapView.getProjection();
            GeoPoint[] g = trackData.points;

            projection.toPixels(g[0], XY);
            int y0 = XY.y;
            int x0 = XY.x;
            screenPoints[0] = 0;
            screenPoints[1] = 0;
            // Each pair holds x then y, and i/2 is the point index. The bounds start at 0 because
            // the first point sits at the origin, so the box always contains it.
            for (int i = 2; i < count * 2; i += 2) {
                projection.toPixels(g[i / 2], XY);
                screenPoints[i] = XY.x - x0;
                screenPoints[i + 1] = XY.y - y0;

                // else-if is enough here: minlx ≤ 0 ≤ maxlx, so a value below the minimum cannot
                // also exceed the maximum.
                if (screenPoints[i] < minlx) {
                    minlx = screenPoints[i];
                } else if (screenPoints[i] > maxlx)
                {
                    maxlx = screenPoints[i];
                }

                if (screenPoints[i + 1] < minly) {
                    minly = screenPoints[i + 1];
                } else if (screenPoints[i + 1] > maxly)
                {
                    maxly = screenPoints[i + 1];
                }
            }

            // Track mit 10% Rand in die Zeichenfläche 432x288 einpassen und zentrieren
            float scale, xd;
            diffx = maxlx - minlx;
            diffy = maxly - minly;
            // scale is map pixels per image pixel. It is taken from whichever axis is relatively
            // larger and enlarged by 1.1, so the track fills about 91% of that axis, and the other
            // axis is centred. Example: for diffx 216 and diffy 288, scale is 1.1 and xd is
            // (475.2-216)/2 = 129.6. x then spans 117.8 to 314.2 image pixels around the centre
            // 216, while y spans 0 to 261.8, leaving the margin at the bottom.
            if (diffy / (288.0f) >= diffx / (432.0f)) {
                scale = diffy / (288.0f);
                scale *= 1.1f;
                x -= minlx;
                xd = (432.0f * scale - diffx) / 2.0f;
                x += xd;
                y -= minly;
            } else {
                scale = diffx / (432.0f);
                scale *= 1.1f;
                x -= minlx;
                xd = (288.0f * scale - diffy) / 2.0f;
                y -= minly;
                y += xd;
            }

            // The background is drawn first so the track lines lie on top of it.
            canvas.drawBitmap(background, 0, 0, TrackDrivePaints.antiAliasPaint); // mit
            // hintergrund

            for (int i = 2; i < screenPoints.length; i += 2) {
                // Draws the segment from point i/2-1 to point i/2; each coordinate is shifted,
                // divided by scale and moved in by the 24-pixel border.
                canvas.drawLine((screenPoints[i - 2] + x) / scale + offsetX,
                        (screenPoints[(i - 1)] + y) / scale + offsetY, (screenPoints[i] + x) / scale
                        + offsetX, (screenPoints[(i + 1)] + y) / scale + offsetY,
                        TrackDrivePaints.trackPaint);
            }


            FileOutputStream fos = new FileOutputStream(new File(dir, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos); // 0=0%, 100=100%
            fos.close();


        } catch (FileNotFoundException e) {
        }
        catch (Exception e) {
        }
    }
}
