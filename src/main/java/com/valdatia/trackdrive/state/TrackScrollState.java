/*
 * A route view whose controls get touches through BaseState.onTouch. A tap that no control takes
 * switches to mode 3. Dragging a control updates the statistics range between the two cursors, and
 * update centers the map midway between them.
 */
package com.valdatia.trackdrive.state;

import android.view.MotionEvent;

import com.valdatia.trackdrive.SettingsMenuLauncher;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.map.overlay.RouteOverlay;

/**
 * Streckenansicht; Verschieben der Route aktualisiert die Statistik des Abschnitts.
 * 
 */

public final class TrackScrollState extends BaseState {

	/**
	 * Press position and tap flag, set by a DOWN that no control took. Once the finger moves past
	 * touchSlop, it is no longer a tap.
	 */
	int downX, downY;
	boolean armed;
	private RouteOverlay track;

	public TrackScrollState(String name, OverlayManager overlayManager) {
		super(name);

		track = (RouteOverlay) overlayManager.getMapTouchLayer();
		addControl(track);
		addWidget(overlayManager.getPoiOverlay());
		addWidget(overlayManager.getMarkerOverlay());
		addControl(overlayManager.getPrimaryTrack());
		addWidget(overlayManager.getSecondaryTrack());
		addControl(overlayManager.getBaseMap());
		addWidget(overlayManager.getNoInternetOverlay());
		addWidget(overlayManager.getScaleBar());
		
		if (!driveState.archived)
			addWidget(overlayManager.getInfoOverlay());
		
		addControl(overlayManager.getSecondaryOverlays());
		addControl(overlayManager.getZoomControls());
	}

	@Override
	public final boolean onTouch(MotionEvent e) {
		if (startPosition != null) {
			if ((e.getAction()) == MotionEvent.ACTION_DOWN) {
				// Controls get the DOWN first; only a press none of them takes can become a tap.
				if (super.onTouch(e))
					return true;
				else {
					downX = (int) e.getX();
					downY = (int) e.getY();
					armed = true;
				}
			} else if ((e.getAction()) == MotionEvent.ACTION_MOVE) { // MOVE
				// if we've moved far enough, disable tap
				if (armed
						&& (int) (Math.abs(e.getX() - downX) + Math.abs(e.getY()
								- downY)) > touchSlop) {
					// Manhattan distance: moving 10 px right and 12 px down gives 22, which
					// exceeds the touchSlop of 18 on a 720 px wide screen (0.025 × 720).
					armed = false;
				}
				// The base class returns true on MOVE only while a control is active, so the stats
				// range is recomputed only during a control drag.
				if (super.onTouch(e)) {
					driveState.stats.setRange(startPosition.getIndex(),
							endPosition.getIndex());
					return true;
				}
			}
			// UP event
			else if ((e.getAction()) == MotionEvent.ACTION_UP
					&& !super.onTouch(e) && armed) {
				// super.onTouch runs first and releases any active control, which then suppresses
				// the tap. Otherwise a press that stayed armed goes to mode 3.
				notifyListener(3);
			}
			// DOWN, MOVE and UP went to the controls above, which take no other action
			return false;

		}
		return false;
	}

	@Override
	public final void start() {
		notifyListener(6);
	}

	@Override
	public final void stop() {
		showStats(true);
	}

	@Override
	public final void pause() {
		showReplay();
	}

	@Override
	public final void resume() {
		SettingsMenuLauncher.startAssistMenu();
	}

	@Override
	public final void reset() {
		notifyListener(4);
	}

	@Override
	public final void onShow() {
		views.showAnalysisButtons();
	}

	@Override
	public final void onHide() {

	}

	@Override
	public final void update() {
		int start = startPosition.getIndex();
		int end = endPosition.getIndex();
		int center;
		// Works with the cursors in either order: start 10 and end 30 gives 20, and start 30 and
		// end 10 also gives 10 + 10 = 20.
		if (end >= start)
			center = start + (end - start) / 2;
		else
			center = end + (start - end) / 2;
		mapController.centerOn(driveState.points[center]);
	}
	
	@Override
	public final boolean isActive() {
		return false;
	}

}
