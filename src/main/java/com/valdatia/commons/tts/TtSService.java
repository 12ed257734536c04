package com.valdatia.commons.tts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

/**
 * Sprachausgabe über TextToSpeech. getInstance() ist null, bis der Dienst läuft, und wieder nach
 * shutdown().
 */
public class TtSService extends Service {

	private static TtSService instance;
	private TextToSpeech tts;

	public static TtSService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		tts = new TextToSpeech(getApplicationContext(), null);
		instance = this;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Ein neuer Text unterbricht den vorigen.
	 */
	public final void speak(String text) {
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	public final void stop() {
		tts.stop();
	}

	public final void shutdown() {
		instance = null;
		tts.shutdown();
		stopSelf();
	}
}
