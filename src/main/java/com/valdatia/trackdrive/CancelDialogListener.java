/*
 * Dismisses the dialog it is attached to; the stored manager reference is kept but not used when
 * clicked.
 */
package com.valdatia.trackdrive;

import android.content.DialogInterface;

/**
 * Bricht einen Dialog ab.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

	final ExitDialogManager dialogs;

	CancelDialogListener(ExitDialogManager exitDialogManager) {
		dialogs = exitDialogManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
