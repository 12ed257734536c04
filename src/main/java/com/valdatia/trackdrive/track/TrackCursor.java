package com.valdatia.trackdrive.track;

import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.valdatia.trackdrive.TDMapView;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.control.MapViewControl;

/**
 * Verwaltet den aktuellen Punkt, mit dem die Daten dazu angezeigt werden
 *  
 */
public final class TrackCursor {
	
	/**
	 * The current index is clamped to valid points on every change.
	 */
	private final MapViewControl mapView;	

	private TrackData data = null;

	// Index des aktuellen Punktes	
	private int index = 0;
	
	// Pixelkoordinaten in der MapView
	private Point point = new Point();

	public TrackCursor(MapViewControl mapView, TrackData data) {
		this.mapView = mapView;
		this.data = data;
		index = 0;
	}
 
	// aktueller Punkt als Index
	public final int getIndex() { return index; }
	public final int getPosition() { return index; }
	public final int position() { return index; }
	public final void setIndex(int i) { index = i; clampIndex(); }
	// relativer Schritt
	public final void moveBy(int step) { index += step; clampIndex(); }
	
	/**
	 * The upper bound is applied before the lower one. With empty data (maxIndex -1) the index
	 * therefore still ends at 0.
	 */
	private void clampIndex() {
		int maxIndex = data.getSize() - 1;
		if( index > maxIndex ) { index = maxIndex; }
		if( index < 0 ) { index = 0; }
	}
	
	/** Sind angegebene Pixelkoordinaten nahe bei der aktuellen Markierung? */
	public final boolean isNear( int lastX , int lastY ) {
		updatePixel();
		double dist = Math.hypot( lastX-point.x , lastY-point.y );
		// The radius is twice rangeMax, measured in screen pixels.
		return (dist<TrackDrivePaints.rangeMax*2);
	}
	
	private void updatePixel() {
		// A null point leaves the previous pixel coordinates in place.
		if(data.points[index]!=null) {
			mapView.getProjection().toPixels(data.points[index],point);
		}
	}
	
	public final GeoPoint getGeoPoint() { return data.points[index]; }
	
	public final Point getPixelPoint() {
		updatePixel();
		return point;
	}

	/**
	 * Wählt den (geografisch) nächsten Punkt aus.
	 *  
	 * Dabei werden auch einige Punkte nach links und rechts durchsucht
	 * @param x - Bildschirmkoordinaten, nahe am ausgewählten Punkt
	 * @param y - Bildschirmkoordinaten, nahe am ausgewählten Punkt 
	 */
	public final void selectNearestPoint(float x, float y) {
		if(data!=null) {
			int size = data.getSize();
			GeoPoint p = mapView.getProjection().fromPixels((int)x, (int)y);
			
			double distBest = TDMapView.distanceMeters( p ,data.points[index] );

			int start = index;
			int step = 1;
			int res = -1;

			// nach links suchen, bis die Entfernung um mehr als 2 zunimmt
			while (start-step>=0) {
				double dist = TDMapView.distanceMeters( p ,data.points[start-step]);
				// Only a strictly shorter distance moves the selection, so ties keep the current
				// point.
				if (dist<distBest) { 
					res = start-step;
				}
				else {
					if(dist-distBest>2.0) {break;}
					// Keeping distBest after a worse point means the 2 m tolerance is measured
					// from the best distance, not from the previous point. For example, with best
					// 10, the values 11.5 and 12 continue and 12.1 stops.
					dist = distBest;
				}
				step++;
				distBest = dist;
			}
			
			if (res<0) { // kein neuer Punkt... daher nach rechts suchen
				step = 1;
				while (start+step<size) {
					double dist = TDMapView.distanceMeters(p ,data.points[start+step]);
					if (dist<distBest) { 
						res = start+step;
					} else {
						if(dist-distBest>2.0) {break;}
						dist = distBest;
					}
					step++;
					distBest = dist;
				}
			}

			// res stays -1 if neither direction found a closer point, and the cursor is left
			// unchanged.
			if (res!=-1) setIndex(res);
		}
	}
}
