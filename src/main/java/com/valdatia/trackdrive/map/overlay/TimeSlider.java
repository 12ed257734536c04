/*
 * Draws a playback scrubber with the elapsed time to its left and the distance covered to its
 * right. While the bar is not being dragged, the marker follows the recording's position and the
 * route cursor. A press inside the touch area pauses playback and starts a drag. onDrag then moves
 * the marker, and draw shows the time and distance of the data point at that fraction. onRelease
 * seeks the recording to the release position and ends the drag. The constructor also installs a
 * gradient shader on the shared accent paint, which affects every other user of that paint.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.valdatia.commons.units.convert.distance.DistanceUnits;
import com.valdatia.trackdrive.TrackDrivePaints;

public final class TimeSlider extends TouchOverlay {
  // drawing data
  private final Rect barRect;
  private final Rect touchRect;
  private final int markerHalfWidth;
  private final int markerHalfHeight;
  private final float barWidth;
  private final int width;
  private final int timeTextX;
  private final int distanceTextX;
  private final LinearGradient gradient;
  private final int textY;
  
  // internal state
  private float fraction = 0;
  private boolean dragging;
  private float[] cumulativeDistances;
  
  public TimeSlider() {
    width = TrackDrivePaints.screenWidth;
    barRect = new Rect((int) (TrackDrivePaints.screenWidth * 0.2), (int) (TrackDrivePaints.screenHeight * 0.78),(int) (TrackDrivePaints.screenWidth * 0.8), (int) (TrackDrivePaints.screenHeight * 0.83));
    // The touch area has the same width as the bar, but reaches 3% of the screen height above it
    // and 2% below it.
    touchRect = new Rect((int) (TrackDrivePaints.screenWidth * 0.2), (int) (TrackDrivePaints.screenHeight * 0.75),(int) (TrackDrivePaints.screenWidth * 0.8), (int) (TrackDrivePaints.screenHeight * 0.85)); 
    barWidth = barRect.right - barRect.left;
    
    markerHalfWidth = (int) (0.01 * TrackDrivePaints.screenWidth);
    markerHalfHeight = (int) (0.01 * TrackDrivePaints.screenHeight);
    // Text baseline sits three quarters of the way down the bar. Time is placed at the middle of
    // the left margin and distance at the middle of the right margin.
    textY = 3 * (barRect.bottom - barRect.top) / 4 + barRect.top;
    timeTextX = barRect.left / 2;
    distanceTextX = (TrackDrivePaints.screenWidth - barRect.right) / 2 + barRect.right;
    
    // The gradient runs across the bar from left to right, with colour stops at 0, 0.5 and 1 and
    // clamped outside that range.
    gradient = new LinearGradient(barRect.left, barRect.top, barRect.right, barRect.top, new int[] { 0xeeffcc33, 0xffffeeaa, 0xeeffcc33 } , new float[] { 0, 0.5f, 1 } , Shader.TileMode.CLAMP);
    TrackDrivePaints.accentPaint.setShader(gradient);
    
    // pre-calculate cumulative distances
    cumulativeDistances = new float[dataSource.getSize()];
    for (int i = 1; i < cumulativeDistances.length; i++) {
      cumulativeDistances[i] = cumulativeDistances[i - 1] + dataSource.distances[i];
    }
  }

	public final void draw(Canvas canvas) {
	  int index;
	  long time;
	  float distance;
	  if(dragging) {
	    // get time from data source
	    index = (int) (fraction * (dataSource.getSize()-1));
	    time = (dataSource.timestamps[index] - dataSource.timestamps[0]) / 1000;
	    distance = cumulativeDistances[index];
	  } else {
	    // if not dragging
	    fraction = (float) dataSource.recordingSource.getPosition() / (float) dataSource.recordingSource.getDuration();
	    time = dataSource.recordingSource.getPosition() / 1000;
	    distance = cumulativeDistances[routeA.getIndex()];
	  }
	  
	  // draw slider background
	  canvas.drawRect(0, barRect.top, width, barRect.bottom, TrackDrivePaints.blackFillPaint);
	  
	  // draw bar and marker
    canvas.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, TrackDrivePaints.accentPaint);
    canvas.drawRect(markerX() - markerHalfWidth, barRect.top - markerHalfHeight,
                    markerX() + markerHalfWidth, barRect.bottom + markerHalfHeight, TrackDrivePaints.blackStrokePaint);
    
    // draw time and distance
    long hours,minutes,seconds;
    String timeString = "";
    // Examples: 3725 s gives "1h 2min" with the seconds dropped, 125 s gives "2min 5s", and 42 s
    // gives "42s".
    hours = time / 3600;
    if(hours > 0) {
      timeString += (Long.toString(hours) + "h ");
      minutes = (time % 3600) / 60;
      timeString += (Long.toString(minutes) + "min");
    } else {
      minutes = time /60;
      if(minutes > 0) {
        timeString += (Long.toString(minutes) + "min ");
        seconds = time % 60;
        timeString += (Long.toString(seconds) + "s");        
      } else {
        seconds = time;
        timeString += (Long.toString(seconds) + "s");  
      }
    }     
    canvas.drawText(timeString, timeTextX, textY, TrackDrivePaints.smallWhiteTextPaint);
    canvas.drawText(DistanceUnits.formatValue(distance) + " " + DistanceUnits.getUnit(distance), distanceTextX, textY, TrackDrivePaints.smallWhiteTextPaint);

  }

	private int markerX() {
	  // The marker x is the bar's left edge plus that fraction of its width; fraction 0.25 on a
	  // 600-pixel bar starting at 200 gives 350.
	  return (int) (barWidth * fraction) + barRect.left;
	}

  @Override
  public final boolean onPress(int x, int y) {
    if (touchRect.contains(x, y)) {
      dragging = true;
      // Playback is paused as soon as a drag starts, so the position no longer moves while the
      // user scrubs.
      dataSource.recordingSource.pausePlayback();
      return true;
    }
    return false;
  }

  @Override
  public final void onDrag(int x, int y) {
    if (dragging) {
      // drag mode
      fraction = (x - barRect.left) / (barWidth);
      if (fraction < 0) {
        fraction = 0;
      }
      if (fraction > 1) {
        fraction = 1;
      }      
    }
  }
  
  @Override
  public final boolean onRelease(int x, int y) {
    if (dragging) {
      // hand the released position to the recording source
      dataSource.recordingSource.seekToFraction(Math.min(Math.max(0, (x - barRect.left) / (barWidth)), 1));
      dragging = false;
      return true;
    }
    return false;
  }
}
