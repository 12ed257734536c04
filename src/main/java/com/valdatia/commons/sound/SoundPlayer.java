/*
 * Loads two sounds into a two-stream SoundPool at construction and plays one of them through
 * playBtSound. The volume is captured once, as the current music-stream volume divided by its
 * maximum; for example, 10 of 15 gives about 0.667. A sound whose load threw keeps the id -1, and
 * playBtSound then plays nothing.
 */
package com.valdatia.commons.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.valdatia.commons.RawRes;

public final class SoundPlayer {

	private int btSoundId = -1;
	private int beepSoundId = -1;
	private SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private float volume;

	public SoundPlayer(Context context) {
		if (soundPool != null) {
			try {
				btSoundId = soundPool.load(context, RawRes.bt, 1);
			} catch (Exception e) {
				btSoundId = -1;
			}
			try {
				beepSoundId = soundPool.load(context, RawRes.beep_01, 1);
			} catch (Exception e) {
				beepSoundId = -1;
			}
		} else {
			btSoundId = -1;
			beepSoundId = -1;
		}

		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The cast applies before the division, so it is done in floating point instead of
		// truncating to 0 or 1.
		volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public final void playBtSound() {
		if (btSoundId != -1) {
			soundPool.play(btSoundId, volume, volume, 1, 0, 1.0f);
		}
	}
}
