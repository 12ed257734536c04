/*
 * Button handler that closes the welcome screen and then plays the shared button sound.
 */
package com.valdatia.trackdrive;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	
		
		final TrackDriveWelcomeScreen screen;
		FinishClickListener(TrackDriveWelcomeScreen trackDriveWelcomeScreen) {
		    	this.screen = trackDriveWelcomeScreen;
		    }
		@Override
			public void onClick(final View v) {
				// finish only schedules closing, so playButtonSound below still runs.
				screen.finish();
				// Called through the class, so the sound does not depend on the screen instance
				// that is finishing.
				TrackDriveWelcomeScreen.playButtonSound();
			}
}
