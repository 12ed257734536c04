/*
 * Reads one recorded track from its binary .dat file into parallel per-sample arrays, then writes
 * three files next to it: a semicolon-separated CSV using the user's unit preferences, a
 * comma-separated RaceRender.csv with raw values, and a KML document. It runs as an AsyncTask:
 * onPreExecute shows a horizontal progress dialog, doInBackground runs exportFile off the UI
 * thread, onProgressUpdate adds each published step to the bar, and onPostExecute dismisses the
 * dialog and shows a success or error toast. The arrays are fields so that kmlPointDate and
 * distanceUpTo can read them, which means both may only run after exportFile has filled them. Any
 * exception inside exportFile is sent to BugSense and becomes a false result.
 */
package com.valdatia.trackdrive.export;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.bugsense.trace.BugSenseHandler;
import com.valdatia.commons.product.ProductInfo;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.StoragePaths;
import com.valdatia.trackdrive.MarkerDatabase;
import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.security.InvalidParameterException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * The three type parameters are the track entry passed to execute, the progress increment handed
 * to publishProgress, and the success flag given to onPostExecute.
 */
final public class ExportTask extends AsyncTask<ContentValues, Integer, Boolean> {

	/**
	 * Each of these arrays holds one slot per sample, all of length "filelength"; index i refers
	 * to the same sample in every array. Latitudes and longitudes are integers in millionths of a
	 * degree, so 48137154 is written as 48.137154.
	 */
	int[] latitudes;
	int[] longitudes;
	short[] rpm;
	byte[] throttle;
	float[] speeds;
	byte[] gear;
	float[] altitudes;
	float[] distances;
	short[] power;
	short[] torque;
	float[] accelerationX;
	float[] accelerationY; //in m/s²
	float[] fuelConsumption;
	float[] fuelRate;
	long[] timestamps;

	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Set from the current configuration in exportFile; its isActive() selects the name and unit
	 * used for the throttle column header.
	 */
	ProductInfo trackData;

	/**
	 * Used only for the heading column, which it rounds to a whole number, so a heading of 123.6
	 * is written as 124.
	 */
	private static final NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	/**
	 * Runs on the UI thread before doInBackground. The bar runs from 0 to 100, and
	 * setCancelable(false) keeps the user from dismissing it while the export runs.
	 */
	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgressDrawable(context.getResources().getDrawable(
				DrawableResources.td_progressbar));
		progressDialog.setTitle(context.getString(StringResources.TD_export_header));
		progressDialog.setMessage(context.getString(StringResources.TD_export_message));

		progressDialog.setProgress(0);
		progressDialog.setMax(100);

		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected final Boolean doInBackground(final ContentValues... entries) {
		return exportFile(entries);
	}

	/**
	 * The result comes from exportFile, which returns either true or false, so unboxing it here
	 * does not meet a null.
	 */
	@Override
	protected final void onPostExecute(final Boolean result) {
		progressDialog.dismiss();
		if (result == true)
			ToastHelper.showShortToast(context, context.getString(StringResources.TD_export_toast));
		else ToastHelper.showShortToast(context,
				context.getString(StringResources.TD_export_toasterror));
		return;
	}

	/**
	 * Each published value is an increment, not an absolute position. The increments published in
	 * exportFile add up to the maximum of 100: 20 while loading, about 3×8 for the CSV, 2×8 for
	 * RaceRender and 40 for the KML.
	 */
	@Override
	protected final void onProgressUpdate(final Integer... steps) {
		progressDialog.incrementProgressBy(steps[0]);		
		return;
	}

	/**
	 * The context is kept for the whole task because it is used for the dialog, the string
	 * resources and the marker database query.
	 */
	public ExportTask(final Context context) {
		this.context = context;
	}

