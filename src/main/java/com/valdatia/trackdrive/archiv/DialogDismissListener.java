/*
 * Negative button of the delete dialog; it closes the dialog and changes nothing else.
 */
package com.valdatia.trackdrive.archiv;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final LadeBildschirm screen;
	
	DialogDismissListener(LadeBildschirm screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, @SuppressWarnings("unused") int which) {
		dialog.dismiss();
	}
}
