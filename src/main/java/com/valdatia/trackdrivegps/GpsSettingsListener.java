/*
 * Closes the GPS prompt and opens the system location source settings, so the user can enable GPS
 * and then choose the drive again.
 */
package com.valdatia.trackdrivegps;

import android.content.DialogInterface;
import android.content.Intent;

final class GpsSettingsListener implements DialogInterface.OnClickListener
{
  final TrackDriveAuswahlScreen screen;

  GpsSettingsListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen)
  {
    screen = trackDriveAuswahlScreen;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    screen.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
