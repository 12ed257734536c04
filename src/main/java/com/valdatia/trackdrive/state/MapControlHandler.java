package com.valdatia.trackdrive.state;

import android.os.Handler;
import android.os.Message;

/**
 * Handler, der Übergangszeit abwartet nach berühren des Video-Seek-Bar
 * 
 * 
 */

final class MapControlHandler extends Handler {

	final MapControlState owner;

	MapControlHandler(MapControlState owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Ends hold mode so the next draw hides the slider. trackDrive must still be set; there is
		// no null check here.
		owner.holdMode = false;
		MapControlState.trackDrive.refreshViews();
	}
}
