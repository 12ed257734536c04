/*
 * Draws a fixed REC label near the top-right, at 88% of width and 8% of height, with the outline
 * paint first and the title paint over it.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrivePaints;

public final class RecordingLabelOverlay extends MapOverlay
{  
  private float y;
  private float x;

  public RecordingLabelOverlay()
  {      
    y = .08f * screenHeight;    
    x = .88f * screenWidth;    
  }
  
  @Override
  public final void draw(Canvas canvas)
  {
    canvas.drawText("\u25cf REC", x, y, TrackDrivePaints.recOutlinePaint);
    canvas.drawText("\u25cf REC", x, y, TrackDrivePaints.recTitlePaint);
  }
}
