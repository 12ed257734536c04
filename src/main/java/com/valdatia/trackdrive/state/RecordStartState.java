/*
 * Shows the user how to start recording. It draws only a message overlay, since the base widget
 * lists are not drawn here. Start toggles mute and updates the speaker icon, and reset opens the
 * stop-recording dialog.
 */
package com.valdatia.trackdrive.state;

import android.graphics.Canvas;

import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.map.overlay.MessageOverlay;

/**
 * Hinweis-Message für den Benutzer, wie er die Aufnahme starten kann
 * 
 *
 */
public final class RecordStartState extends BaseState {

	private MessageOverlay message;

	public RecordStartState(String name) {
		super(name);
		// The text comes from trackDrive, so BaseState.init must have run before this state is
		// built.
		message = new MessageOverlay(trackDrive.getString(StringResources.aufnahmeStartetSobaldBlaBla));
	}

	@Override
	public void drawWidgets(Canvas c) {
		message.draw(c);
	}

	@Override
	public void start() {
		// Mute is toggled first and read afterwards, so the icon matches the new setting: now
		// muted shows the off icon.
		TrackDrive.settings.toggleMute();
		if (TrackDrive.settings.isMuted()) {
			views.speakerButton
					.setImageResource(DrawableResources.speaker_icon_off);
		} else {
			views.speakerButton
					.setImageResource(DrawableResources.speaker_icon_on);
		}
	}

	@Override
	public void stop() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void reset() {
		dialogs.showStopRecordingDialog(trackDrive);
	}

	@Override
	public void onShow() {
		views.showSpeakerMenu();
	}

	@Override
	public void onHide() {}

	@Override
	public boolean isActive() {
		return false;
	}
	
	@Override
	public final void update() {}

}
