package com.valdatia.trackdrive;

public interface ValueListener {
	
	/**
	 * Wird aufgerufen, wenn dem ValueListener ein Wert uebergeben wird.
	 */
	public abstract void onValue(final int valueId);
}
