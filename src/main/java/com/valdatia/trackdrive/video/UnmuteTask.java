/*
 * Restores full volume on both channels one second after prepare; any exception, such as one from
 * a null player, is swallowed.
 */
package com.valdatia.trackdrive.video;

final class UnmuteTask implements Runnable
{
	final VideoPlayer player;

	UnmuteTask(VideoPlayer videoplayer)
	{
		player = videoplayer;
	}

	public final void run()
	{
		try
		{
			player.mediaPlayer.setVolume(1.0f, 1.0f);
		}
		catch (Exception e)
		{
		}
	}
}
