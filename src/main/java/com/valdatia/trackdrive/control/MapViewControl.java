package com.valdatia.trackdrive.control;

import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Projection;

/**
 * Control surface for a Google Maps view: zoom, centering, location display, track overlay,
 * projection access and touch forwarding.
 */
public interface MapViewControl {
	public void zoomIn();
    public void setZoom(int level);
    public void centerOn(GeoPoint point);
    public void enableLocation();
    public void disableLocation();
    public void showTrack();
    public void hideTrack();
    public void resetView();
    public void recenter();
    public int getLatitudeSpan();
    public Projection getProjection();
    public int getVisibility();
    public int getZoomLevel();
    public double getScale();
    public boolean isTracking();
    public void invalidate();
    public boolean onTouchEvent(MotionEvent ev);
}
