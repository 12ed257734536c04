// Plain stand-in for the Google Maps v1 add-on (com.google.android.maps), which can't be had:
// only the members this app calls. MapView implements it with Web-Mercator arithmetic.
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint in, Point out);

	GeoPoint fromPixels(int x, int y);
}
