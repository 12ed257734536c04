/*
 * Dialog button handler that just closes its dialog, whichever button was pressed.
 */
package com.valdatia.trackdrive;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final TrackDriveWelcomeScreen screen;
	
	DismissClickListener(final TrackDriveWelcomeScreen trackDriveWelcomeScreen) {
		this.screen = trackDriveWelcomeScreen;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
