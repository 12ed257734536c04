/*
 * Dialog button handler that closes the dialog and then opens the system location source settings
 * from the welcome screen, whichever button was pressed.
 */
package com.valdatia.trackdrive;

import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	final TrackDriveWelcomeScreen screen;
	
	LocationSettingsClickListener(final TrackDriveWelcomeScreen trackDriveWelcomeScreen) {
		this.screen = trackDriveWelcomeScreen;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		screen.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
