/*
 * Fills against a fixed 8000 maximum, so 4000 fills half, and labels the reading truncated to an
 * integer with "U/min".
 */
package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;

public final class RpmBarGauge extends BarGauge {
	
	private int maxRpm;
	public RpmBarGauge(int screenWidth, int screenHeight) {
		super(screenWidth, screenHeight);
		maxRpm = 8000;
	}

	@Override
	public final void draw(Canvas canvas){
		super.draw(canvas);
	}
	
	@Override
	public final void setValue(float value){
		super.setValueWithLabels(value/maxRpm, Integer.toString((int)value),"U/min");		
	}
}
