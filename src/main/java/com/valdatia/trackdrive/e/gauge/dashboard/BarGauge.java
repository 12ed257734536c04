/*
 * Draws a horizontal bar gauge: a shadowed box with a row of thin segments along its lower part,
 * the leading share lit orange and the rest grey, with a value label and a unit beside it.
 * Subclasses turn a raw reading into a fill fraction and two strings and pass them to
 * setValueWithLabels. draw then reads that stored state, so setValueWithLabels must run before the
 * first draw.
 */
package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

public class BarGauge extends GaugeStyle {

	
	/**
	 * Both rects hold the same coordinates but are separate objects, so changing the rect returned
	 * by getBounds does not move the drawn bar.
	 */
	private final Rect barRect, bounds;
	private final Paint labelPaint, unitPaint, emptyPaint, filledPaint;
	private final int textSpace;
	
	Rect[] segments;
	int segmentCount;

	private float fraction;
	private String label, unit;

	public BarGauge(int screenWidth, int screenHeight) {
		super(screenWidth, screenHeight);
		barRect = new Rect(0, valueY, (int) (centerX - width * 0.21f), labelY);
		bounds = new Rect(0, valueY, (int) (centerX - width * 0.21f), labelY);
		textSpace = barRect.right - barRect.left - margin;

		labelPaint = new Paint(textPaint);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		unitPaint = new Paint(tinyTextPaint);
		unitPaint.setTextAlign(Paint.Align.RIGHT);
		int w = (int)(width*0.005f);
		int px = (int)(width*0.0025f);
		int y1 = barRect.centerY()+barRect.height()/10;
		int y2 = barRect.bottom-barRect.height()/10;
		// Segments are w wide with px gaps and cover about 27% of the width. Width 1000 gives w=5,
		// px=2 and 270/7 = 38 segments.
		segmentCount = (int)(width*0.27f)/(w+px);
		segments = new Rect[segmentCount];
		for(int i=0; i<segmentCount; i++){
			segments[i] = new Rect(
					(int)(width*0.01f)+(w+px)*i, 
					y1, 
					(int)(width*0.01f)+(w+px)*i+w, 
					y2);
		}
		
		filledPaint = new Paint();
		filledPaint.setStyle(Paint.Style.FILL);
		filledPaint.setShader(new LinearGradient(0,y1,0,y2,0xFFF7A520,0xFFA76500,Shader.TileMode.CLAMP));
		emptyPaint = new Paint();
		emptyPaint.setStyle(Paint.Style.FILL);
		emptyPaint.setShader(new LinearGradient(0,y1,0,y2,0xFFC0C0C0,0xFF707070,Shader.TileMode.CLAMP));
	}

	public final Rect getBounds(){
		return bounds;
	}
	
	@Override
	public void draw(Canvas canvas) {
		canvas.drawRect(barRect, this.shadowPaint);
		// The cast truncates, so 0.5 of 38 segments lights 19, and a negative fraction lights
		// none.
		int filled = (int)(fraction*segmentCount);

		for(int i=0; i<segmentCount; i++){
			if(i<filled){
				canvas.drawRect(segments[i], filledPaint);
			} else{
				canvas.drawRect(segments[i], emptyPaint);
			}
		}

		canvas.drawText(label, textSpace*0.5f, barRect.centerY(), labelPaint);
		canvas.drawText(unit, textSpace*0.5f-margin-margin, barRect.centerY(), unitPaint);
	}

	@Override
	public void setValue(float chargingPercentage) {
	}

	public final void setValueWithLabels(float fraction, String label,
			String unit) {
		this.fraction = fraction;
		if (this.fraction > 1) {
			this.fraction = 1;
		}
		this.label = label;
		this.unit = unit;
	}
}
