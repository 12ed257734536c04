/*
 * Forwards a positive button click to the builder's stored listener with BUTTON_POSITIVE, then
 * plays a sound; the dialog is not dismissed here.
 */
package com.valdatia.commons;

import android.content.DialogInterface;
import android.view.View;

import com.valdatia.commons.app.AppState;

final class PositiveButtonListener implements View.OnClickListener {

	PositiveButtonListener(DialogBuilder dialogBuilder, CustomDialog dialog) {
		this.dialogBuilder = dialogBuilder;
		this.dialog = dialog;
	}

	private final CustomDialog dialog;
	final DialogBuilder dialogBuilder;

	@Override
	public final void onClick(View v) {
		// Reads the field when the click happens, not when create() ran.
		dialogBuilder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		AppState.playSound();
	}
}
