/*
 * Contract for an object holding a settable, readable integer position.
 */
package com.valdatia.trackdrive.control;

public interface SelectionHandler {
	public void setPosition(int position);
	public int getPosition();
}
