/*
 * Opens a track only when the tapped gallery item is the currently selected view; taps on other
 * items are ignored here.
 */
package com.valdatia.trackdrive.archiv;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final LadeBildschirm screen;
	
	ItemClickListener(LadeBildschirm screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onItemClick(@SuppressWarnings("unused") AdapterView parent, View v, int position, @SuppressWarnings("unused") long id) {
    	if (v == screen.coverFlow.getSelectedView()){
    		screen.openTrack(position);
    	}
    }
}
