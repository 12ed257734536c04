/*
 * Draws three stacked buttons on the left edge: zoom in, map layer and zoom out. It acts on them
 * through a press, drag and release sequence. onPress records which button was hit, onDrag drops
 * that button once the finger leaves it, and onRelease performs its action. Zooming works only in
 * online mode; otherwise a toast is shown. The layer button cycles satellite, dark and street
 * maps, and its label names the layer the next press will show.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.control.Refreshable;

public final class ZoomControls extends TouchOverlay {
  // resource handles
  private Drawable zoomInDrawable;
  private Drawable zoomOutDrawable;
  private Drawable layerDrawable;
  private Rect zoomInRect;
  private Rect layerRect;
  private Rect zoomOutRect;
  private Paint labelPaint;
  private float labelOffset;

  private Rect pressedButton;
  private int layerMode = 0;
  private Refreshable refreshable;
  private String modeLabel;
  
  public ZoomControls(Refreshable labelRefreshRequestee) {
    refreshable = labelRefreshRequestee;

    // The starting label matches layerMode 0, whose next press switches to satellite.
    modeLabel = trackDrive.getString(StringResources.map_bezeichnung_sat);

    // resource lookup
    int width = TrackDrivePaints.screenWidth;
    int height = TrackDrivePaints.screenHeight;
    // The same resource is loaded three times so that each button has a Drawable with its own
    // bounds.
    zoomInDrawable = trackDrive.getResources().getDrawable(DrawableResources.button_zoom);
    layerDrawable = trackDrive.getResources().getDrawable(DrawableResources.button_zoom);
    zoomOutDrawable =  trackDrive.getResources().getDrawable(DrawableResources.button_zoom);

    // All three buttons span 0.5% to 12% of the width. Each is 16.5% of the height tall, with gaps
    // of 1%: 19.5–36%, 37–53.5% and 54.5–71%.
    zoomInRect = new Rect((int) (width * 0.005), (int) (height * 0.195f),  (int) (width * 0.12), (int) (height * 0.36));
    layerRect = new Rect((int) (width * 0.005), (int) (height * 0.37),  (int) (width * 0.12), (int) (height * 0.535));
    zoomOutRect = new Rect((int) (width * 0.005), (int) (height * 0.545),  (int) (width * 0.12), (int) (height * 0.71));
    
    zoomInDrawable.setBounds(zoomInRect);
    layerDrawable.setBounds(layerRect);
    zoomOutDrawable.setBounds(zoomOutRect);

    // other stuff needed for drawing
    labelPaint = new Paint();
    labelPaint.setColor(Color.WHITE);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setAntiAlias(true);
    // A third of the large text size is used to move the text baseline below each button's centre;
    // "+" and "-" are moved 1.5 times as far.
    labelOffset = TrackDrivePaints.largeTextPaint.getTextSize() * 0.33f;
  }

	public final void draw(Canvas canvas) {
	  zoomInDrawable.draw(canvas);
	  // One paint draws all three labels, so its text size has to be set again before each
	  // drawText.
	  labelPaint.setTextSize(zoomInTextSize);
	  canvas.drawText("+", zoomInRect.centerX(), zoomInRect.centerY() + 1.5f * labelOffset, labelPaint);
	  layerDrawable.draw(canvas);
	  labelPaint.setTextSize(labelTextSize);
	  canvas.drawText(modeLabel, layerRect.centerX(), layerRect.centerY() + labelOffset, labelPaint);
	  zoomOutDrawable.draw(canvas);
    labelPaint.setTextSize(zoomOutTextSize);
	  canvas.drawText("-", zoomOutRect.centerX(), zoomOutRect.centerY() + 1.5f * labelOffset, labelPaint);
	}

	@Override
	public final boolean onPress(int x, int y) {	  
	  // The rectangles do not overlap, so at most one button matches; a touch outside all three
	  // returns false and leaves pressedButton as it was.
	  if(zoomInRect.contains(x, y)) {
	    pressedButton = zoomInRect;
	    return true;
	  } else if (layerRect.contains(x, y)) {
	    pressedButton = layerRect;
	    return true;
	  } else if (zoomOutRect.contains(x, y)) {
	    pressedButton = zoomOutRect;
	    return true;
	  }
	  return false;
	}
	
	@Override
	public final void onDrag(int x, int y) {
	  // if you are not touching the button reset pressedButton
	  if(pressedButton != null && ! pressedButton.contains(x,y) ) {
	    pressedButton = null;
	  }
	}
	
	@Override
	public final boolean onRelease(int x, int y) {
	  if(pressedButton != null) {

	    // The button is identified by reference to its rectangle object, not by comparing
	    // coordinates.
	    if(pressedButton == zoomInRect) {
	      if(!TrackDrive.settings.isOnline()) {
	          // man ist nicht im Online-Modus gestartet
	          ToastHelper.showShortToast(trackDrive, trackDrive.getString(StringResources.TD_no_zoom_ohne_internet));
	      } else {
	        // prepareMapChange is called before the zoom takes place, and refreshable.update() is
	        // called after it so that the labels are redrawn.
	        TrackDrive.settings.prepareMapChange();
	        mapView.zoomIn();
	        // Neuzeichnen anstoßen
	        refreshable.update();
	      }
	    } else if(pressedButton == layerRect) {
        // Each case sets the layer and changes the label to name the next layer in the cycle. For
        // example, in mode 0 the satellite view is shown, the label switches to the dark-map text
        // and the mode becomes 1.
        switch(layerMode) {
          case 0:
            mapView.showSatellite();
            modeLabel = trackDrive.getString(StringResources.map_bezeichnung_black);
            layerMode = 1;
          break;
          case 1:
            mapView.showDarkMap();
            layerMode = 2;
            modeLabel = trackDrive.getString(StringResources.map_bezeichnung_karte);
          break;
          case 2:
            mapView.showStreetMap();
            layerMode = 0;
            modeLabel = trackDrive.getString(StringResources.map_bezeichnung_sat);
          break;
        }
	    } else if(pressedButton == zoomOutRect) {
        if(!TrackDrive.settings.isOnline()) {
          // man ist nicht im Online-Modus gestartet
          ToastHelper.showShortToast(trackDrive, trackDrive.getString(StringResources.TD_no_zoom_ohne_internet));
        } else {
          TrackDrive.settings.prepareMapChange();
          mapView.zoomOut();
          // Neuzeichnen anstoßen
          refreshable.update();
        }
      }
	    // A release returns true whenever a button was still pressed, including when an offline
	    // zoom shows only the toast.
	    return true;
	  }
    return false;
	}
}
