package com.valdatia.trackdrive.e.gauge.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.SensorManager;

import com.valdatia.commons.product.Edition;
import com.valdatia.trackdrive.e.gauge.Gauge;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.event.Event;

/**
 * The presentation logic for the 'dashboard' layout.
 * 
 */
public final class GaugeDashboard extends Gauge {

	private final AccelerationGauge accelerationGauge;
	private final PedalBar pedalBar;
	private final GearDisplay gearDisplay;
	private final BarGraph barGraph;
	private final TextPanel textPanel;
	private final TimeDisplay timeDisplay;

	private final BarGauge rpmBar;
	private final BarGauge powerBar;
	private final BarGauge torqueBar;
	private final SpeedBarGauge speedBar;

	private BarGauge activeGauge;

	int mode = 0;
	boolean mainTouched = false, subTouched = false, showMain = true;

	/** true for the GPS edition; touch input is ignored then. */
	private final boolean gps;

	public GaugeDashboard(Context context, int screenWidth, int screenHeight, TrackData td) {

		gps = (td.profile.getEdition() == Edition.GPS);

		accelerationGauge = new AccelerationGauge(screenWidth, screenHeight, context);
		pedalBar = new PedalBar(screenWidth, screenHeight, td.profile.getEdition() != Edition.GPS);

		gearDisplay = new GearDisplay(screenWidth, screenHeight);
		barGraph = new BarGraph(screenWidth, screenHeight);

		textPanel = new TextPanel(screenWidth, screenHeight);
		timeDisplay = new TimeDisplay(screenWidth, screenHeight, td.profile.getDistanceUnit());

		rpmBar = new RpmBarGauge(screenWidth, screenHeight);
		powerBar = new PowerBarGauge(screenWidth, screenHeight, td.profile.getTorqueScale());
		torqueBar = new TorqueBarGauge(screenWidth, screenHeight, td.profile.getSpeedScale());
		speedBar = new SpeedBarGauge(screenWidth, screenHeight, (int) td.overlay.maxSpeed);

		activeGauge = rpmBar;

		cumulativeDistances = new float[td.getSize()];
		// cumulativeDistances[0] stays 0 and each entry adds its sample's distance, so distances[0] is
		// never used.
		for (int i = 1; i < cumulativeDistances.length; i++) {
			cumulativeDistances[i] = cumulativeDistances[i - 1] + td.distances[i];
		}

		// The GPS edition starts on the speed bar gauge and the bar graph, and touch cannot change
		// either.
		if (td.profile.getEdition() == Edition.GPS) {
			mode = 3;
			activeGauge = speedBar;
			showMain = false;
		}
	}

	// cumulative distance from the start to each sample
	private float[] cumulativeDistances;

	/**
	 * Updates all Dashboard Gauges with the correct data.
	 * 
	 */
	@Override
	public final void update(TrackData data, int index, float per) {
		// Every lerp reads index + 1, so index must stay below the last sample; dividing by
		// standard gravity turns m/s² into g.
		accelerationGauge.setValue((lerp(per, data.lateralAccels[index], data.lateralAccels[index + 1])) / SensorManager.STANDARD_GRAVITY);

		float accel = lerp(per, data.accelerations[index], data.accelerations[index + 1]);

		pedalBar.setThrottle(lerp(per, data.throttles[index], data.throttles[index + 1]), accel / SensorManager.STANDARD_GRAVITY);

		// Not interpolated; takes the sample at index only.
		gearDisplay.setValue(data.gears[index], data.speeds[index]);

		// While hidden, the gear display shows instead; the bar graph is updated only while it is
		// shown.
		if (!showMain) {
			barGraph.setValue(accel);
		}

		textPanel.setValue(lerp(per, data.speeds[index], data.speeds[index + 1]));

		// Elapsed time since the first sample and cumulative distance, truncated to an int.
		timeDisplay.setValues(data.timestamps[index] - data.timestamps[0], (int) cumulativeDistances[index]);

		// Actualize the active gauge with its value
		switch (mode) {
			case 0: // rpms
				activeGauge.setValue(lerp(per, data.rpms[index], data.rpms[index + 1]));
				break;
			case 1: // torques
				activeGauge.setValue(lerp(per, data.torques[index], data.torques[index + 1]));
				break;
			case 2: // powers
				activeGauge.setValue(lerp(per, data.powers[index], data.powers[index + 1]));
				break;
			case 3: // speeds
				activeGauge.setValue(lerp(per, data.speeds[index], data.speeds[index + 1]));
				break;
		}

	}

	/** Displays an event in the text panel. */
	@Override
	public final void setData(Event event) {
		textPanel.showMessage(event);
	}

	@Override
	public final void draw(Canvas canvas) {
		accelerationGauge.draw(canvas);
		pedalBar.draw(canvas);

		// These 2 displays "overlap"
		if (showMain) {
			gearDisplay.draw(canvas);
		} else {
			barGraph.draw(canvas);
		}

		textPanel.draw(canvas);
		timeDisplay.draw(canvas);

		// draw the active bar gauge.
		activeGauge.draw(canvas);
	}

	/**
	 * Touching the active bar gauge cycles through the bar gauges, touching the bar graph area
	 * toggles between the gear display and the bar graph.
	 */
	@Override
	public final boolean onPress(int x, int y) {
		// Do nothing for the GPS edition
		if (gps) {
			return false;
		}

		// The active gauge wins where boxes overlap; the bar graph box equals the gear display box, so it
		// is hit while either is shown.
		if (activeGauge.getBounds().contains(x, y)) {
			mainTouched = true;
			return true;
		} else if (barGraph.getBounds().contains(x, y)) {
			subTouched = true;
			return true;
		}

		return false;
	}

	@Override
	public final void onDrag(int x, int y) {
		// Dragging out of the box cancels the press, so the release does nothing.
		if (mainTouched && !activeGauge.getBounds().contains(x, y)) {
			mainTouched = false;
		}

		if (subTouched && !barGraph.getBounds().contains(x, y)) {
			subTouched = false;
		}
	}

	@Override
	public final boolean onRelease(int x, int y) {
		if (mainTouched) {

			// display the next gauge...
			switch (mode) {
				case 0:
					activeGauge = speedBar;
					mode = 3;
					break;
				case 1:
					activeGauge = rpmBar;
					mode = 0;
					break;
				case 2:
					activeGauge = torqueBar;
					mode = 1;
					break;
				case 3:
					activeGauge = powerBar;
					mode = 2;
					break;
			}

			// Clears both flags so the next release needs a fresh press.
			mainTouched = subTouched = false;
			return true;
		}

		if (subTouched) {
			// toggle between gear display and bar graph
			showMain = !showMain;
			mainTouched = subTouched = false;

			return true;
		}

		return false;
	}

}
