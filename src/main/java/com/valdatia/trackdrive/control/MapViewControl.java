/*
 * Declares the operations a controller can call on a map view: switching between satellite, street
 * and dark maps, showing or hiding the map, zooming, centering on a GeoPoint, and reading back
 * projection, span, zoom level and scale.
 */
package com.valdatia.trackdrive.control;

import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Projection;

public interface MapViewControl {
	public void showSatellite();
    public void setZoom(int level);
    public void centerOn(GeoPoint point);
    public void showStreetMap();
    public void showDarkMap();
    public void hideMap();
    public void showMap();
    public void zoomIn();
    public void zoomOut();
    public int getLatitudeSpan();
    public Projection getProjection();
    public int getVisibility();
    public int getZoomLevel();
    public double getScale();
    public boolean hasScaleChanged();
    public void invalidate();
    public boolean onTouchEvent(MotionEvent ev);
}
