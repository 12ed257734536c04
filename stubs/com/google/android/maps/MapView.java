// Plain stand-in for the Google Maps v1 add-on (com.google.android.maps), which can't be had:
// only the members this app calls. No tiles: it keeps centre, zoom and layer flags, converts
// GeoPoint <-> pixels by Web-Mercator arithmetic (256 px tiles) around the centre of the view,
// and draws a plain background (green for satellite, grey for the map) with a faint tile grid.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ZoomButtonsController;

public class MapView extends ViewGroup {
	static final int MAX_ZOOM = 21;
	int zoom = 1;
	GeoPoint center = new GeoPoint(0, 0);
	private boolean satellite, traffic;
	private final MapController controller = new MapController(this);
	private ZoomButtonsController zoomButtons;
	private final Paint grid = new Paint();

	private final Projection projection = new Projection() {
		public Point toPixels(GeoPoint in, Point out) {
			out.set((int) Math.round(x(in.getLongitudeE6()) - x(center.getLongitudeE6()) + getWidth() / 2.0),
					(int) Math.round(y(in.getLatitudeE6()) - y(center.getLatitudeE6()) + getHeight() / 2.0));
			return out;
		}

		public GeoPoint fromPixels(int px, int py) {
			final double x = x(center.getLongitudeE6()) + px - getWidth() / 2.0;
			final double y = y(center.getLatitudeE6()) + py - getHeight() / 2.0;
			final double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize()))));
			return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round((x / worldSize() * 360 - 180) * 1E6));
		}
	};

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		grid.setColor(0x22000000);
	}

	public MapView(Context context, String apiKey) {
		this(context, null, 0);
	}

	private double worldSize() {
		return 256.0 * (1 << zoom);
	}

	/** Mercator x in world pixels of a longitude in microdegrees. */
	private double x(int lonE6) {
		return (lonE6 / 1E6 + 180) / 360 * worldSize();
	}

	/** Mercator y in world pixels of a latitude in microdegrees. */
	private double y(int latE6) {
		final double lat = Math.toRadians(latE6 / 1E6);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize();
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/** Latitude span from the top to the bottom edge, in microdegrees. */
	public int getLatitudeSpan() {
		return projection.fromPixels(0, 0).getLatitudeE6() - projection.fromPixels(0, getHeight()).getLatitudeE6();
	}

	public void setSatellite(boolean on) {
		satellite = on;
	}

	public void setTraffic(boolean on) {
		traffic = on;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public ZoomButtonsController getZoomButtonsController() {
		if (zoomButtons == null) {
			zoomButtons = new ZoomButtonsController(this);
		}
		return zoomButtons;
	}

	/** Tiles are not loaded; nothing to do. */
	public void preLoad() {
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(60, 90, 60) : Color.rgb(232, 228, 220));
		final double ox = getWidth() / 2.0 - x(center.getLongitudeE6()), oy = getHeight() / 2.0 - y(center.getLatitudeE6());
		for (double gx = ((ox % 256) + 256) % 256; gx < getWidth(); gx += 256) {
			canvas.drawLine((float) gx, 0, (float) gx, getHeight(), grid);
		}
		for (double gy = ((oy % 256) + 256) % 256; gy < getHeight(); gy += 256) {
			canvas.drawLine(0, (float) gy, getWidth(), (float) gy, grid);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
