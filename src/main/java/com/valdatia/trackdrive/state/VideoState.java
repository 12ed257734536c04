/*
 * Video view. Each event whose type is enabled in the profile fills a MaxOverlay and is spoken
 * unless muted. The overlay then shows for 3 s until VideoHideHandler clears overlayVisible. While
 * it shows, only it is drawn; otherwise widgets are drawn only with the map visible. Resume
 * switches between map and video.
 */
package com.valdatia.trackdrive.state;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import com.valdatia.commons.tts.TtSService;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrive.event.EventListener;
import com.valdatia.trackdrive.map.overlay.MaxOverlay;
import com.valdatia.trackdrive.map.overlay.OverlayManager;

/**
 * State bei Videoanzeige.
 */

public final class VideoState extends BaseState implements EventListener {

	/**
	 * Set by onEvent and cleared by VideoHideHandler. drawWidgets uses it to choose between the
	 * MaxOverlay and the base widgets.
	 */
	boolean overlayVisible = false;

	public VideoState(String name, OverlayManager overlayManager) {
		super(name);
		addWidget(overlayManager.getNoInternetOverlay());
		addWidget(overlayManager.getLiveModeLabel());
		addWidget(overlayManager.getHeadingOverlay());
		addWidget(overlayManager.getInfoOverlay());
		addControl(overlayManager.getZoomControls());
	}

	@Override
	public final void start() {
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
	public final void stop() {

	}

	@Override
	public final void pause() {

	}

	@Override
	public final void resume() {
		if (mapController.getVisibility() != View.VISIBLE) {
			mapController.showMap();
			views.button4.setText(StringResources.TD_Video);
		} else {
			mapController.hideMap();
			views.button4.setText(StringResources.TD_Karte);

		}
	}

	private Handler hideHandler = new VideoHideHandler(this);
	private MaxOverlay overlay = new MaxOverlay();

	/*
	 * Daten aktualiseren
	 */
	@Override
	public final void onEvent(Event event) {
		if (trackDrive.profileSettings.isEnabled(event.getType())) {

			// Removing the pending message restarts the timer, so the overlay stays for 3000 ms
			// after the latest event, not the first.
			hideHandler.removeMessages(0);

			overlay.setValues(event.getValueText(), event.getUnit(),
					event.getShortName());

			// Speech needs an existing TtS instance, and the decimal point becomes a comma, so
			// "12.5" is spoken as "12,5".
			if (!TrackDrive.settings.isMuted() && TtSService.getInstance() != null)
				TtSService.getInstance().speak(
						event.formatValue().replace(
								".",
								","));

			overlayVisible = true;

			hideHandler.sendEmptyMessageDelayed(0, 3000);
		}

		// A redraw is requested for every event, including ones whose type is disabled.
		trackDrive.refreshViews();

	}

	@Override
	public final void drawWidgets(Canvas c) {
		if (overlayVisible) {
			overlay.draw(c);
		} else if (mapController.getVisibility() == View.VISIBLE) {
			super.drawWidgets(c);
		}
	}

	@Override
	public final void reset() {
		// Archived drives get the analysis dialog. Otherwise, a size below 5 gives the
		// stop-recording dialog and 5 or more gives stop-and-save.
		if (driveState.archived)
			dialogs.showStopAnalysisDialog(trackDrive);
		else if (driveState.getSize() < 5)
			dialogs.showStopRecordingDialog(trackDrive);
		else
			dialogs.showStopAndSaveDialog(trackDrive);

	}

	@Override
	public final void onShow() {
		TrackDrive.settings.onVideoShow();
		// Without video the map stays visible, and the button layout depends on hasVideo.
		if (driveState.hasVideo)
			mapController.hideMap();
		views.showWithMapButton(driveState.hasVideo);
	}

	@Override
	public final void onHide() {
		mapController.showMap();
	}

	@Override
	public final void update() {
		TrackDrive.settings.onVideoUpdate();
	}

	@Override
	public final boolean isActive() {
		return true;
	}

}
