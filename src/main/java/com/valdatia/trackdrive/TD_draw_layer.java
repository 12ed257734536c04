package com.valdatia.trackdrive;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.state.BaseState;

/**
 * Liegt oberhalb des MapView. Leitet Touch-Events entweder an die MapView weiter, falls zurzeit kein anderer Listener
 * aktiv ist, oder an die aktuelle Bedienoberflaeche <code>activeMode</code>, die hier auch gezeichnet wird.
 */
public class TD_draw_layer extends View {

	private BaseState activeMode = null;
	private MapViewControl mapView = null;

	// constructor ......................................................................

	public TD_draw_layer(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TD_draw_layer(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is ignored.
		super(context, attrs);
	}

	public void setMapView(MapViewControl mapView) {
		this.mapView = mapView;
	}

	public void setActiveMode(BaseState mode) {
		activeMode = mode;
	}

	// draw ....................................................................................

	/** {@inheritDoc} */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (activeMode != null) {
			activeMode.drawWidgets(canvas);
		}
	}

	// input listeners ..........................................................................

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		final boolean handled;

		if (activeMode == null) {
			// setMapView must be called before the first touch, since mapView starts null.
			handled = mapView.onTouchEvent(ev);
		} else {
			// The active mode gets the event first; if it does not handle it, the map gets it.
			// Both paths redraw so the widgets reflect the touch.
			if (activeMode.onTouch(ev)) {
				invalidate();
				handled = true;
			} else {
				invalidate();
				handled = mapView.onTouchEvent(ev);
			}
		}

		return handled;
	}

}
