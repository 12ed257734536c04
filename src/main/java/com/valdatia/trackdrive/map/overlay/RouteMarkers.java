/*
 * Draws a start flag at the first track point and, for archived data, a goal flag at the last one.
 * Each point goes through the map projection to screen pixels, and a flag is drawn only if its
 * anchor lies in an enlarged screen rectangle.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.maps.Projection;
import com.valdatia.trackdrive.TrackDrivePaints;

public final class RouteMarkers extends MapOverlay {

  private final Rect viewBounds;
  
  public RouteMarkers() {
    // The bitmap is drawn with its bottom edge at the point and starts 5% of its width to the left
    // of it. Because of that, the rectangle reaches one flag width past the left edge and one flag
    // height below the bottom. A point in that margin still shows part of its flag. A point above
    // the top edge would put the whole bitmap off screen.
    viewBounds = new Rect(0 - TrackDrivePaints.goalFlagBitmap.getWidth(), 0, screenWidth + TrackDrivePaints.goalFlagBitmap.getWidth(), screenHeight + TrackDrivePaints.startFlagBitmap.getHeight());
  }
	public final void draw(Canvas canvas) {
    // index of the last data point
	  int last = dataSource.getSize() - 1;
    // An empty track gives last = -1 and draws nothing. A single-point track puts both flags on
    // the same point.
    if (last >= 0) {
      // reused for both markers
      Point mapPoint = new Point();
      Projection proj = mapView.getProjection();

      // Startpunkt einzeichnen
      proj.toPixels(dataSource.points[0], mapPoint);
      // only draw items in "viewBounds"
      if (viewBounds.contains(mapPoint.x, mapPoint.y)) {
        canvas.drawBitmap(TrackDrivePaints.startFlagBitmap, mapPoint.x - TrackDrivePaints.startFlagBitmap.getWidth() * 0.05f, mapPoint.y - TrackDrivePaints.startFlagBitmap.getHeight(), null);
      }
      // Zielpunkt einzeichnen
      if (dataSource.archived) {
        proj.toPixels(dataSource.points[last], mapPoint);
        // only draw items in "viewBounds"
        if (viewBounds.contains(mapPoint.x, mapPoint.y)) {
          canvas.drawBitmap(TrackDrivePaints.goalFlagBitmap, (float) (mapPoint.x - TrackDrivePaints.goalFlagBitmap.getWidth() * 0.05), mapPoint.y - TrackDrivePaints.goalFlagBitmap.getHeight(), null);
        }
      }
    }
	}
}
