/*
 * Map state for picking the end of a range on a track whose start is already fixed, keeping the
 * map centred on the start position. A press near a route point followed by a release without
 * dragging sets the end position, stores the start-to-end range in the stats and notifies listener
 * code 5. A plain tap on the map that no widget consumes notifies code 3, the same code that reset
 * sends.
 */
package com.valdatia.trackdrive.state;

import android.view.MotionEvent;

import com.valdatia.trackdrive.SettingsMenuLauncher;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.map.overlay.RouteOverlay;

public final class DetailScreen extends BaseState {

	boolean pressed, tapping;
	int startX, startY, hitIndex;
	private RouteOverlay routeOverlay;

	public DetailScreen(String stateName, OverlayManager layerManager) {
		super(stateName);
		routeOverlay = (RouteOverlay) layerManager.getMapTouchLayer();
		this.addWidget(routeOverlay);
		this.addWidget(layerManager.getPoiOverlay());
		this.addWidget(layerManager.getMarkerOverlay());
		addWidget(layerManager.getPrimaryTrack());
		addControl(layerManager.getBaseMap());
		addWidget(layerManager.getNoInternetOverlay());
		addWidget(layerManager.getScaleBar());
		if (!driveState.archived) addWidget(layerManager.getInfoOverlay());
		addControl(layerManager.getPrimaryOverlays());

		addControl(layerManager.getZoomControls());
	}
	@Override
	public final boolean onTouch(MotionEvent event) {
		// Without a start position every event is refused, so no press or range can begin.
		if (startPosition != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (super.onTouch(event)) return true;

				startX = (int) event.getX();
				startY = (int) event.getY();
				// tapping marks a possible tap on the map. It is cleared once a drag exceeds
				// touchSlop.
				tapping = true;

				hitIndex = routeOverlay.nearestPointIndex(event.getX(), event.getY());
				if (hitIndex > 0) {
					pressed = true;
					return true;
				}
				return false;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Runs on every move, pressed or not, and sets the stats start back to the start
				// position's index.
				driveState.stats.setStart(startPosition.getIndex());
				if (pressed || tapping) {
					if ((int) (Math.abs(event.getX() - startX)
							+ Math.abs(event.getY() - startY)) > touchSlop) {
						// Dragging away from a picked point cancels only the pick and consumes
						// this move. A plain drag clears tapping, so release sends no notification.
						if (pressed) {// Punkt-Auswahl abbrechen
							pressed = false;
							return true;
						}
						// kein Zustandswechsel beim Loslassen
						tapping = false;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (pressed) {
					endPosition.setIndex(hitIndex);
					driveState.stats.setRange(startPosition.getIndex(),endPosition.getIndex());
					this.notifyListener(5);
					TrackDrive.playButtonSound();
					pressed = false;
					return true;
				}else if (!super.onTouch(event) && tapping){
					notifyListener(3);
				}
				return false;
			}
			return super.onTouch(event);
		}else return false;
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

	@Override
	public final void reset() {
		notifyListener(3);
	}
	@Override
	public final void onShow() {
		views.showAnalysisButtons();
		// Showing the screen also sets the stats start from the start position, so startPosition
		// must be set before this state is shown.
		driveState.stats.setStart(startPosition.getIndex());

	}
	@Override
	public final void onHide() {
	}
	@Override
	public final boolean isActive() {
		return false;
	}
	@Override
	public final void update() {
		/* Maps Steuerung */
		mapController.centerOn(startPosition.getGeoPoint());
	}
}
