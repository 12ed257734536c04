/*
 * Stores track markers (Event objects) in an SQLite database file on external storage and reads
 * back the markers of one track. Each public method opens the database through openDatabase and
 * works inside one transaction. Its finally block then ends the transaction and closes the
 * connection, so no connection stays open between calls. Both methods share the static connection
 * and SQL buffer, and each clears the buffer before it builds a statement.
 */
package com.valdatia.trackdrive;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.valdatia.commons.StoragePaths;
import com.valdatia.trackdrive.event.Event;

import java.util.ArrayList;

public final class MarkerDatabase {

	private static final String databasePath = Environment
			.getExternalStorageDirectory()
			+ StoragePaths.driveDeckDir
			+ "TDMarker.db";

	private static SQLiteDatabase db = null;
	private static final StringBuilder sqlBuffer = new StringBuilder();

	private static void openDatabase(Context context) {
		try {
			// Cleared first so that a failed open leaves db null, which every caller tests before
			// use.
			db = null;
			db = context.openOrCreateDatabase(databasePath,
					Context.MODE_PRIVATE, null);
		} catch (SQLiteException sqlex) {
			// db stays null if the database cannot be opened
		}
	}
	
	private static void closeDatabase() {
		if(db != null)
			db.close();
	}

	/**
	 * markers must hold only Event instances, because each element is cast. An empty list still
	 * creates the table and index and inserts nothing.
	 */
	public static void saveMarkers(Context context, ArrayList markers) {
		try {
			openDatabase(context);

			if (db != null) {
				db.beginTransaction();
				db.execSQL("CREATE TABLE IF NOT EXISTS markertable (_id INTEGER PRIMARY KEY AUTOINCREMENT, lat INTEGER, lon INTEGER, type INTEGER, position INTEGER, wert REAL, datum INTEGER, trackid LONG)  ;");
				db.execSQL("CREATE INDEX IF NOT EXISTS markertable_index ON markertable(lat, lon);");

				int s = markers.size();
				for (int i = 0; i < s; i++) {
					sqlBuffer.setLength(0);
					Event event = (Event) markers.get(i);
					if (event.hasLocation()) {
						// toSql must supply the values part for exactly these seven columns in
						// this order; events without a location are skipped.
						sqlBuffer.append("INSERT INTO markertable (lat , lon , type , position , wert , datum, trackid) ").append(event.toSql());
						db.execSQL(sqlBuffer.toString());
					}
				}
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException sqlex) {
			// setTransactionSuccessful was not reached, so endTransaction in finally rolls back
			// every insert of this call and none of the markers are stored.
			return;
		} finally {	
			if (db != null)
				db.endTransaction();
			closeDatabase();
		}
	}

	/**
	 * Returns one Event per row whose trackid equals trackId. The list is empty when nothing
	 * matches or the query throws, for example when saveMarkers has not yet created the table.
	 */
	public static ArrayList loadMarkers(Context context, long trackId) {
		Cursor cursor = null;

		try {
			openDatabase(context);

			if (db != null) {
				db.beginTransaction();
				String trackidString = Long.toString(trackId);

				sqlBuffer.setLength(0);
				sqlBuffer.append("SELECT * FROM markertable WHERE trackid = ").append(trackidString).append(" ;");
				cursor = db.rawQuery(sqlBuffer.toString(), null);

				if (cursor != null && cursor.getCount() > 0) {
					final int latIndex = cursor.getColumnIndex("lat");
					final int lonIndex = cursor.getColumnIndex("lon");
					final int typeIndex = cursor.getColumnIndex("type");
					final int positionIndex = cursor.getColumnIndex("position");
					final int wertIndex = cursor.getColumnIndex("wert");
					final int datumIndex = cursor.getColumnIndex("datum");
					final int trackidIndex = cursor.getColumnIndex("trackid");

					ArrayList resultList = new ArrayList(cursor.getCount());

					cursor.moveToFirst();
					do {
						final int position = cursor.getInt(positionIndex);
						final int lat = cursor.getInt(latIndex);
						final int lon = cursor.getInt(lonIndex);
						final int type = cursor.getInt(typeIndex);
						final float value = cursor.getFloat(wertIndex);
						final long datum = cursor.getLong(datumIndex);
						final long trackid = cursor.getLong(trackidIndex);

						// The constructor takes position first, unlike the column order of the
						// table.
						resultList.add(new Event(position, lat, lon, type, value, datum, trackid));
					} while (cursor.moveToNext());
					// Returning here skips setTransactionSuccessful, but finally still ends the
					// transaction and closes the cursor and database; only reads ran, so no data
					// is lost.
					return resultList;
				}

				db.setTransactionSuccessful();
			}
		} catch (SQLiteException sqlex) {
			// an empty list is returned below
		} finally {
			if (db != null)
				db.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
			closeDatabase();
		}
		return new ArrayList(0);
	}
}
