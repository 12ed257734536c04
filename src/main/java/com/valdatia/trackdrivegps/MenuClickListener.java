/*
 * Opens the shared MenuActivity when the settings button is tapped, passing the preference XML,
 * info text and title as extras, then plays the click sound.
 */
package com.valdatia.trackdrivegps;

import android.content.Intent;
import android.view.View;

import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrivelite.R;

final class MenuClickListener implements View.OnClickListener
{
  final TrackDriveAuswahlScreen screen;

  MenuClickListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen)
  {
    screen = trackDriveAuswahlScreen;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(screen.getApplicationContext(), MenuActivity.class);
    // These extras match those sent from TrackDriveAuswahlScreen.onPrepareOptionsMenu, so both
    // entry points open the same menu.
    intent.putExtra("prefXml", R.xml.pref_global_options);
    intent.putExtra("info", R.string.info_td_welcome);
    intent.putExtra("infotitel", R.string.info_titel_td);
    intent.putExtra("title", "Wählen Sie eine Aktion...");
    screen.startActivity(intent);
    TrackDriveAuswahlScreen.playClickSound();
  }
}
