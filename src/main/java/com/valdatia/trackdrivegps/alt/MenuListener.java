package com.valdatia.trackdrivegps.alt;

/**
 * Receives the index, 0 to 3, of the button released while pressed.
 */
public interface MenuListener {

    /** @param index which button is pressed */
    void onMenuItemSelected(int index);
}
