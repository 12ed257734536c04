package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;

import com.valdatia.commons.app.AppState;

public final class PowerBarGauge extends BarGauge {

	private int maxValue;
	
	public PowerBarGauge(int screenWidth, int screenHeight, int maxValue) {
		super(screenWidth, screenHeight);
		this.maxValue = maxValue;
	}
	
	@Override
	public final void draw(Canvas canvas){
		super.draw(canvas);
	}
	
	@Override
	public final void setValue(float value){
		// The fill is value divided by maxValue, e.g. 150 of 300 fills half. Text and unit follow
		// the user's power unit.
		super.setValueWithLabels(value/maxValue, AppState.preferences.powerFormat.format(value),
				AppState.preferences.powerFormat.unitName());		
	}
}
