/*
 * Closes the GPS prompt and does nothing else, so the user stays on the selection screen and no
 * drive starts.
 */
package com.valdatia.trackdrivegps;

import android.content.DialogInterface;

final class GpsCancelListener implements DialogInterface.OnClickListener
{
  final TrackDriveAuswahlScreen screen;

  GpsCancelListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen)
  {
    screen = trackDriveAuswahlScreen;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
