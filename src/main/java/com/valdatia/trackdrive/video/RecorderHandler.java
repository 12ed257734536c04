/*
 * Handles the recorder's start message (what 4). If the recorder is prepared, it starts recording
 * and records the start time. Otherwise it prepares the recorder and retries after 100 ms. It
 * shows the error dialog when starting or preparing fails.
 */
package com.valdatia.trackdrive.video;

import android.os.Handler;
import android.os.Message;

final class RecorderHandler extends Handler
{

	final VideoRecorder recorder;

	RecorderHandler(VideoRecorder videorecorder)
	{
		recorder = videorecorder;
	}

	public final void handleMessage(Message message)
	{
		if (message.what == 4 /*MSG_START*/)
			if (recorder.prepared)
			{

				// Recorder auch starten
				try
				{
					recorder.recorder.start();
				}
				catch (Exception e)
				{
					recorder.showErrorDialog();
					return;
				}

				recorder.recording = true;
				recorder.startTime = System.currentTimeMillis();
			}
			else if (!recorder.prepareRecorder()) recorder.showErrorDialog();
			else
				recorder.handler.sendEmptyMessageDelayed(4, 100);
	}
}
