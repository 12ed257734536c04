/*
 * Routes back-button clicks on the calibration screen to the Kalib activity's onBackPressed, like
 * the system back key.
 */
package com.valdatia.gservice.kalib;

import android.view.View;

/**
 * Beobachtet den Zurückbutton des Kalibrierfensters
 */
final class BackButtonListener implements View.OnClickListener{

	final Kalib activity;

	BackButtonListener(Kalib caller){
		activity = caller;
	}

	/** {@inheritDoc} */
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
