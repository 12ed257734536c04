/*
 * Lifecycle contract: start, stop, pause, resume, reset, plus an active-state query.
 */
package com.valdatia.trackdrive.control;

public interface StateListener {
	public void start();
	public void stop();
	public void pause();
	public void resume();
	public void reset();
	
	public boolean isActive();
}
