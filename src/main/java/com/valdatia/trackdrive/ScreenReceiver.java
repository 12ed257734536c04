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
		// Screen off: TrackDrive's own stop handling (a video recording is saved, as onPause does
		// with the screen off). Screen on needs nothing.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && drive.session != null) {
			drive.onStop();
		}
	}
}
