/*
 * Positive button of the delete dialog: removes the selected track from the list, the adapter and
 * storage, then keeps the saved position pointing at the same track.
 */
package com.valdatia.trackdrive.archiv;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.StringResources;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final LadeBildschirm screen;
	
	DeleteConfirmListener(LadeBildschirm screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int position = screen.coverFlow.getSelectedItemPosition();
		if(position != -1){
			screen.deleteTrackFiles((ContentValues) screen.tracks.remove(position));
			screen.adapter.removeItem(position);
			// Example: saved 5 and deleted 3 gives 4; deleting the saved track resets it to 0;
			// lower saved positions stay as they are.
			int savedPosition = screen.loadPosition();
			if(savedPosition == position)
				screen.savePosition(0);
			else if(savedPosition > position)
				screen.savePosition(savedPosition-1);
			dialog.dismiss();
			ToastHelper.showShortToast(screen.getApplicationContext(), screen.getString(StringResources.TD_geloescht_toast));
			// showTrack clamps the position, so after deleting the last item it shows the new last
			// track or the empty state.
			screen.showTrack(screen.coverFlow.getSelectedItemPosition());
		}
	}
}
