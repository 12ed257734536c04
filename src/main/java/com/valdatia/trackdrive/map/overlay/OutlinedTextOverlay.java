/*
 * Draws a fixed text near the top-left corner twice at the same spot, with the outline paint first
 * and the title paint over it.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrivePaints;

public final class OutlinedTextOverlay extends MapOverlay
{
  private String text;  
  
  private float y;
  private float x;

  public OutlinedTextOverlay(String _text)
  {
    text = _text;    
    y = .08f * screenHeight;
    x = .02f * screenWidth;    
  }
  
  @Override
  public final void draw(Canvas canvas)
  {
    canvas.drawText(text, x, y, TrackDrivePaints.analysisOutlinePaint);
    canvas.drawText(text, x, y, TrackDrivePaints.analysisTitlePaint);
  }
}
