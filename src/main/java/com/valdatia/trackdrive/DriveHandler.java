/*
 * Handler bound to the looper of the thread that creates it. A message with what 0 runs the
 * drive's storage check on that thread, and every message then also goes to the base handler.
 */
package com.valdatia.trackdrive;

import android.os.Handler;
import android.os.Message;

final class DriveHandler extends Handler {
	final TrackDrive drive;

	DriveHandler(final TrackDrive drive) {
		super();
		this.drive = drive;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Nachricht 0: Speicherplatz pruefen
		if (msg.what == 0) {
			drive.checkStorageSpace();
		}
		super.handleMessage(msg);
	}
}
