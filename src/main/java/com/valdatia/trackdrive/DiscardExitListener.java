package com.valdatia.trackdrive;

import android.content.DialogInterface;

/**
 * Listener für "Ja" bzw. "Nicht speichern": schließt den Track und den Dialog.
 */
final class DiscardExitListener implements DialogInterface.OnClickListener {

	final ExitDialogManager dialogs;
	private final TrackDrive tD;

	DiscardExitListener(ExitDialogManager exitDialogManager, TrackDrive iTD) {
		dialogs = exitDialogManager;
		tD = iTD;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The track is closed before the dialog is dismissed. "Ja" and "Nicht speichern" share
		// this path.
		tD.closeTrack();
		dialog.dismiss();
	}
}
