package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;

import com.valdatia.commons.app.AppState;

public final class SpeedBarGauge extends BarGauge {

	private int maxValue;
	
	public SpeedBarGauge(int screenWidth, int screenHeight, int maxValue) {
		super(screenWidth, screenHeight);
		this.maxValue = maxValue;
	}
	
	@Override
	public final void draw(Canvas canvas){
		super.draw(canvas);
	}
	
	@Override
	public final void setValue(float value){
		// The fill is value divided by maxValue, e.g. 30 of 60 fills half. Text and symbol follow
		// the user's speed unit.
		super.setValueWithLabels(value/maxValue, AppState.preferences.speedFormat.formatValue(value)
				, AppState.preferences.speedFormat.unitSymbol());		
	}
}
