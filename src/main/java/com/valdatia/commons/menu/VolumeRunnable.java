/*
 * Runnable that sets the music stream to the menu activity's toneVolume, doing nothing while the
 * activity has no audio manager.
 */
package com.valdatia.commons.menu;

final class VolumeRunnable implements Runnable {
    final MenuActivity activity;

    VolumeRunnable(MenuActivity menuActivity) {
        activity = menuActivity;
    }

    /**
     * Sets the music stream to toneVolume.
     */
    public void run() {
        if (activity.audioManager != null) {
            // FLAG_PLAY_SOUND plays a short sound at the new volume as feedback.
            activity.audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, activity.toneVolume, android.media.AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
