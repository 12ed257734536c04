// Plain stand-in for the Google Maps v1 add-on (com.google.android.maps), which can't be had:
// only the members this app calls. Sets centre and zoom of its MapView.
package com.google.android.maps;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public int setZoom(int zoomLevel) {
		view.zoom = Math.max(1, Math.min(MapView.MAX_ZOOM, zoomLevel));
		view.postInvalidate();
		return view.zoom;
	}

	public void setCenter(GeoPoint point) {
		view.center = point;
		view.postInvalidate();
	}
}
