/*
 * Closes the owning InfoActivity on any click, calling finish before AppState.playSound, the
 * reverse of the order used by the other info listeners.
 */
package com.valdatia.commons.info;

import android.view.View;

import com.valdatia.commons.app.AppState;

final class InfoActivityClickListener implements View.OnClickListener{
	
	final private InfoActivity owner;

	InfoActivityClickListener(final InfoActivity activity){
		owner = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		owner.finish(); // Activity soll beendet werden
		AppState.playSound();
	}

}
