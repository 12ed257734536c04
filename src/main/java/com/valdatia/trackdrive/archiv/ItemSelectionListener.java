/*
 * Each selection change tells the adapter its new position and refreshes the track details through
 * showTrack; clearing the selection does nothing.
 */
package com.valdatia.trackdrive.archiv;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	final LadeBildschirm screen;
	
	ItemSelectionListener(LadeBildschirm screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onItemSelected(@SuppressWarnings("unused") AdapterView parent, @SuppressWarnings("unused") View v, int position, @SuppressWarnings("unused") long id) {
		screen.adapter.setLastPosition(position);
		screen.showTrack(position);
	}
	@Override
	public final void onNothingSelected(@SuppressWarnings("unused") AdapterView parent) {
	}
}
