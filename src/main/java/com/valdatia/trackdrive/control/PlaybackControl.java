package com.valdatia.trackdrive.control;

import com.valdatia.trackdrive.video.PlaybackListener;

/**
 * Video playback control: start, stop, toggle, pause, rewind and seek, a playback listener, and
 * position and duration readouts.
 */
public interface PlaybackControl {
	public void setListener(PlaybackListener listener);
	public void seekToFraction(float fraction);
	public void startPlayback();
	public void stopPlayback();
	public void togglePlayback();
	public void pausePlayback();
	public void rewind();
	public long getPosition();
	public long getDuration();
}
