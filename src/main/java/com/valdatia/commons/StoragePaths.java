package com.valdatia.commons;

import java.io.File;

/**
 * Standard locations for storing data on the Android's disk
 * 
 */
public final class StoragePaths {
	/**
	 * Starts and ends with the separator, so it joins directly between a root path and a file
	 * name.
	 */
	public static final String driveDeckDir = File.separator + "DriveDeck" + File.separator;
}
