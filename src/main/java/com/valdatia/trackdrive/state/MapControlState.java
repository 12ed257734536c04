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
public final class MapControlState extends BaseState implements PlaybackListener {

	/**
	 * With the map visible, hitControl and zoomControl take touches. With it hidden, scrollControl
	 * does. overlayControl (the time slider) is only used in hold mode.
	 */
	TouchOverlay scrollControl, overlayControl, zoomControl,hitControl;
	ArrayList<MapOverlay> controls;

	/**
	 * Konstruktor
	 * 
	 * @param name
	 *            Name des Zustands
	 * @param overlayManager
	 *            via overlay manager können Overlays auf der Karte angezeigt werden
	 */

	public MapControlState(String name, OverlayManager overlayManager) {
		super(name);

		scrollControl = overlayManager.getSkinOverlay();
		overlayControl = new TimeSlider();
		zoomControl = overlayManager.getPrimaryOverlays();
		hitControl = overlayManager.getZoomControls();
		controls = new ArrayList<MapOverlay>();
		controls.add(overlayManager.getMapTouchLayer());
		controls.add(overlayManager.getSpeedOverlay());		
		controls.add(overlayManager.getMarkerOverlay());
		controls.add(overlayManager.getPrimaryTrack());	
		controls.add(overlayManager.getNoInternetOverlay());
		controls.add(overlayManager.getScaleBar());
		// zoomControl and hitControl are listed so they are drawn with the map overlays. Their
		// touches are handled in onTouch, not through the lists in BaseState.
		controls.add(zoomControl);
		controls.add(hitControl);
	}

	@Override
	public final void start() {
		driveState.recordingSource.pause();
	}

	@Override
	public final void stop() {
		driveState.recordingSource.end();
	}

	@Override
	public final void pause() {
		driveState.recordingSource.finish();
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
			mapController.hideTrack();
			views.button4.setText(StringResources.TD_Video);
		} else {
			mapController.showTrack();
			views.button4.setText(StringResources.TD_Karte);
		}
	}

	@Override
	public final void reset() {
		notifyListener(4);
	}

	TouchOverlay activeControl;
	Handler hideHandler = new MapControlHandler(this);
	/**
	 * While true, the time slider is drawn. MapControlHandler sets it false once the 4 s timer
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
				if (hitControl.onPress(x, y)) {
					activeControl = hitControl;
				} else if (zoomControl.onPress(x, y)) {
					activeControl = zoomControl;
				} else if (holdMode) {
					if (overlayControl.onPress(x, y)) {
						activeControl = overlayControl;
					} else
						holdMode = false;
				} else
					holdMode = true;
			} else {
				// With the map hidden: the slider in hold mode, otherwise scrollControl. A miss
				// flips holdMode here too.
				if (holdMode) {
					if (overlayControl.onPress(x, y)) {
						activeControl = overlayControl;
					} else
						holdMode = false;
				} else {
					if (scrollControl.onPress(x, y)) {
						activeControl = scrollControl;
					}else 
						holdMode = true;
				}
			}
		} else if (activeControl != null
				&& (e.getAction()) == MotionEvent.ACTION_MOVE) {// DRAG

			activeControl.onDrag(x, y);

		} else if (activeControl != null
				&& (e.getAction()) == MotionEvent.ACTION_UP) { // UP
			// A release that reports true resets the track state, as in BaseState.
			if (activeControl.onRelease(x, y)){ 
				TrackDrive.resetTrackState();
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
				overlayControl.draw(c);
		} else {
			if (holdMode)
				overlayControl.draw(c);
			else
				scrollControl.draw(c);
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

		mapController.showTrack();
		driveState.recordingSource.setListener(this);
		driveState.recordingSource.begin();
		// The view opens in hold mode, so the slider is visible for 4 s unless touched.
		holdMode = true;

		hideHandler.sendEmptyMessageDelayed(0, 4000);

	}

	@Override
	public final void onHide() {
		// The hide timer is cancelled before playback is released. The listener is then cleared so
		// later playback callbacks no longer reach this state.
		hideHandler.removeMessages(0);
		driveState.recordingSource.resume();
		driveState.recordingSource.setListener(null);
		mapController.hideTrack();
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
