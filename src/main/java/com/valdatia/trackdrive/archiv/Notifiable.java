/*
 * Single callback for signalling that a piece of work is done.
 */
package com.valdatia.trackdrive.archiv;

public interface Notifiable {
	public void notifyDone();
}
