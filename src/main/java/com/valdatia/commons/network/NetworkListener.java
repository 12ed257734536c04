/*
 * Receives the integer codes that NetworkTracker.refresh sends to every registered listener.
 */
package com.valdatia.commons.network;

public interface NetworkListener {

	public void onStateChanged(int code);
}
