/*
 * Closes the dialog it is attached to; used as the cancel button of the exit confirmation.
 */
package com.valdatia.trackdrivegps;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
  final TrackDriveAuswahlScreen screen;

  DismissDialogListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen)
  {
    screen = trackDriveAuswahlScreen;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
