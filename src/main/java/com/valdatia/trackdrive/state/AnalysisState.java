/*
 * Map state for reviewing a track. Touching near a route point and releasing without dragging
 * picks that point as the start position and notifies listener code 4. Widgets and controls are
 * registered once in the constructor, with the info overlay added only for tracks that are not
 * archived. The button handlers switch to stats, replay or the assist menu.
 */
package com.valdatia.trackdrive.state;

import android.view.MotionEvent;

import com.valdatia.trackdrive.SettingsMenuLauncher;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.map.overlay.RouteOverlay;

public final class AnalysisState extends BaseState {

	private RouteOverlay routeOverlay;
	private boolean pressed;
	private int startX, startY;
	private int hitIndex;

	/* Konstruktor */
	public AnalysisState(String stateName, OverlayManager layerManager) {
		super(stateName);
		// The cast needs getMapTouchLayer to return a RouteOverlay, otherwise the constructor
		// throws ClassCastException.
		routeOverlay = (RouteOverlay) layerManager.getMapTouchLayer();
		this.addWidget(routeOverlay);
		addWidget(layerManager.getPoiOverlay());
		addWidget(layerManager.getMarkerOverlay());
		addWidget(layerManager.getNoInternetOverlay());
		addWidget(layerManager.getAnalysisModeLabel());
		addWidget(layerManager.getScaleBar());
		addControl(layerManager.getBaseMap());

		addControl(layerManager.getZoomControls());
		if (!driveState.archived) addWidget(layerManager.getInfoOverlay());
	}

	@Override
	public final boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Registered widgets and controls get the press first. Only an unconsumed press is
			// checked against the route, and an index of 0 or below counts as no hit.
			if (super.onTouch(event)) return true;
			hitIndex = routeOverlay.nearestPointIndex(event.getX(), event.getY());
			if (hitIndex > 0) {
				startX = (int) event.getX();
				startY = (int) event.getY();
				pressed = true;
				return true;
			}
			return false;
		} else if (pressed && event.getAction() == MotionEvent.ACTION_MOVE) {
			// Drag distance is |dx|+|dy|. With a touchSlop of 10, moving from (100,100) to
			// (106,105) gives 11 and cancels the pick, though the move is still consumed.
			if ((int) (Math.abs(event.getX() - startX) + Math.abs(event.getY()
					- startY)) > touchSlop) {
				pressed = false;
			}
			return true;
		} else if (pressed && event.getAction() == MotionEvent.ACTION_UP) {
			startPosition.setIndex(hitIndex);
			this.notifyListener(4);
			TrackDrive.playButtonSound();
			pressed = false;
			return true;
		}
		return super.onTouch(event);
	}

	@Override
	public final void start() {
		notifyListener(6);
	}

	@Override
	public final void stop() {
		this.showStats(false);
	}

	@Override
	public final void pause() {showReplay();}

	@Override
	public final void resume() {
		SettingsMenuLauncher.startAssistMenu();
	}

	/* Ansicht abhaengig vom Modus und der Anzahl der Punkte */
	@Override
	public final void reset() {
		// A loaded track gets the stop-analysis dialog; fewer than 5 points the stop dialog without
		// the save option.
		if (driveState.archived) dialogs.showStopAnalysisDialog(trackDrive);
		else if (driveState.getSize() < 5) dialogs.showStopRecordingDialog(trackDrive);
		else dialogs.showStopAndSaveDialog(trackDrive);
	}

	/* Ui Elemente bei Erscheinen */
	@Override
	public final void onShow() {
		views.showAnalysisButtons();
	}

	@Override
	public final void onHide() {}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final void update() {}
}
