/*
 * Runs VideoPlayer's play, stop, pause and tick requests on the handler's thread. Each request
 * first clears the queued messages, so only the latest command stands. A tick reposts itself every
 * 100 ms to keep the host position current while the player is ready.
 */
package com.valdatia.trackdrive.video;

import android.os.Handler;
import android.os.Message;

final class PlayerHandler extends Handler
{
	final VideoPlayer player;

	PlayerHandler(VideoPlayer videoplayer)
	{
		player = videoplayer;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case VideoPlayer.MSG_PLAY:

			player.cancelMessages();

			// The host position is counted in 200 ms steps. If it is more than 200 ms from the
			// player's position, play seeks there instead of starting. For example, step 10 is
			// 2000 ms, and a player at 1500 ms is sent there.
			if (player.ready && !player.mediaPlayer.isPlaying())
				if (Math.abs((player.host.getPosition() * VideoPlayer.PROGRESS_DELAY) - player.mediaPlayer.getCurrentPosition()) > 200)
					player.mediaPlayer.seekTo(player.host.getPosition() * VideoPlayer.PROGRESS_DELAY);
				else
				{
					player.mediaPlayer.start();
					// The tick loop starts with playback and keeps itself alive until a message
					// clears it or the player stops being ready.
					player.playerHandler.sendEmptyMessageDelayed(VideoPlayer.MSG_TICK, 100);
				}

			break;
		case VideoPlayer.MSG_STOP:

			player.cancelMessages();

			if (player.ready)
			{
				player.restart();
			}

			break;
		case VideoPlayer.MSG_PAUSE:

			player.cancelMessages();

			if (player.ready)
			{
				player.mediaPlayer.pause();
				player.updateProgress();
			}

			break;
		case VideoPlayer.MSG_TICK:
			if (player.ready)
			{
				player.updateProgress();
				player.playerHandler.sendEmptyMessageDelayed(VideoPlayer.MSG_TICK, 100);
			}
			break;

		}
	}
}
