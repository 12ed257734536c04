package com.valdatia.trackdrive.state;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.map.overlay.MapOverlay;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.map.overlay.TimeSlider;
import com.valdatia.trackdrive.map.overlay.TouchOverlay;
import com.valdatia.trackdrive.video.PlaybackListener;

import java.util.ArrayList;

/**
 * In diesem State wird ein aufgezeichnetes Video abgespielt, und der Streckenverlauf animiert dargestellt.
 * 
 */
public final class ReplayState extends BaseState implements PlaybackListener {

	/**
	 * With the map visible, zoomControls and readoutPanel take touches. With it hidden, skinOverlay
	 * does. timeSlider is only used in hold mode.
	 */
	TouchOverlay skinOverlay, timeSlider, readoutPanel,zoomControls;
	ArrayList<MapOverlay> controls;

	/**
	 * Konstruktor
	 * 
	 * @param name
	 *            Name des Zustands
	 * @param overlayManager
	 *            via overlay manager können Overlays auf der Karte angezeigt werden
	 */

	public ReplayState(String name, OverlayManager overlayManager) {
		super(name);

		skinOverlay = overlayManager.getSkinOverlay();
		timeSlider = new TimeSlider();
		readoutPanel = overlayManager.getPrimaryOverlays();
		zoomControls = overlayManager.getZoomControls();
		controls = new ArrayList<MapOverlay>();
		controls.add(overlayManager.getMapTouchLayer());
		controls.add(overlayManager.getPoiOverlay());		
		controls.add(overlayManager.getMarkerOverlay());
		controls.add(overlayManager.getPrimaryTrack());	
		controls.add(overlayManager.getNoInternetOverlay());
		controls.add(overlayManager.getScaleBar());
		// readoutPanel and zoomControls are listed so they are drawn with the map overlays. Their
		// touches are handled in onTouch, not through the lists in BaseState.
		controls.add(readoutPanel);
		controls.add(zoomControls);
	}

	@Override
	public final void start() {
		driveState.recordingSource.togglePlayback();
	}

	@Override
	public final void stop() {
		driveState.recordingSource.stopPlayback();
	}

	@Override
	public final void pause() {
		driveState.recordingSource.rewind();
	}

	@Override
	public final void resume() {
		// Needs an archived drive with video. Otherwise the matching toast is shown and the map state
		// is left unchanged.
		if (!driveState.archived || !driveState.hasVideo) {
			if (!driveState.archived)
				ToastHelper
						.showShortToast(
								trackDrive,
								trackDrive
										.getString(StringResources.TD_bei_aufnahme_nicht_mglich));
			else
				ToastHelper
						.showShortToast(trackDrive, trackDrive
								.getString(StringResources.TD_kein_video));
			return;
		}
		if (mapController.getVisibility() != View.VISIBLE) {
			mapController.showMap();
			views.button4.setText(StringResources.TD_Video);
		} else {
			mapController.hideMap();
			views.button4.setText(StringResources.TD_Karte);
		}
	}

	@Override
	public final void reset() {
		notifyListener(4);
	}

	TouchOverlay activeControl;
	Handler hideHandler = new ReplayHideHandler(this);
	/**
	 * While true, the time slider is drawn. ReplayHideHandler sets it false once the 4 s timer
	 * runs out.
	 */
	boolean holdMode = false;
	boolean dragging = false;

