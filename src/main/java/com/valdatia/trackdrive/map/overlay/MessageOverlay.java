/*
 * Shows one fixed message centred on screen, over a partly transparent black fill and a background
 * band that covers the middle third of the screen height.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.drawable.Drawable;

import com.valdatia.trackdrive.DrawableResources;

public final class MessageOverlay extends MapOverlay
{
  Paint backgroundPaint;
  Drawable background;
  
  Paint textPaint;

  int x;
  int y;
  
  String message;  
  
  public MessageOverlay(String _message)
  {   
    backgroundPaint = new Paint();
    backgroundPaint.setColor(Color.BLACK);
    // 221 of 255, the same dimming MaxOverlay applies.
    backgroundPaint.setAlpha(221);
    
    textPaint = new Paint();
    textPaint.setTextSize(.07f * screenHeight);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Align.CENTER);
    textPaint.setColor(Color.WHITE);
    
    x = screenWidth / 2;
    // This is the text baseline, so with centred alignment the message sits just above the middle
    // of the screen.
    y = screenHeight / 2;
    
    message = _message;
    
    background = activity.getResources().getDrawable(
        DrawableResources.max_overlay);
    
    background.setBounds(0, (int) (.33f * screenHeight), screenWidth, 
        (int) (.66f * screenHeight));
  }

  @Override
  public final void draw(Canvas canvas)
  {
    canvas.drawPaint(backgroundPaint);
    background.draw(canvas);
    
    canvas.drawText(message, x, y, textPaint);    
  }
}