	/**
	 * Only the first entry is used; it must carry "filelength", "filename", "timestamp" and
	 * "speedMax". A missing key makes unboxing throw, and the catch turns that into false.
	 */
	private Boolean exportFile(final ContentValues... entries) {
		final int points;
		final String name;// "Trackxxxxx(Vehicle)"
		final long timestamp;
		String root;
		try {
			final ContentValues trackEntry = entries[0];//das zu bearbeitende File
			points = trackEntry.getAsInteger("filelength");
			name = trackEntry.getAsString("filename");
			timestamp = trackEntry.getAsLong("timestamp");

			trackEntry.getAsString("trackfin");
			trackData = AppState.getCurrentConfig().getSecondaryConfig();
			// Daten .dat öffnen
			root = Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir
					+ name + File.separator;
			File datFile = new File(root, name + ".dat");
			// If the file is missing and no SD card is mounted, the thrown exception ends in the
			// catch and yields false. If the file is missing on the SD card too, false is returned
			// without a report.
			if (datFile.exists() == false) {
				if (AppState.isSdCardAvailable())
					root = AppState.getSdCardPath() + StoragePaths.driveDeckDir + name
							+ File.separator;
				else throw new InvalidParameterException(
						"ExportTask wurde gestartet mit File auf SD aber ohne SDmount");
				datFile = new File(root, name + ".dat");
				if (datFile.exists() == false) return false;
			}

			// DataInputStream reads big-endian values. The file is laid out column by column: each
			// block holds one field for every sample, in the order of the loops below. That is 60
			// bytes per sample, so 1000 samples need 60000 bytes. A shorter file throws
			// EOFException.
			final DataInputStream dataStream = new DataInputStream(new BufferedInputStream(
					new FileInputStream(datFile), 4096));
			final java.util.Date date = new java.util.Date();
			final StringBuilder builder = new StringBuilder(1024);
			final SimpleDateFormat timeJa = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

			latitudes = new int[points];
			longitudes = new int[points];
			rpm = new short[points];
			throttle = new byte[points];
			speeds = new float[points];
			gear = new byte[points];
			altitudes = new float[points];
			distances = new float[points];
			power = new short[points];
			torque = new short[points];
			accelerationX = new float[points];
			accelerationY = new float[points];
			fuelConsumption = new float[points];
			fuelRate = new float[points];
			timestamps = new long[points];

			// Heading is needed only for the exports, so it stays local. The flags block still has
			// to be read so that the blocks after it start at the right offset.
			final float[] heading = new float[points];
			final int[] flags = new int[points];

			// The 4 here, the fifteen steps of 1 between the read loops and the 1 after close add
			// up to 20.
			publishProgress(4);
			for (int i = 0; i < points; i++) {
				// Latitude and longitude are interleaved in pairs within their block, unlike every
				// other field.
				latitudes[i] = dataStream.readInt();
				longitudes[i] = dataStream.readInt();
			}
			publishProgress(1);
			for (int i = 0; i < points; i++)
				flags[i] = dataStream.readInt();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				throttle[i] = dataStream.readByte();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				gear[i] = dataStream.readByte();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				rpm[i] = dataStream.readShort();
			publishProgress(1);
			for (int i = 0; i < points; i++) {
				power[i] = dataStream.readShort();

			}
			publishProgress(1);
			for (int i = 0; i < points; i++)
				torque[i] = dataStream.readShort();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				heading[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				distances[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++) {
				altitudes[i] = dataStream.readFloat();

			}
			publishProgress(1);
			for (int i = 0; i < points; i++)
				speeds[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				accelerationX[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				accelerationY[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				fuelRate[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++)
				fuelConsumption[i] = dataStream.readFloat();
			publishProgress(1);
			for (int i = 0; i < points; i++) {
				timestamps[i] = dataStream.readLong();
			}
			dataStream.close();
			publishProgress(1);
			// data is loaded

			//CSV aufschreiben////////////////////////////////////////////////////////////////////////
			File outFile = new File(root, name + ".csv");
			BufferedWriter logfileStream = new BufferedWriter(new FileWriter(outFile), 128000);
			// Writes U+FEFF as the first character, before the header. Only this CSV gets it;
			// RaceRender.csv does not.
			logfileStream.write(0xFEFF);
			builder.setLength(0);
			// Column names and units come from the user's preferences, so the header changes with
			// the chosen units and language. The column order here must match the row order in the
			// loop below.
			builder.append("Timestamp;Latitude(°);Longitude(°);");
			builder.append(AppState.preferences.altitude.getName() + "("
					+ AppState.preferences.altitude.getUnit() + ");");
			builder.append(context.getString(StringResources.unit_Richtung_Bezeichnung) + "("
					+ context.getString(StringResources.unit_Richtung_Einheit) + ");");
			builder.append(AppState.preferences.speed.getName() + "("
					+ AppState.preferences.speed.getUnit() + ");");//Geschwindigkeit
			builder.append(AppState.preferences.rpm.getName() + "("
					+ AppState.preferences.rpm.getUnit() + ");");
			builder.append(AppState.preferences.throttle.getName(trackData.isActive()) + "("
					+ AppState.preferences.throttle.getUnit(trackData.isActive()) + ");");
			builder.append(AppState.preferences.gear.getName() + "("
					+ AppState.preferences.gear.getUnit() + ");");
			builder.append(AppState.preferences.accelerationY.getName() + "("
					+ AppState.preferences.accelerationY.getUnit() + ");");
			builder.append(AppState.preferences.accelerationX.getName() + "("
					+ AppState.preferences.accelerationX.getUnit() + ");");
			builder.append(AppState.preferences.power.getName() + "("
					+ AppState.preferences.power.getUnit() + ");");
			builder.append(AppState.preferences.torque.getName() + "("
					+ AppState.preferences.torque.getUnit() + ");");
			builder.append(AppState.preferences.fuel.getName() + "("
					+ AppState.preferences.fuel.getUnit() + ");");
			logfileStream.append(builder.toString());
			logfileStream.append("\n");
			logfileStream.flush();
			// This is the progress interval, about an eighth of the samples. For 101 samples it is
			// 12, so steps of 3 fire at i = 12, 24 … 96, eight times. With 8 or fewer samples it
			// is 0, and the onePoint > 0 check avoids a modulo by zero.
			final int onePoint = ((points - 1) / 8);
			for (int i = 0; i < points; i++) {
				date.setTime(timestamps[i]);
				builder.setLength(0);
				builder.append(timeJa.format(date) + ";");
				builder.append(latitudes[i] / 1E6 + ";");
				builder.append(longitudes[i] / 1E6 + ";");
				builder.append(AppState.preferences.altitude.format(altitudes[i]) + ";");
				builder.append(numberFormat.format(heading[i]) + ";");
				builder.append(AppState.preferences.speed.format(speeds[i]) + ";");
				// The short is widened to float for Math.round, which gives back an int, so rpm is
				// written as a plain integer.
				builder.append(Integer.toString(Math.round(rpm[i])) + ";");
				builder.append(Byte.toString(throttle[i]) + ";");
				builder.append(Byte.toString(gear[i]) + ";");
				builder.append(AppState.preferences.accelerationY.format(accelerationY[i]) + ";");
				builder.append(AppState.preferences.accelerationX.format(accelerationX[i]) + ";");
				builder.append(AppState.preferences.power.format(power[i]) + ";");
				builder.append(AppState.preferences.torque.format(torque[i]) + ";");
				builder.append(AppState.preferences.fuel.format(fuelConsumption[i], fuelRate[i]) + "\n");
				// Every dot in the row becomes a decimal comma, for example 48.137154 becomes
				// 48,137154. This is why the columns are separated by semicolons. The date pattern
				// contains no dots, so timestamps are unaffected.
				logfileStream.append(builder.toString().replace(".", ","));
				if (i > 0 && onePoint > 0 && i % onePoint == 0)
					publishProgress(3);
			}
			logfileStream.flush();
			logfileStream.close();
			//RaceRender CSV//////////////////////////////////////////////////////////////////////////
			outFile = new File(root, "RaceRender.csv");
			logfileStream = new BufferedWriter(new FileWriter(outFile), 128000);
			builder.setLength(0);
			builder.append("\"Time\",\"Latitude\",\"Longitude\",\"Altitude (m)\",\"Heading\",\"GPS_Update\",");
			builder.append("\"KPH\",\"X\",\"Y\",");
			builder.append("\"RPM\",\"Gear\",\"Power (kW)\",\"Torque (Nm)\",");
			builder.append("\"Fuel (l/100km)\",\"Fuel (l/h)\",");
			builder.append("\"Distance (m)\",\"Throttle\"\n");
			logfileStream.append(builder.toString());
			logfileStream.flush();
			// Running total of the per-sample distances, written truncated to whole metres in the
			// Distance column.
			float dist = 0;
			for (int i = 0; i < points; i++) {
				builder.setLength(0);
				dist += distances[i];
				// Time in seconds since the first sample; a sample 1500 ms after the start gives
				// 1.5. These rows use raw values with dot decimals, not the unit preferences.
				builder.append((timestamps[i] - timestamps[0]) / 1000f + ",");
				builder.append(latitudes[i] / 1E6 + ",");
				builder.append(longitudes[i] / 1E6 + ",");
				builder.append(altitudes[i] + ",");
				builder.append((heading[i] + 180) + ",");//Corrected by 180
				builder.append("1,");
				builder.append(speeds[i] + ",");
				// Divides by standard gravity to convert to G, so 4.903325 m/s² becomes 0.5.
				builder.append((accelerationY[i] / 9.80665f) + ",");//in G
				builder.append((accelerationX[i] / 9.80665f) + ",");//in G
				builder.append(rpm[i] + ",");
				builder.append(gear[i] + ",");
				builder.append(power[i] + ",");
				builder.append(torque[i] + ",");
				builder.append(fuelConsumption[i] + ",");
				builder.append(fuelRate[i] + ",");
				builder.append((int) dist + ",");
				builder.append(throttle[i] + "\n");
				logfileStream.append(builder.toString());
				if (i > 0 && onePoint > 0 && i % onePoint == 0)
					publishProgress(2);
			}
			logfileStream.flush();
			logfileStream.close();
			//KML file for google Earth///////////////////////////////////////////////////////////////
			outFile = new File(root, name + ".kml");
			logfileStream = new BufferedWriter(new FileWriter(outFile), 128000);

			// The TimeSpan uses UTC through timeUTC, while the start, stop and placemark times
			// below use the device's default time zone.
			final SimpleDateFormat timeUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			timeUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			final SimpleDateFormat timeStart = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			final SimpleDateFormat timeTime = new SimpleDateFormat("HH:mm:ss");
			final java.util.Date timeDate = new java.util.Date();

			// negative duration, the components are negated again below
			final long duration = ((timestamps[0]) - (timestamps[timestamps.length - 1]));
			// Java's remainder keeps the sign of the dividend, so every part stays negative. For a
			// track lasting 3725000 ms: −3725 s gives −1 h, then −125 gives −2 min and −5 s, which
			// prints as 1:02:05.
			long tSeconds = duration / 1000;
			final long tHours = tSeconds / 3600;
			tSeconds = tSeconds % 3600;
			final long tMinutes = tSeconds / 60;
			tSeconds = tSeconds % 60;
			final String durationString = String.format("%d:%02d:%02d", (-tHours), (-tMinutes),
					(-tSeconds));
			final int last = points - 1;
			publishProgress(4);

			// The track's top speed, used to pick a colour band for each line segment below.
			final float maxTrackspeed = trackEntry.getAsFloat("speedMax");

			logfileStream.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			logfileStream.append("\n");
			logfileStream
					.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" >");
			logfileStream.append("<Document>");
			logfileStream.append("\n");
			logfileStream.append("<name>" + name + "</name>");
			logfileStream.append("\n");
			// There is one line style for each ten-percent speed band, with ids 0 to 100, plus nA
			// for speeds outside the bands. Path is the style of the full route, and track_n,
			// start and stop are the icon styles chosen in kmlPointDate.
			logfileStream
					.append("<Style id=\"100\"><LineStyle><color>ff0000ff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"90\"><LineStyle><color>ff0059ff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"80\"><LineStyle><color>ff0048ff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"70\"><LineStyle><color>ff0088ff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"60\"><LineStyle><color>ff00bfff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"50\"><LineStyle><color>ff00eaff</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"40\"><LineStyle><color>ff00fff2</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"30\"><LineStyle><color>ff00ffa2</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"20\"><LineStyle><color>ff00ff09</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"10\"><LineStyle><color>ff03ab09</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"0\"><LineStyle><color>ff027d07</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"nA\"><LineStyle><color>ffe6e6e6</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"Path\"><LineStyle><color>44f0f0f0</color><width>10</width></LineStyle></Style>");
			logfileStream.append("\n");
			logfileStream
					.append("<Style id=\"track_n\"><IconStyle><Icon>");
			logfileStream
					.append("<href>"
							+ "http://maps.google.com/mapfiles/kml/paddle/ylw-circle.png"
							+ "</href>");
			logfileStream
					.append("</Icon><hotSpot x=\"0.5\" y=\"0\" xunits=\"fraction\" yunits=\"fraction\"/></IconStyle></Style>");
			logfileStream.append("\n");
			logfileStream.append("<Style id=\"start\"><IconStyle><Icon>");
			logfileStream.append("<href>" + "http://maps.google.com/mapfiles/kml/paddle/go.png"
					+ "</href>");
			logfileStream
					.append("</Icon><hotSpot x=\"0.5\" y=\"0\" xunits=\"fraction\" yunits=\"fraction\"/></IconStyle></Style>");
			logfileStream.append("\n");
			logfileStream.append("<Style id=\"stop\"><IconStyle><Icon>");
			logfileStream.append("<href>" + "http://maps.google.com/mapfiles/kml/paddle/stop.png"
					+ "</href>");
			logfileStream
					.append("</Icon><hotSpot x=\"0.5\" y=\"0\" xunits=\"fraction\" yunits=\"fraction\"/></IconStyle></Style>");
			logfileStream.append("\n");
			logfileStream.flush();
			publishProgress(1);

			final String fahrzeug = context.getString(StringResources.td_export_fahrzeug);
			String car = "";

			// vehicle name is the part of the track name in parentheses
			final String[] end = name.split("\\(", 2);
			// Example: "Track12(Car)" splits at the first parenthesis into "Track12" and "Car)",
			// which gives "Car". Without a parenthesis the vehicle cell stays empty.
			if (end.length > 1)
				car = (end[1]).replace(")", "");
			// This folder is closed only by the final Folder tag at the end, so the Points and
			// Lines folders and the Path placemark all sit inside Track Info.
			logfileStream
					.append("<Folder><name>Track Info</name><open>1</open>"
							+ "<description><![CDATA[<table width = 250>"
							+ "<tr><td>"
							+ fahrzeug
							+ ":</td><td>"
							+ car
							+ "</td></tr>");
			timeDate.setTime(timestamps[0]);
			logfileStream
					.append("<tr><td>"
							+ context.getString(StringResources.td_export_start)
							+ ":</td><td>"
							+ timeTime.format(timeDate)
							+ "</td></tr>");

			timeDate.setTime(timestamps[timestamps.length - 1]);
			logfileStream
					.append("<tr><td>"
							+ context.getString(StringResources.td_export_stop)
							+ ":</td><td>"
							+ timeTime.format(timeDate)
							+ "</td></tr>");
			logfileStream.append("<tr><td>"
					+ context.getString(StringResources.td_export_zeit) + ":</td><td>"
					+ durationString + "</td></tr>");
			// distanceUpTo(last) sums the distances of samples 0 to last − 1. getUnit receives the
			// same total, so the unit it returns belongs to the formatted value.
			logfileStream.append("<tr><td>"
					+ context.getString(StringResources.unit_Strecke_Bezeichnung) + ":</td><td>"
					+ AppState.preferences.distance.formatValue(distanceUpTo(last)) + ""
					+ AppState.preferences.distance.getUnit(distanceUpTo(last)) + "</td></tr></table>"
					+ "]]></description>");
			timeDate.setTime(timestamps[0]);
			logfileStream.append("<TimeSpan>" + "<begin>" + timeUTC.format(timeDate) + "</begin>");
			timeDate.setTime(timestamps[timestamps.length - 1]);
			logfileStream.append("<end>" + timeUTC.format(timeDate) + "</end>" + "</TimeSpan>"
					+ "\n");
			logfileStream.flush();
			publishProgress(1);

			//POINT////////////////////////////////////////////////////////////////////////////////
			logfileStream.append("<Folder><name>Points</name><open>1</open>");
			logfileStream.flush();

			// Index 0 gives the start placemark an elapsed time of 0:00:00, a distance of 0 and
			// the start icon.
			timeDate.setTime(timestamps[0]);
			builder.setLength(0);
			kmlPointDate(builder, timeStart.format(timeDate),
					context.getString(StringResources.td_export_start), 0);
			logfileStream.append(builder.toString());
			logfileStream.flush();

			publishProgress(1);
			// Markers are looked up by the track's timestamp. The value that computeAge returns is
			// used by kmlPointDate as a sample index, so it has to lie between 0 and points − 1;
			// otherwise the array access throws and the whole export returns false.
			final ArrayList<Event> eventList = MarkerDatabase.loadMarkers(context, timestamp);
			for (final Event event : eventList) {
				builder.setLength(0);
				kmlPointDate(builder, event.getValueText() + " " + event.getUnit(),
						event.getShortName(), event.computeAge(timestamps[0]));
				logfileStream.append(builder.toString());
				logfileStream.flush();
			}
			publishProgress(8);

			// The stop placemark uses the last index, which selects the stop icon in kmlPointDate.
			timeDate.setTime(timestamps[timestamps.length - 1]);
			builder.setLength(0);
			kmlPointDate(builder, timeStart.format(timeDate),
					context.getString(StringResources.td_export_stop), last);
			logfileStream.append(builder.toString());
			logfileStream.flush();
			logfileStream.append("</Folder>" + "\n");
			logfileStream.flush();

			logfileStream.append("<Folder><name>Lines</name>");
			logfileStream.append("\n");
			// The line loop covers points − 1 segments (i up to points − 2), so the interval is a
			// quarter of that range and fires about four steps of 5. With fewer than 6 samples it
			// is 0, and no step fires.
			final int onePoint2 = (((points - 2)) / 4);
			for (int i = 0; i < last; i++) {
				builder.setLength(0);
				timeDate.setTime(timestamps[i]);
				builder.append("<Placemark><name>" + timeUTC.format(timeDate) + "</name>");
				// The colour of the segment from sample i to i + 1 comes from the speed at i. With
				// a top speed of 200, a speed of 101 gives 100/20 = 5 and style #50. Casting to
				// int truncates toward zero, so speeds between 0 and 1 land in band 0. Anything at
				// or above band 11 falls to #nA. Float division by a zero top speed does not
				// throw.
				final float speedLevel = (speeds[i] - 1) / (maxTrackspeed * 0.1f);
				switch ((int) speedLevel) {
					case 0:
						builder.append("<styleUrl>#0</styleUrl>");
						break;
					case 1:
						builder.append("<styleUrl>#10</styleUrl>");
						break;
					case 2:
						builder.append("<styleUrl>#20</styleUrl>");
						break;
					case 3:
						builder.append("<styleUrl>#30</styleUrl>");
						break;
					case 4:
						builder.append("<styleUrl>#40</styleUrl>");
						break;
					case 5:
						builder.append("<styleUrl>#50</styleUrl>");
						break;
					case 6:
						builder.append("<styleUrl>#60</styleUrl>");
						break;
					case 7:
						builder.append("<styleUrl>#70</styleUrl>");
						break;
					case 8:
						builder.append("<styleUrl>#80</styleUrl>");
						break;
					case 9:
						builder.append("<styleUrl>#90</styleUrl>");
						break;
					case 10:
						builder.append("<styleUrl>#100</styleUrl>");
						break;
					default:
						builder.append("<styleUrl>#nA</styleUrl>");
						break;
				}
				builder.append("<LineString>" + "<extrude>1</extrude>" + "<tessellate>1</tessellate>"
						+ "<coordinates>");
				// KML coordinates are written longitude first. Each placemark is a two-point line
				// from sample i to sample i + 1.
				builder.append(longitudes[i] / 1E6 + "," + latitudes[i] / 1E6 + " "
						+ longitudes[i + 1] / 1E6 + "," + latitudes[i + 1] / 1E6
						+ "</coordinates>" + "</LineString></Placemark>" + "\n");
				logfileStream.append(builder.toString());
				if (i > 0 && onePoint2 > 0 && i % onePoint2 == 0)
					publishProgress(5);
			}
			//path
			builder.setLength(0);
			// Closes the Lines folder, then writes every sample into one line with longitude,
			// latitude and altitude.
			builder.append("</Folder><Placemark><name>Path</name><styleUrl>#Path</styleUrl>"
					+ "<LineString><tessellate>1</tessellate><coordinates>");
			logfileStream.append(builder.toString());
			for (int i = 0; i < points; i++) {
				builder.setLength(0);
				builder.append(longitudes[i] / 1E6 + "," + latitudes[i] / 1E6 + ","
						+ altitudes[i] + " ");
				logfileStream.append(builder.toString());
			}
			logfileStream
					.append("</coordinates></LineString></Placemark></Folder></Document></kml>");
			logfileStream.append("\n");
			logfileStream.flush();
			publishProgress(4);
			logfileStream.close();
			publishProgress(1);
		} catch (final Exception e) {
			BugSenseHandler.sendException(e);
			return false;
		}
		return true;
	}

	/**
	 * Appends one point placemark for sample i to the builder; the caller resets the builder
	 * first. Elapsed time is computed the same negated way as the track duration. The LookAt
	 * places the view above the sample, and the icon is start for index 0, stop for the last index
	 * and track_n otherwise, so a marker at index 0 also gets the start icon.
	 */
	private void kmlPointDate(final StringBuilder builder, final String time, final String titel,
			final int i) {
		builder.append("<Placemark><name>" + titel + " " + time
				+ "</name><description><![CDATA[" + "<table width = 210><tr><td>"
				+ context.getString(StringResources.td_export_zeit) + ":</td><td>");

		long tSeconds = ((timestamps[0]) - (timestamps[i])) / 1000;
		final long tHours = tSeconds / 3600;
		tSeconds = tSeconds % 3600;
		final long tMinutes = tSeconds / 60;
		tSeconds = tSeconds % 60;
		final String durationString = String.format("%d:%02d:%02d", (-tHours), (-tMinutes),
				(-tSeconds));
		builder.append(durationString + "</td></tr>" + "<tr><td>"
				+ context.getString(StringResources.unit_Strecke_Bezeichnung) + ":</td><td>"
				+ AppState.preferences.distance.formatValue(distanceUpTo(i)) + " "
				+ AppState.preferences.distance.getUnit(distanceUpTo(i)) + "</td></tr>" + "<tr><td></td></tr>");
		builder.append("<tr><td></td></tr></table>" + "]]></description>"
				+ "<LookAt><longitude>" + longitudes[i] / 1E6 + "</longitude><latitude>"
				+ latitudes[i] / 1E6 + "</latitude><altitude>" + altitudes[i]
				+ "</altitude><heading>0</heading>" + "<tilt>66</tilt><range>0.1</range></LookAt>"
				+ "<styleUrl>#" + (i == 0 ? "start" : i == timestamps.length - 1 ? "stop" : "track_n") + "</styleUrl>" + "<Point><coordinates>" + longitudes[i] / 1E6
				+ "," + latitudes[i] / 1E6 + "</coordinates></Point></Placemark>" + "\n");
	}

	/**
	 * Sums distances[0] to distances[i − 1], so i = 0 gives 0 and i = 3 gives d0 + d1 + d2. Each
	 * call walks the array from the start, and callers call it twice per value, once for the
	 * number and once for the unit.
	 */
	private float distanceUpTo(int i) {
		float dist = 0;
		for (int j = 0; j < i; j++)
			dist += distances[j];
		return dist;
	}

}
