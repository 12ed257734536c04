package com.valdatia.trackdrive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {
	final TrackDrive drive;

	ScreenReceiver(final TrackDrive drive) {
		super();
		this.drive = drive;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Screen off during a video recording: saved as onPause and onStop do. Screen on needs
		// nothing.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && drive.session != null
				&& !drive.session.live && drive.session.recordingSink != null && drive.session.getSize() > 5) {
			drive.saveTrack();
		}
	}
}