	@Override
	public final boolean onTouch(MotionEvent e) {
		
		final int x = (int) e.getX();
		final int y = (int) e.getY();

		if ((e.getAction()) == MotionEvent.ACTION_DOWN) { // DOWN

			// Any press cancels the pending hide, so the slider stays while touched.
			hideHandler.removeMessages(0);

			// ein Tap ausserhalb der Kontrollen schaltet den Hold-Modus um
			if (mapController.getVisibility() == View.VISIBLE) {
				if (zoomControls.onPress(x, y)) {
					activeControl = zoomControls;
				} else if (readoutPanel.onPress(x, y)) {
					activeControl = readoutPanel;
				} else if (holdMode) {
					if (timeSlider.onPress(x, y)) {
						activeControl = timeSlider;
					} else
						holdMode = false;
				} else
					holdMode = true;
			} else {
				// With the map hidden: the slider in hold mode, otherwise skinOverlay. A miss
				// flips holdMode here too.
				if (holdMode) {
					if (timeSlider.onPress(x, y)) {
						activeControl = timeSlider;
					} else
						holdMode = false;
				} else {
					if (skinOverlay.onPress(x, y)) {
						activeControl = skinOverlay;
					}else 
						holdMode = true;
				}
			}
		} else if (activeControl != null
				&& (e.getAction()) == MotionEvent.ACTION_MOVE) {// DRAG

			activeControl.onDrag(x, y);

		} else if (activeControl != null
				&& (e.getAction()) == MotionEvent.ACTION_UP) { // UP
			// A release that reports true plays the button sound, as in BaseState.
			if (activeControl.onRelease(x, y)){ 
				TrackDrive.playButtonSound();
			}

			// After a release in hold mode, the slider hides again 4 s later.
			if (holdMode) {
				hideHandler.sendEmptyMessageDelayed(0, 4000);
			}
			activeControl = null;
			

		} else {
			// Events with no active control also rearm the timer. Every event is consumed, so no
			// touch reaches other handlers.
			if (holdMode) {
				hideHandler.sendEmptyMessageDelayed(0, 4000);
			}
			return true;
		}
		return true;

	}

	/**
	 * Zeichnet bei sichtbarer Karte die Overlays, sonst die Scroll-Kontrolle. Im Hold-Modus wird zusätzlich der
	 * Zeitregler gezeichnet.
	 * 
	 * @param c
	 *            Canvas zum zeichnen
	 */

	@Override
	public final void drawWidgets(Canvas c) {
		if (mapController.getVisibility() == View.VISIBLE){
			// The map is recentred on every draw, so it follows the current start position during
			// playback.
			mapController.centerOn(startPosition.getGeoPoint());
			for(MapOverlay control : controls)
				control.draw(c);
			if (holdMode)
				timeSlider.draw(c);
		} else {
			if (holdMode)
				timeSlider.draw(c);
			else
				skinOverlay.draw(c);
		}
	}

	@Override
	public final void onShow() {
		views.speakerButton.setVisibility(View.GONE);
		views.playButton.setVisibility(View.VISIBLE);
		views.stopButton.setVisibility(View.VISIBLE);
		views.backwardButton.setVisibility(View.VISIBLE);
		views.button1.setVisibility(View.GONE);
		views.button2.setVisibility(View.GONE);
		views.button3.setVisibility(View.GONE);
		views.button4.setText(StringResources.TD_Karte);

		mapController.hideMap();
		driveState.recordingSource.setListener(this);
		driveState.recordingSource.startPlayback();
		// The view opens in hold mode, so the slider is visible for 4 s unless touched.
		holdMode = true;

		hideHandler.sendEmptyMessageDelayed(0, 4000);

	}

	@Override
	public final void onHide() {
		// The hide timer is cancelled before playback is released. The listener is then cleared so
		// later playback callbacks no longer reach this state.
		hideHandler.removeMessages(0);
		driveState.recordingSource.pausePlayback();
		driveState.recordingSource.setListener(null);
		mapController.showMap();
		views.showAnalysisButtons();
		if(startPosition.getGeoPoint() != null){
			GeoPoint center = new GeoPoint(startPosition.getGeoPoint().getLatitudeE6(), startPosition.getGeoPoint().getLongitudeE6());
			mapController.centerOn(center);
		}
	}

	@Override
	public final void update() {
		mapController.centerOn(startPosition.getGeoPoint());
	}

	@Override
	public final void onPlaybackPaused() {
		views.playButton
				.setImageResource(DrawableResources.td_video_button_pause);
	}

	@Override
	public final void onPlaybackEnded() {
		views.playButton
				.setImageResource(DrawableResources.td_video_button_play);
	}

	@Override
	public final boolean isActive() {
		return true;
	}
}
