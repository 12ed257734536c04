/*
 * Turns accelerometer readings into smoothed, calibrated tilt values and pushes them to registered
 * TiltListener objects. onCreate loads two calibration offsets from the default shared preferences
 * and subscribes to their changes. The sensor is registered when the first listener is added and
 * released when the last is removed or the service is destroyed. Each reading is clamped, reduced
 * to two axes, averaged over the last 21 samples, offset by calibration and passed to the
 * listeners in list order.
 */
package com.valdatia.gservice;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

public class GService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener{
	
	private static GService					instance;
	private Display							display;
	/**
	 * Set once in onCreate from the display rotation; later rotation changes never update it, so
	 * the axis choice stays fixed.
	 */
	private boolean							portrait;
	private ArrayList<TiltListener>			listeners;
	private SensorManager					sensorManager;
	private boolean							registered;
	/**
	 * Added to the smoothed Y and X values before dispatch; kept current by
	 * onSharedPreferenceChanged.
	 */
	public double							calibLangs	= 0;
	public double							calibQuer	= 0;
	
	//Filter
		private final int bufferSize = 100;
		/**
		 * The ring buffers start zero-filled, so the first 20 averages include zeros: a first
		 * sample of 9.8 gives 9.8/21, about 0.47.
		 */
		private final float[] xBuffer = new float[bufferSize];
		private final float[] yBuffer = new float[bufferSize];
		private int bufferIndex = 0;
	private final float gravity = SensorManager.STANDARD_GRAVITY;
	/**
	 * Nothing here changes the angle and bias fields, so with their zero values the subtraction
	 * and the division by cos(0)=1 leave the average unchanged.
	 */
	private double rollAngle = 0;
	private double pitchAngle = 0;
	private float biasX = 0;
	private float biasY = 0;
	/**
	 * 2 × 9.80665 ≈ 19.61 m/s²; each axis is clamped to ± this value.
	 */
	private final float maxAcceleration = 2 * gravity;

	@Override
	public void onCreate() {
		super.onCreate();
		
		display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		prefs.registerOnSharedPreferenceChangeListener(this);
		
		calibLangs = prefs.getFloat("GService_kalib_langs", 0f);
		calibQuer = prefs.getFloat("GService_kalib_quer", 0f);		
		
		if (display.getRotation() == 0)
			portrait=true;
		else
			portrait=false;
		
		listeners = new ArrayList<TiltListener>(4);
		sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
	}
	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		// The static instance is set only here, so getInstance returns null until the service has
		// been started, not merely created.
		instance = this;
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).unregisterOnSharedPreferenceChangeListener(this);
		instance = null;
		listeners.clear();
		// Must run before sensorManager is set to null, since unregisterSensor calls it.
		unregisterSensor();
		sensorManager = null;
		super.onDestroy();
	}
	
	public static GService getInstance() {
		return instance;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; getInstance is the way to reach the service.
		return null;
	}
	
	@Override
	public boolean onUnbind(Intent intent){
		return super.onUnbind(intent);
	}
	
	
	/**
	 * Meldet einen neunen TiltListener an.
	 */
	public final void addListener(TiltListener listener){
		// If registerListener returns false, registered stays false and the next addListener tries
		// again. A listener added twice is notified twice per reading.
		if (!registered){
			if (!registered)
				registered = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		}
		listeners.add(listener);
	}
	
	
/** meldet den TiltListener von der Hintergrund-Ausleseroutine ab, danach wird dieser Listener
 * nicht mehr informiert.
 */
	public final void removeListener(TiltListener listener){
		listeners.remove(listener);
		if (listeners.size() == 0)
			unregisterSensor();
	}
	
	/**
	 * entregistriert den SensorListener vom {@link SensorManager}
	 */
	private void unregisterSensor() {
		if (registered){
			sensorManager.unregisterListener(this);
			registered = false;
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			
			if (event.values[0]>maxAcceleration)
				event.values[0] = maxAcceleration;
			if (event.values[0]<(maxAcceleration*-1))
				event.values[0] = maxAcceleration*-1;
			if (event.values[1]>maxAcceleration)
				event.values[1] = maxAcceleration;
			if (event.values[1]<(maxAcceleration*-1))
				event.values[1] = maxAcceleration*-1;
			if (event.values[2]>maxAcceleration)
				event.values[2] = maxAcceleration;
			if (event.values[2]<(maxAcceleration*-1))
				event.values[2] = maxAcceleration*-1;
			
			// Portrait uses the negated X axis as x, other rotations the Y axis; Z is y in both.
			if (portrait)
				smoothAndDispatch(-event.values[0],event.values[2]);
			else
				smoothAndDispatch(event.values[1],event.values[2]);
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	private void smoothAndDispatch(float x, float y) {
		    float accellX = 0;
		    float accellY = 0;

		    xBuffer[bufferIndex] = x;
		    yBuffer[bufferIndex] = y;
		    
		    // Gleitender Mittelwert über die letzten 21 Werte
		    for (int i = 0; i < 21; i++) {
		        // Adding bufferSize before the modulo keeps the index non-negative: with
		        // bufferIndex 3 and i 5 it reads slot 98.
		        accellX += xBuffer[(bufferIndex - i + bufferSize) % bufferSize];
		    }
		    double correctedX = accellX/21 - biasX;

		 // Roll-Winkel anwenden, um die Roll-Abweichung zu korrigieren
		    for (int i = 0; i < 21; i++) {
		        accellY += yBuffer[(bufferIndex - i + bufferSize) % bufferSize];
		    }
		    double correctedY = (accellY/21 - biasY) / Math.cos(rollAngle);
		    
		 // Pitch-Winkel anwenden, um die Pitch-Abweichung zu korrigieren
		    correctedX = correctedX / Math.cos(pitchAngle);
		    
		    //Benachrichtigung an alle
			double offsetY = calibLangs + correctedY;
			// Y feeds the first onTilt argument (laengs) and X the second (quer).
			double offsetX = calibQuer + correctedX;
			for (int i=0;i<listeners.size();i++){
				TiltListener listener = listeners.get(i);
				if (listener!=null)
					listener.onTilt(offsetY, offsetX);
				else{
					// A null entry is dropped and i stepped back so the element shifted into slot
					// i is not skipped.
					listeners.remove(i);
					i--;
				}
			}
		    
		    // Inkrementiere den Index für den nächsten Zyklus
		    bufferIndex++;
		    if (bufferIndex >= bufferSize) {
		        bufferIndex = 0;
		    }

	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		
		// Only the two calibration keys are handled; stored floats are widened to double.
		if ( key.compareTo("GService_kalib_langs") == 0)
			calibLangs = prefs.getFloat("GService_kalib_langs", 0f);
		else if ( key.compareTo("GService_kalib_quer") == 0)
			calibQuer = prefs.getFloat("GService_kalib_quer", 0f);
	}
}
