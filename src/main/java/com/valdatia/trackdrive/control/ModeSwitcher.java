package com.valdatia.trackdrive.control;

/**
 * Switches the display mode by its index (0=INIT to 9=OFFSET, see DriveModeController).
 */
public interface ModeSwitcher {
	public void setMode(int modeIndex);
}
