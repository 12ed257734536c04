/*
 * Defines four rectangular touch zones around the screen centre and records a picture of
 * tdOffsetButtonBitmap in four orientations once. A release that ends in the zone where the press
 * began shifts the track data's coordinates by a fixed step. onPress picks the zone, onDrag
 * forgets it once the finger leaves it, and onRelease applies the shift.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;

import com.valdatia.trackdrive.TrackDrivePaints;

/**
 * provides the functionality to shift track segments by the offset button
 */
public final class DPadOverlay extends TouchOverlay
{  
  private Rect pressedArea;
  
  private Rect leftArea;
  private Rect topArea;
  private Rect rightArea;
  private Rect bottomArea;
  
  private Picture arrowsPicture;
  
  public DPadOverlay()
  {    
    // Zones sit on a grid of tenths of the screen; on an 800×480 screen the left zone spans x
    // 160–240 and y 96–384, and the top zone spans x 240–560 and y 0–96.
    final int X_UNIT = (int) (.10 * screenWidth);
    final int Y_UNIT = (int) (.10 * screenHeight);
   
    leftArea = new Rect(X_UNIT * 2, Y_UNIT * 2, X_UNIT * 3, Y_UNIT * 8);
    rightArea = new Rect(X_UNIT * 7, Y_UNIT * 2, X_UNIT * 8, Y_UNIT * 8);
    topArea = new Rect(X_UNIT * 3, 0, X_UNIT * 7, Y_UNIT * 2);
    bottomArea = new Rect(X_UNIT * 3, Y_UNIT * 8, X_UNIT * 7, Y_UNIT * 10);       
    
    final int centerX = screenWidth / 2;
    final int centerY = screenHeight / 2;
    
    arrowsPicture = new Picture();
    final Canvas canvas = arrowsPicture.beginRecording(TrackDrivePaints.screenWidth,
        screenHeight);
    
    canvas.save();
    
    // The bitmap is centred horizontally on the bottom edge; each 90-degree rotation about the
    // screen centre places another copy, so one drawing position yields all four arrows.
    final int x = (int) ((screenWidth - TrackDrivePaints.tdOffsetButtonBitmap
        .getWidth()) / (float) 2);
    final int y = screenHeight - TrackDrivePaints.tdOffsetButtonBitmap.getHeight();
    
    canvas.drawBitmap(TrackDrivePaints.tdOffsetButtonBitmap, x, y, null);
    canvas.rotate(90, centerX, centerY);
    canvas.drawBitmap(TrackDrivePaints.tdOffsetButtonBitmap, x, y, null);
    canvas.rotate(90, centerX, centerY);
    canvas.drawBitmap(TrackDrivePaints.tdOffsetButtonBitmap, x, y, null);
    canvas.rotate(90, centerX, centerY);
    canvas.drawBitmap(TrackDrivePaints.tdOffsetButtonBitmap, x, y, null);
    
    canvas.restore();
    
    arrowsPicture.endRecording();
  }

  @Override
  public final void draw(Canvas canvas)
  {
    canvas.drawPicture(arrowsPicture);
  }

  @Override
  public final boolean onPress(int x, int y)
  {
    boolean consumed = true;
    
    if(leftArea.contains(x,y))
    {
      pressedArea = leftArea;
    }
    else if(topArea.contains(x,y))
    {
      pressedArea = topArea;
    }
    else if(rightArea.contains(x,y))
    {
      pressedArea = rightArea;
    }
    else if(bottomArea.contains(x,y))
    {
      pressedArea = bottomArea;
    }
    else
    {
      consumed = false;
    }
    
    return consumed;
  }

  @Override
  public final void onDrag(int x, int y)
  {
    if(pressedArea != null && !pressedArea.contains(x, y))
    {
      pressedArea = null;
    }
  }

  /**
   * Upon a valid release it shifts the location in the TrackData
   */
  @Override
  public final boolean onRelease(int x, int y)
  {
    boolean consumed = true;
    
    if(pressedArea != null)
    {
      // Zones are compared by identity, so pressedArea must hold one of the four field references;
      // left and right pass -10 and +10 as the second argument, top and bottom pass +10 and -10 as
      // the first.
      if(pressedArea == leftArea)
      {
        dataSource.shiftCoordinates(0, -10);   
      }
      else if(pressedArea == topArea)
      {
        dataSource.shiftCoordinates(10, 0);   
      }
      else if(pressedArea == rightArea)
      {      
        dataSource.shiftCoordinates(0, 10);        
      }
      else if(pressedArea == bottomArea)
      {
        dataSource.shiftCoordinates(-10, 0);        
      }
      else
      {
        consumed = false;
      }
    }
    else
    {
      consumed = false;
    }
    
    return consumed;
  }
}
