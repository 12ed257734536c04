package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;

import com.valdatia.commons.app.AppState;

public final class TorqueBarGauge extends BarGauge {

	private int maxValue;
	
	public TorqueBarGauge(int screenWidth, int screenHeight, int maxValue) {
		super(screenWidth, screenHeight);
		this.maxValue = maxValue;
	}

	@Override
	public final void draw(Canvas canvas){
		super.draw(canvas);
	}
	
	@Override
	public final void setValue(float value){
		// The fill is value divided by maxValue, e.g. 120 of 240 fills half. Text and unit follow
		// the user's torque unit.
		super.setValueWithLabels(value/maxValue, AppState.preferences.torqueFormat.format(value), 
				AppState.preferences.torqueFormat.unitName());		
	}
}
