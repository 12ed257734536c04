package com.valdatia.trackdrive.state;

import android.os.Handler;
import android.os.Message;

/**
 * Handler versteckt nacht bestimmter Zeit die Daten auf dem Display (MaxOverlay)
 * 
 */

final class VideoHideHandler extends Handler {

	final VideoState owner;

	VideoHideHandler(VideoState owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The refresh is skipped once release() has cleared trackDrive.
		owner.overlayVisible = false;
		if (VideoState.trackDrive != null)
			VideoState.trackDrive.refreshViews();
	}
}
