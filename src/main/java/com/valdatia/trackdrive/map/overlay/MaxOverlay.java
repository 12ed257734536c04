/*
 * Dims the whole screen, draws a background band over its middle half, and shows a large
 * right-aligned value and a smaller left-aligned value meeting at leftX, with a label centred
 * below them. setValues stores the three strings and recomputes leftX so the value pair is centred
 * on screen.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.drawable.Drawable;

import com.valdatia.trackdrive.DrawableResources;

public final class MaxOverlay extends MapOverlay
{
  private Paint backgroundPaint = new Paint();
  private final Drawable background;
  
  private Paint bigPaint;
  private Paint smallPaint;
  private Paint labelPaint;
  
  private String leftValue = "";
  private String rightValue = "";
  private String centerValue = "";
  
  private int leftX;
  
  /**
   * Half the gap between the two values: 0.5% of screen width on each side of leftX.
   */
  private final float halfGap;
  private final int centerX;
  private final int baselineY;
  private final int labelY;
  
  public MaxOverlay()
  {
    backgroundPaint.setColor(Color.BLACK);
    // Alpha 221 of 255 gives a partly transparent black fill.
    backgroundPaint.setAlpha(255-34);
    
    bigPaint = new Paint();
    bigPaint.setFakeBoldText(true);
    bigPaint.setAntiAlias(true);
    bigPaint.setColor(Color.WHITE);
    // Text sizes scale with screen height: 19%, 10% and 7% for the main value, the secondary value
    // and the label.
    bigPaint.setTextSize(.19f * screenHeight);
    bigPaint.setTextAlign(Align.RIGHT);
    
    smallPaint = new Paint(bigPaint);
    smallPaint.setTextSize(.10f * screenHeight);
    smallPaint.setTextAlign(Align.LEFT);
    
    labelPaint = new Paint(bigPaint);
    labelPaint.setTextSize(.07f * screenHeight);
    labelPaint.setTextAlign(Align.CENTER);
    
    leftX = screenWidth/2;
    centerX = screenWidth/2;        
    baselineY = (int) (.49f * screenHeight);
    labelY = (int) (.58f * screenHeight);    
    halfGap = .005f * screenWidth;    
    
    background = activity.getResources().getDrawable(
        DrawableResources.max_overlay);
    
    background.setBounds(0, (int) (.25f * screenHeight), screenWidth, 
        (int) (.75f * screenHeight));
  }

  @Override
  public final void draw(Canvas canvas)
  {      
    canvas.drawPaint(backgroundPaint);
    background.draw(canvas);
    
    canvas.drawText(leftValue, leftX - halfGap, baselineY, bigPaint);
    canvas.drawText(rightValue, leftX + halfGap, baselineY, smallPaint);
    
    canvas.drawText(centerValue, centerX, labelY, labelPaint);
  }

  public final void setValues(String _leftValue, String _rightValue, String _centerValue)
  {
    leftValue = _leftValue;
    rightValue = _rightValue;
    centerValue = _centerValue;  
    
    final float leftValueWidth = bigPaint.measureText(leftValue);
    final float rightValueWidth = smallPaint.measureText(rightValue);    
    final float combinedWidth = leftValueWidth + rightValueWidth;
    
    // centre the combined value pair horizontally
    if(leftValueWidth > (combinedWidth/2))
    {
      // Both branches set leftX to screenWidth/2 + (L − R)/2 for widths L and R; with an 800 px
      // screen, L = 300 and R = 100 give 500, so the pair spans 200–600 and centres at 400.
      leftX = (int) (leftValueWidth - combinedWidth/2 + screenWidth/2);
    }
    else
    {
      leftX = (int) (screenWidth/2 - (rightValueWidth - combinedWidth/2));
    }    
  }
}
