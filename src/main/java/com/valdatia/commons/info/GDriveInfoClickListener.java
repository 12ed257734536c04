/*
 * Closes the owning GDriveInfo on any click of the view it is set on, after calling
 * AppState.playSound.
 */
package com.valdatia.commons.info;

import android.view.View;

import com.valdatia.commons.app.AppState;

final class GDriveInfoClickListener implements View.OnClickListener{

	final private GDriveInfo owner;

	GDriveInfoClickListener(final GDriveInfo owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		AppState.playSound();
		owner.finish(); // Activity soll beendet werden
	}

}
