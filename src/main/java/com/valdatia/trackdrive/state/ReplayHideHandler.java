/*
 * Ends ReplayState's hold mode when the delayed message arrives, then redraws so the time slider
 * is no longer drawn.
 */
package com.valdatia.trackdrive.state;

import android.os.Handler;
import android.os.Message;

/**
 * Handler, der Übergangszeit abwartet nach berühren des Video-Seek-Bar
 * 
 * 
 */

final class ReplayHideHandler extends Handler {

	final ReplayState owner;

	ReplayHideHandler(ReplayState owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.holdMode = false;
		ReplayState.trackDrive.refreshViews();
	}
}
