/*
 * Button handler that opens the shared menu activity and passes as extras the global options
 * preference resource, the welcome info and title strings, and a German prompt title. It then
 * plays the button sound.
 */
package com.valdatia.trackdrive;

import android.content.Intent;
import android.view.View;

import com.valdatia.commons.menu.MenuActivity;

final class OpenMenuClickListener implements View.OnClickListener {
	
	
		
		final TrackDriveWelcomeScreen screen;
		OpenMenuClickListener(
		    		TrackDriveWelcomeScreen trackDriveWelcomeScreen) {
		    	this.screen = trackDriveWelcomeScreen;
		    }
		@Override
			public void onClick(final View v) {
				final Intent menu = new Intent(screen.getApplicationContext(), MenuActivity.class);
				
				menu.putExtra("prefXml", PreferenceIds.pref_global_options);
				menu.putExtra("info", StringResources.info_td_welcome);
				menu.putExtra("infotitel", StringResources.info_titel_td);
				menu.putExtra("title", "Wählen Sie eine Aktion...");
				
				screen.startActivity(menu);

				TrackDriveWelcomeScreen.playButtonSound();

			}
}
