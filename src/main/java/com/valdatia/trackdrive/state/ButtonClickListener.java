package com.valdatia.trackdrive.state;

import android.view.View;

import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.ViewIds;

/** Listens for button clicks: */
final class ButtonClickListener implements View.OnClickListener {
	final BottomButtonBar owner;
	ButtonClickListener(BottomButtonBar bar){owner = bar;}
	@Override
	public final void onClick(View src) {
		// Clicks are ignored until setCallback supplies a listener.
		if(owner.listener!=null){
			int id = src.getId();
			// Several ids share one callback because the text and image buttons stand in for each
			// other across menus. Each click ends with playButtonSound.
			if (id == ViewIds.bbb_backbutton) {
				owner.listener.reset();
				TrackDrive.playButtonSound();
			} else if (id == ViewIds.bbb_button1 || id == ViewIds.bbb_play 
					|| id == ViewIds.bbb_speaker) {
				// play / graf
				owner.listener.start();
				TrackDrive.playButtonSound();
			} else if (id == ViewIds.bbb_button2 || id == ViewIds.bbb_stop) {
				// stop / details
				owner.listener.stop();
				TrackDrive.playButtonSound();
			} else if (id == ViewIds.bbb_button3 || id == ViewIds.bbb_back) {
				// pause / replay
				owner.listener.pause();
				TrackDrive.playButtonSound();
			} else if (id == ViewIds.bbb_button4) {
				// settings / maxima
				owner.listener.resume();
				TrackDrive.playButtonSound();
			} else if (id == ViewIds.bbb_settings) {
				// Settings
				TrackDrive.playButtonSound();
				// Here playButtonSound runs first. The menu is requested with a null argument.
				owner.activity.onCreateOptionsMenu(null);
			}
		}
	}
}
