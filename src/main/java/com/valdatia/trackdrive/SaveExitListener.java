package com.valdatia.trackdrive;

import android.content.DialogInterface;

/**
 * Listener für "Speichern": speichert den Track und schließt den Dialog.
 */
final class SaveExitListener implements DialogInterface.OnClickListener {
	final ExitDialogManager dialogs;

	private final TrackDrive tD;

	SaveExitListener(ExitDialogManager exitDialogManager, TrackDrive iTD) {
		dialogs = exitDialogManager;
		tD = iTD;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Saves the track, then dismisses. This is used only by the "Speichern" button.
		tD.saveTrack();
		dialog.dismiss();
	}

}
