/*
 * Shown while waiting. It draws only a waiting message in place of the usual widgets and shows
 * just the speaker button. It toggles speech when that button's click reaches start, since
 * ButtonClickListener maps the speaker id to start, and back opens the stop-recording dialog.
 */
package com.valdatia.trackdrive.state;

import android.graphics.Canvas;

import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.map.overlay.MapOverlay;
import com.valdatia.trackdrive.map.overlay.MessageOverlay;

/**
 * Anzeige beim Warten auf den Provider.
 */
public final class WaitScreen extends BaseState {

	MapOverlay waitText;

	public WaitScreen(String stateName) {
		super(stateName);
		// The message text is looked up once here, so the overlay keeps that string for the life
		// of this state.
		waitText = new MessageOverlay(
				trackDrive.getString(StringResources.GPS_warte_auf));
	}

	@Override
	public final void drawWidgets(Canvas canvas) {
		waitText.draw(canvas);
	}

	/* Sprachausgabe umschalten */
	@Override
	public final void start() {
		// The icon is set after the toggle so that it shows the new setting.
		TrackDrive.settings.toggleSpeech();
		if(TrackDrive.settings.isSpeechOff()) views.speakerButton.setImageResource(DrawableResources.speaker_icon_off);
		else views.speakerButton.setImageResource(DrawableResources.speaker_icon_on);
	}
	@Override
	public final void stop() {}

	@Override
	public final void pause() {}
	@Override
	public final void resume() {}
	
	@Override
	public final void reset() {
		dialogs.showStopRecordingDialog(trackDrive);
	}

	/** Ui Elemente bei Erscheinen */
	@Override
	public final void onShow() {
		views.showSpeakerMenu();
	}
	@Override
	public final void onHide() {}

	/* Mach der WaitScreen irgendetwas? - nein */
	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void update() {}

}
