/*
 * Opens the app's SQLite file on external storage and makes sure its four tables exist.
 * getDatabase runs the whole open-and-create step on every call. Each call therefore opens a fresh
 * handle, stores it in the package-visible database field and returns it, and callers such as
 * TrackDatabase close it through that field. When external storage is not mounted, no file is
 * touched and getDatabase throws instead.
 */
package com.valdatia.commons.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.valdatia.commons.StoragePaths;

import java.io.File;

public final class SdCardDatabase {

	/**
	 * Holds the handle from the latest open; it stays set after close, so a non-null value does
	 * not mean the handle is still open.
	 */
	SQLiteDatabase database = null;

	private boolean openAndCreateTables() {

		// Any state other than MEDIA_MOUNTED, including read-only mounted, counts as unavailable.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}

		// The parent directory has to exist before SQLite can create the database file inside it.
		new File(Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir).mkdirs();

		database = SQLiteDatabase.openOrCreateDatabase(new File(
				Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir,
				"DriveDeck.db"), null);

		// IF NOT EXISTS makes repeated calls harmless; a table that already exists is left with
		// its current columns.
		try {
			database
					.execSQL("CREATE TABLE IF NOT EXISTS DynamicDrive_Messung (_id INTEGER PRIMARY KEY AUTOINCREMENT, datum LONG, modus INTEGER, ampelStartTS LONG, "
							+ "maxRPM FLOAT, avgRPM FLOAT, maxAcc FLOAT, avgAcc FLOAT, maxP FLOAT, avgP FLOAT, maxTorque FLOAT, avgTorque FLOAT, strecke SMALLINT, resultTime LONG, borderLeft TINYINT, borderRight TINYINT, height FLOAT, distanz FLOAT, locality TEXT, temperatur SMALLINT, Wind TEXT, WCondition TEXT, VIN TEXT, carName TEXT, driverName SMALLINT)");

			database
					.execSQL("CREATE TABLE IF NOT EXISTS DynamicDrive_Verlauf (_id INTEGER PRIMARY KEY AUTOINCREMENT, messung_id INTEGER, btModus TINYINT, abfrageAnzahl TINYINT, timestamp LONG, delay INTEGER, status TINYINT, "
							+ "lambda FLOAT, throttle FLOAT, kmh FLOAT, rpm FLOAT, maf FLOAT, g_quer FLOAT, g_laengst FLOAT)");

			database
					.execSQL("CREATE TABLE IF NOT EXISTS TD_Tracks (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INT, filename TEXT, filelength INT, "
							+ "trackfin TEXT, strecke INT, zeit INT, speedMax FLOAT, speedAvg FLOAT, rpmMax INT, "
							+ "rpmAvg INT, leistungMax INT, leistungAvg INT, drehmoMax INT, drehmoAvg INT, "
							+ "gquerMax FLOAT, gquerAvg FLOAT, gAccMax FLOAT, gAccAvg FLOAT, gBremsMax FLOAT, "
							+ "gBremsAvg FLOAT, vollgas FLOAT, gangwechsel INT, kurvenL INT, kurvenR INT, "
							+ "gerade INT, hoheMin INT, hoheMax INT, hoheSumme INT, temperatur FLOAT, "
							+ "wetter TEXT, benzinMax DOUBLE, benzinAvg DOUBLE, benzinAbs DOUBLE, co2Max DOUBLE, "
							+ "co2Avg DOUBLE, co2Abs DOUBLE, benzinKosten DOUBLE, energieVerbrauch FLOAT, wirkungsgrad FLOAT, "
							+ "motorenergie DOUBLE, startpunkt TEXT, videoName TEXT, videoStart DOUBLE )");

			database
					.execSQL("CREATE TABLE IF NOT EXISTS TD_Laps (_id INTEGER PRIMARY KEY AUTOINCREMENT, lapId SMALLINT, duration INTEGER, trackId SMALLINT, roundNo SMALLINT)");

		} catch (SQLException e) {
		}

		return true;
	}

	/**
	 * 
	 * @return <code>SQLiteDatabase</code>
	 * @throws Exception
	 *             <code>SQLException</code> <code>Exception</code>
	 */
	public SQLiteDatabase getDatabase() throws Exception {
		// On success, returns the handle just opened; the caller owns it and must close it.
		if (openAndCreateTables()) {
			return database;
		} else {
			throw new Exception("external storage not mounted");
		}
	}
}
