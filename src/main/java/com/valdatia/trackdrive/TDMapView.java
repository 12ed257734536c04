package com.valdatia.trackdrive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Projection;
import com.valdatia.trackdrive.control.MapViewControl;

/**
 * MapView und Viewcontrol für die TD-Karte.
 */
public class TDMapView extends MapView implements MapViewControl {

	private MapController controller; // controller zum steuern der karten ansicht
	private boolean ready = false; // wenn alle zum starten benoetogten daten bereitstehen wird ready gesetzt und erst
									// dann wird in dispatchDraw gemalt
	private boolean dimmed = false; // wenn gedimt werden soll --> Farbuverlay
	private boolean scaleChanged = true;
	// hold the maps scale:
	private double pixelsPerMeter;
	private double lastPixelsPerMeter;

	// *******************************************************************************

	public TDMapView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TDMapView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs,defStyle);
		init();
	}

	public TDMapView(Context context, String apiKey) {
		super(context, apiKey);
		init();
	}

	/**
	 * Initialisiert die Karte.
	 */
	private void init() {
		setVisibility(View.VISIBLE);

		controller = getController();
		// The map starts at zoom level 17.
		controller.setZoom(17);
		// kein controller integrieren
		setBuiltInZoomControls(false);
		getZoomButtonsController().setVisible(false);

		setSatellite(false); // standardmaessig keine satellitenbilder

		setTraffic(false);

		setClickable(true);

		//preload map images
		this.preLoad();
		
		// alle vorbereitungen erledigt --> ab jetzt wird gezeichnet
		ready = true;
	}

	// VIEWCONTROL START *****************************************************************
	/** {@inheritDoc} */
	@Override
	public Projection getProjection() {
		return super.getProjection();
	}

	/** {@inheritDoc} */
	@Override
	public int getZoomLevel() {
		return super.getZoomLevel();
	}

	/** {@inheritDoc} */
	@Override
	public void invalidate() {
		super.invalidate();
	}

	/** {@inheritDoc} */
	@Override
	public final void showSatellite() {
		// Shows satellite imagery and removes the dimming; the zoom level stays unchanged.
		this.setSatellite(true);
		dimmed = false;
		this.invalidate();
	}

	/** {@inheritDoc} */
	@Override
	public final void showStreetMap() {
		this.setSatellite(false);
		dimmed = false;
		this.invalidate();
	}

	/** {@inheritDoc} */
	@Override
	public final void showDarkMap() {
		this.setSatellite(false);
		// Dimming takes effect on the next dispatchDraw.
		dimmed = true;
		this.invalidate();
	}

	/** {@inheritDoc} */
	@Override
	public final void hideMap() {
		// Hides the map; showMap shows it again.
		setVisibility(View.INVISIBLE);
	}

	/** {@inheritDoc} */
	@Override
	public final void showMap() {
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * Zoom in.
	 */
	@Override
	public final void zoomIn() {
		this.controller.setZoom(this.getZoomLevel() + 1);
		// Stroke widths follow the level read after the zoom change; scale is updated on the next
		// draw.
		TrackDrivePaints.applyStrokeWidth(this.getZoomLevel());
		this.invalidate();
	}

	/**
	 * Zoom out.
	 */
	@Override
	public final void zoomOut() {
		this.controller.setZoom(this.getZoomLevel() - 1);
		TrackDrivePaints.applyStrokeWidth(this.getZoomLevel());
		this.invalidate();
	}
	
	
	/**
	 * Stellt den Zoom ein.
	 * 
	 * @param newZoomLevel
	 */
	@Override
	public final void setZoom(int newZoomLevel) {
		this.controller.setZoom(newZoomLevel);
		TrackDrivePaints.applyStrokeWidth(newZoomLevel);
		// Unlike zoomIn and zoomOut, the scale is recalculated right away.
		updateScale();
	}


	/**
	 * Zentriert die Karte auf den Punkt, falls vorhanden.
	 */
	@Override
	public final void centerOn(GeoPoint point) {
		if (point != null) {
			this.controller.setCenter(point);
		}
	}

	// VIEWCONTROL END ***************************************************************

	/** {@inheritDoc} */
	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		// Forces a redraw on every touch before the map handles it.
		invalidate();
		return super.onTouchEvent(ev);
	}

	// DRAWING AND ANIMATION OVERRIDES ***********************************************

	@Override
	public void dispatchDraw(final Canvas canvas) {
		// Nothing is drawn, not even child views, until init has finished.
		if (ready) {
			updateScale();
			super.dispatchDraw(canvas);
			if (dimmed) {
				// Painted over the map, which it hides.
				canvas.drawColor(Color.BLACK);
			}
		}
	}


	/**
	 * Gets the distance in meters between the points
	 * 
	 * @param from
	 * @param to
	 * @return the distance in meters
	 */
	public static double distanceMeters(final GeoPoint from, final GeoPoint to) {
		final float[] res = new float[1];
		// E6 values are microdegrees; e.g. 48137000 / 1E6 = 48.137°.
		Location.distanceBetween(from.getLatitudeE6() / 1E6, from.getLongitudeE6() / 1E6, to.getLatitudeE6() / 1E6, to
				.getLongitudeE6() / 1E6, res);
		return res[0];
	}

	// SCALING ****************************************************************************************

	/** {@inheritDoc} */
	@Override
	public final double getScale() {
		return pixelsPerMeter;
	}

	/**
	 * Berechnet den aktuellen pixelsPerMeter-Faktor der map.
	 */
	private void updateScale() {
		final int h = this.getHeight();
		final int w = this.getWidth();
		final Projection proj = this.getProjection();
		// Measured along the horizontal centre line, from the left edge to the right edge.
		final GeoPoint a = proj.fromPixels(0, h / 2);
		final GeoPoint b = proj.fromPixels(w, h / 2);

		final float[] res = new float[1];
		Location.distanceBetween(a.getLatitudeE6() * 1e-6, a.getLongitudeE6() * 1e-6, b.getLatitudeE6() * 1e-6, b
				.getLongitudeE6() * 1e-6, res);

		// Width divided by meters, i.e. pixels per meter; e.g. 480 px over 240 m
		// gives 2.0. With zero width both points coincide and 0/0 gives NaN.
		pixelsPerMeter = (double) w / res[0];

		// A change of more than 1% sets scaleChanged and moves the baseline. Otherwise scaleChanged is
		// cleared, so hasScaleChanged is true only on the update where the scale changed. The baseline
		// starts at 0, so the first positive value counts as a change. NaN fails both tests.
		if (pixelsPerMeter > lastPixelsPerMeter * 1.01 || pixelsPerMeter < lastPixelsPerMeter * 0.99) {
			if (!scaleChanged) {
				scaleChanged = true;
			}
			lastPixelsPerMeter = pixelsPerMeter;
		} else {
			if (scaleChanged) {
				scaleChanged = false;
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public final boolean hasScaleChanged() {
		return scaleChanged;
	}

}
