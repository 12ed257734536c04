/*
 * Draws the track's heading path twice, first with blackLinePaint and then with redStrokePaint on
 * top. It then draws the position arrow bitmap centred on the heading point and rotated from the
 * track's heading. Nothing is drawn when headingPath returns null.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.Projection;
import com.valdatia.trackdrive.TrackDrivePaints;

public final class HeadingArrowOverlay extends MapOverlay
{
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
  @Override
  public final void draw(Canvas canvas)
  {
    final Projection projection = mapView.getProjection();
    
    final Path path = dataSource.trackPath.headingPath(projection);

    if(path != null)
    {
      canvas.drawPath(path, TrackDrivePaints.blackLinePaint);    
      canvas.drawPath(path, TrackDrivePaints.redStrokePaint);

      final Point position = dataSource.trackPath.headingPoint(projection);
      
      final int x = position.x;
      final int y = position.y;
      final float heading = dataSource.trackPath.heading() + 180;     
        
      // Saving and restoring keeps the rotation from affecting anything drawn on the canvas
      // afterwards.
      canvas.save();
      
      canvas.rotate(heading+180, x, y);
      canvas.drawBitmap(TrackDrivePaints.positionArrowBitmap, 
          x - TrackDrivePaints.positionArrowBitmap.getWidth() / (float)2,
          y - TrackDrivePaints.positionArrowBitmap.getHeight() / (float)2,
          paint);
      
      canvas.restore();
    }
  }
}
