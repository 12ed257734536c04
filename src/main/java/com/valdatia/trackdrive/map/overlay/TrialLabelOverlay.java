/*
 * Draws a caller-supplied text near the left edge, at 2% of width and 15% of height, in the
 * analysis value paint.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;

public final class TrialLabelOverlay extends MapOverlay
{  
  private final String text;
  private float y;
  private float x;

  public TrialLabelOverlay(String _text)
  {      
    text = _text;    
    y = .15f * screenHeight;
    x = .02f * screenWidth;
  }
  
  @Override
  public final void draw(Canvas canvas)
  {
    // Shown only while offline, below the title at 0.08 height.
    if(!TrackDrive.settings.isOnline())
    {
      canvas.drawText(text, x, y, TrackDrivePaints.analysisValuePaint);
    }
  }
}
