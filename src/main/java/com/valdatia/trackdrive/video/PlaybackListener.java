/*
 * Callbacks that VideoPlayer fires through notifyListener: paused, or ended, which is also sent on
 * stop and pause requests.
 */
package com.valdatia.trackdrive.video;

public interface PlaybackListener
{
	public abstract void onPlaybackPaused();

	public abstract void onPlaybackEnded();
}
