/*
 * Reads, inserts and deletes rows of the TD_Tracks table through SdCardDatabase. Each method opens
 * its own handle with getDatabase and closes it at the end, so no connection is kept between
 * calls. When storage is not mounted, getAllTracks returns null and the write methods return
 * without changes.
 */
package com.valdatia.commons.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class TrackDatabase {

	private final SdCardDatabase sdCardDatabase = new SdCardDatabase();
	private SQLiteDatabase database = null;

	/**
	 * Returns rows newest first by timestamp, each copied into a ContentValues keyed by column
	 * name. It returns null rather than an empty list when the table has no rows, because the list
	 * is created only after moveToFirst succeeds.
	 */
	public final ArrayList getAllTracks() {
		ArrayList tracks = null;
		try {
			database = sdCardDatabase.getDatabase();
		} catch (Exception e) {
			return tracks;
		}
		Cursor cursor = database.query("TD_Tracks", null, null, null, null, null, "timestamp DESC");
		if (cursor.moveToFirst()) {
			tracks = new ArrayList(cursor.getCount());
			do {
				ContentValues contentValues = new ContentValues();
				DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
				tracks.add(contentValues);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();

		return tracks;
	}

	public final void deleteTrack(String _id) {
		try {
			database = sdCardDatabase.getDatabase();
			// The id is passed as a bind argument, so it is never spliced into the SQL text.
			database.delete("TD_Tracks", "_id=?", new String[] { _id });
		} catch (Exception e) {
		} finally {
			// Closes the same handle getDatabase returned; the null check covers the case where no
			// handle was ever opened.
			if (sdCardDatabase.database != null) {
				sdCardDatabase.database.close();
			}
		}
	}

	public final void insertTrack(ContentValues values) {
		try {
			database = sdCardDatabase.getDatabase();
			database.insert("TD_Tracks", null, values);
		} catch (Exception e) {
		} finally {
			if (sdCardDatabase.database != null) {
				sdCardDatabase.database.close();
			}
		}
	}
}
