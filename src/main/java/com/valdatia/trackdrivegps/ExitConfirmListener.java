/*
 * Confirms leaving: it closes the exit dialog, then finishes the selection activity, whose onPause
 * then runs its finishing teardown.
 */
package com.valdatia.trackdrivegps;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
  final TrackDriveAuswahlScreen screen;

  ExitConfirmListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen)
  {
    screen = trackDriveAuswahlScreen;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    screen.finish();
  }
}
