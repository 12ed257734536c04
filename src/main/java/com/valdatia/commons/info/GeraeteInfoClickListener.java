/*
 * Closes the owning GeraeteInfo on any click of the view it is set on, after calling
 * AppState.playSound.
 */
package com.valdatia.commons.info;

import android.view.View;

import com.valdatia.commons.app.AppState;

final class GeraeteInfoClickListener implements View.OnClickListener{

	final private GeraeteInfo owner;

	GeraeteInfoClickListener(final GeraeteInfo owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		AppState.playSound();
		owner.finish(); // Activity soll beendet werden
	}

}
