/*
 * Draws a marker for each filtered event whose projected position lies in the visible area. Below
 * zoom 17 only the small marker bitmap is drawn; from zoom 17 up, the large marker is drawn with
 * the event's label and value text above it.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.maps.Projection;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.event.Event;

public final class PoiOverlay extends MapOverlay
{ 
  @Override
  public final void draw(Canvas canvas)
  {
    final int eventCount = dataSource.overlay.filteredEvents.size();
    final Projection projection = mapView.getProjection();
       
    final Point point = new Point();
    
    // Walking the list backwards draws index 0 last, so earlier events end up on top where markers
    // overlap.
    for (int i = eventCount - 1; i >= 0; i--)
    {
      final Event event = dataSource.overlay.filteredEvents
          .get(i);
      
      projection.toPixels(event.getLocation(), point);
      
      
      if(mapView.getZoomLevel() < 17)
      {
        if(isOnScreen(point))
        {
          // Markers are anchored by their bottom centre on the event's location.
          canvas.drawBitmap(TrackDrivePaints.smallMaxMarkerBitmap, 
              point.x - TrackDrivePaints.smallMaxMarkerBitmap.getWidth() / (float)2,
              point.y - TrackDrivePaints.smallMaxMarkerBitmap.getHeight(),
              null);          
        }
      }
      else
      {
        if(isOnScreen(point))
        {
          canvas.drawBitmap(TrackDrivePaints.maxMarkerBitmap, 
              point.x - TrackDrivePaints.maxMarkerBitmap.getWidth() / (float)2,
              point.y - TrackDrivePaints.maxMarkerBitmap.getHeight(),
              null);
          
          // Label and value sit within the large marker's height, at 75% and 55% of it above the
          // point.
          canvas.drawText(event.getLabel(), point.x, point.y
              - (float)(TrackDrivePaints.maxMarkerBitmap.getHeight()*.75),
              TrackDrivePaints.whiteSmallValuePaint);
          canvas.drawText(event.getValueText(), point.x, point.y
              - (float)(TrackDrivePaints.maxMarkerBitmap.getHeight()*.55),
              TrackDrivePaints.whiteValuePaint);
        }
      }
    }
  }
  
  private static boolean isOnScreen(Point _point)
  {
    // The right bound is 88% of screen width, so points in the rightmost strip are skipped.
    return _point.x >= 0 && _point.x <= (TrackDrivePaints.screenWidth * .88) && _point.y >= 0
        && _point.y <= TrackDrivePaints.screenHeight;
  }
}
