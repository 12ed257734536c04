package com.valdatia.trackdrive.control;

/**
 * Receives a progress position as an int.
 */
public interface PositionSetter {
	public void setProgress(int position);
}
