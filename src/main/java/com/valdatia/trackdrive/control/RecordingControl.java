package com.valdatia.trackdrive.control;

/**
 * Video recording control: start, stop and reset (discard), plus the file name and start time.
 */
public interface RecordingControl {
	public void start();
	public void stop();
	public void reset();
	
	public String getName();
	public long getTime();
}
