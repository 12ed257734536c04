package com.valdatia.trackdrive.state;

import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.map.overlay.OverlayManager;

/**
 * Zoom; der Nutzer kann mit den Kacheln und durch scrollen zoomen.
 * 
 */
public final class ZoomState extends BaseState {

	public ZoomState(String name, OverlayManager overlayManager) {
		super(name);
		addWidget(overlayManager.getMapTouchLayer());
		addWidget(overlayManager.getMarkerOverlay());
		// The zoom controls and the D-pad (getDPadOverlay) take touches. The zoom controls are
		// drawn under the D-pad and are offered a press first.
		addControl(overlayManager.getZoomControls());
		addControl(overlayManager.getDPadOverlay());
	}

	@Override
	public final void start() {}

	@Override
	public final void stop() {}

	@Override
	public final void pause() {}

	@Override
	public final void resume() {}

	@Override
	public final void reset() {
		notifyListener(3);
	}

	@Override
	public final void onShow() {
		// Without a connection no zoom takes place. The toast is shown and notifyListener(3) is
		// sent instead.
		if(!TrackDrive.settings.isOnline()){
			ToastHelper.showShortToast(trackDrive, trackDrive.getString(StringResources.TD_no_zoom_ohne_internet));
			notifyListener(3);
		}else{
			views.hideMenuButtons();
			// Zooms to level 19 on the current start position.
			mapController.setZoom(19);
			mapController.centerOn(startPosition.getGeoPoint());
			TrackDrivePaints.applyStrokeWidth(99);
		}
	}

	@Override
	public final void onHide() {

	}

	@Override
	public final void update() {}
	
	@Override
	public final boolean isActive() {return false;}
}
