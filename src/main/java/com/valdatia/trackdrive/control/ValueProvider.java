package com.valdatia.trackdrive.control;

/**
 * Source that can be started, stopped and reset, and that exposes a name and a time as a long.
 */
public interface ValueProvider {
	public void start();
	public void stop();
	public void reset();
	
	public String getName();
	public long getTime();
}
