/*
 * Draws a crosshair centred on the track cursor's pixel position and moves the cursor to the track
 * point nearest each drag position.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Point;

import com.valdatia.trackdrive.TrackDrivePaints;

public final class MarkerOverlay extends TouchOverlay
{
  com.valdatia.trackdrive.track.TrackCursor marker;
  
  private boolean dragging = false;
  private int lastX;
  private int lastY;
  
  public MarkerOverlay(com.valdatia.trackdrive.track.TrackCursor _marker)
  {
    marker = _marker;    
  }

  @Override
  public final void draw(Canvas canvas)
  {
    final Point markerPosition = marker.getPixelPoint();
    
    canvas.drawBitmap(TrackDrivePaints.crosshairBitmap, markerPosition.x
        - TrackDrivePaints.crosshairBitmap.getWidth() / (float)2, markerPosition.y
        - TrackDrivePaints.crosshairBitmap.getHeight() / (float)2, null);
  }

  @Override
  public final boolean onPress(int x, int y)
  {
    boolean touchConsumed = false;
    
    if(marker.isNear(x, y))
    {
      touchConsumed = true;
      dragging = true;
      lastX = x;
      lastY = y;
    }
    
    return touchConsumed;
  }

  @Override
  public final void onDrag(int x, int y)
  {
    if(dragging)
    {
      // Manhattan distance from the press point; a press at (100,100) dragged to (115,110) moves
      // 25 px, which exceeds the 20 px limit and clears dragging.
      final int distance = Math.abs(x - lastX) + Math.abs(y - lastY);
      final int minimumToUnpress = 20;
      
      if(distance > minimumToUnpress)
      {
        dragging = false;
      }
    }
    
    marker.selectNearestPoint(x, y);
  }

  @Override
  public final boolean onRelease(int x, int y)
  {
    // True only when the press began near the marker and the finger never moved more than 20 px
    // from that spot.
    return dragging;
  }
}
