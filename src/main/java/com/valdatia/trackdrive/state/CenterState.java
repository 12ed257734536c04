/*
 * Shows a map view that, on show, hides the bottom buttons, sets the graph background and centers
 * the map a little south of the start cursor's point. Only the chart overlay takes touches; the
 * other overlays are drawn from the base class list. Reset asks for mode 4, and start, stop, pause
 * and resume do nothing.
 */
package com.valdatia.trackdrive.state;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.map.overlay.RouteOverlay;

/**
 * Zentriert die Karte auf den aktuellen Streckenpunkt.
 * 
 */
public final class CenterState extends BaseState {

	private RouteOverlay track;

	/**
	 * Konstruktor
	 * 
	 * @param overlayManager
	 *            Verwaltung der Overlays
	 */
	public CenterState(String name, OverlayManager overlayManager) {
		super(name);

		track = (RouteOverlay) overlayManager.getMapTouchLayer();
		addWidget(overlayManager.getMarkerOverlay());
		addWidget(track);
		addWidget(overlayManager.getPoiOverlay());
		addWidget(overlayManager.getPrimaryTrack());
		addWidget(overlayManager.getNoInternetOverlay());
		
		// driveState is read while the state is built, so BaseState.init must already have run, or
		// this line throws a NullPointerException.
		if (!driveState.archived)
			addWidget(overlayManager.getInfoOverlay());
		addControl(overlayManager.getChartOverlay());
	}

	@Override
	public void start() {}

	@Override
	public void stop() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void reset() {
		notifyListener(4);
	}

	@Override
	public void onShow() {
		views.hideAllButtons();
		views.showGraphBackground();
		if(startPosition.getGeoPoint() != null){ // Mittelpunkt um einen Teil der Kartenhöhe nach Süden verschoben
			// Subtracting 17% of the latitude span moves the center south, so the point sits above
			// the middle of the view. For example, latitude 48,000,000 with span 100,000 gives
			// 47,983,000, truncated by the int cast.
			GeoPoint center = new GeoPoint((int)(startPosition.getGeoPoint().getLatitudeE6() - mapController.getLatitudeSpan()* 0.17f ), startPosition.getGeoPoint().getLongitudeE6());
			mapController.centerOn(center);
		}
	}

	@Override
	public void onHide() {
		// Only the settings button is made visible again; the other buttons hidden in onShow are
		// not restored here.
		views.settingsButton.setVisibility(View.VISIBLE);
		views.showPlainBackground();
	}

	@Override
	public void update() {}

	@Override
	public boolean isActive() {
		return false;
	}
}
