/*
 * Click handler for the recording error dialog: closes the current track on the recorder's drive,
 * then dismisses the dialog.
 */
package com.valdatia.trackdrive.video;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener
{

	final VideoRecorder recorder;

	ErrorDialogListener(VideoRecorder videorecorder)
	{
		recorder = videorecorder;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		recorder.drive.closeTrack();
		dialoginterface.dismiss();
	}
}
