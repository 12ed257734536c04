package com.valdatia.trackdrive.control;

import com.valdatia.trackdrive.video.PlaybackListener;

/**
 * Recording control with speed, pause and resume, a playback listener, and distance and duration
 * readouts.
 */
public interface TrackRecorder {
	public void setListener(PlaybackListener listener);
	public void setSpeed(float speed);
	public void begin();
	public void end();
	public void pause();
	public void resume();
	public void finish();
	public long getDistance();
	public long getDuration();
}
