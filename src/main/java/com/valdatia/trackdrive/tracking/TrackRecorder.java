/*
 * Records a track into caller-supplied parallel arrays, capped at 36000 points and 36000 tilt
 * samples. Fixes from LocationSource enter onLocation, which draws them on the TrackPath and
 * passes them to LocationFilter. The filter's TrackInterpolator calls back addPoint, which fills
 * the position, distance, bearing, speed, altitude and flag entries. Tilt values come through
 * GServiceAdapter into addSampleAt, which places them on a 200 ms grid anchored at timestamps[0].
 * finish() marks the recorder stopped, detaches the sources, flushes the filter and recomputes the
 * shown count.
 */
package com.valdatia.trackdrive.tracking;

import android.content.Context;
import android.location.Location;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.product.Edition;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.app.DisplayConfig;
import com.valdatia.commons.app.Marker;
import com.valdatia.commons.app.Token;
import com.valdatia.gservice.GService;
import com.valdatia.gservice.TiltListener;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.export.LocalityTask;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.event.EventCollector;

//The TrackRecorder records the filtered location points and the
//GService samples of a track.
public final class TrackRecorder implements Marker {
	TrackData trackData;
	private DisplayConfig settings;
	private Context context;
	/**
	 * The constructor creates it; the null checks below decide whether speeds are written and how
	 * the shown count is capped.
	 */
	SpeedHolder speedHolder;

	// points that were recorded
	private int[] flags;
	private GeoPoint[] points;
	private float[] bearings;
	private float[] distances;
	long[] timestamps;

	private float[] altitudes;
	private float[] speeds;
	private short[] rpms;

	// x and y samples from the GService
	private float[] xs;
	private float[] ys;

	private float[] fuelFlows;
	private float[] consumptions;
	private short[] powers;
	private short[] torques;
	private byte[] throttles;
	private byte[] gears;

	private final TrackPath trackPath;
	private final EventCollector eventCollector;
	private final boolean isPro;

	private LocationFilter locationFilter;
	private LocationSource locationSource;
	private Marker sampleListener = new RecorderAdapter(this);
	private int shownCount = 0;
	/**
	 * Set by finish(); once true, onLocation, storeSample, tilt callbacks and the altitude
	 * extremes in addPoint are skipped.
	 */
	boolean stopped = false;
	private boolean recording = false;
	boolean fixed = false;
	private GService gService;
	private int pointCount = 0;
	private boolean firstFixDone = false;
	private long timeShift = 0;
	/**
	 * The very first fix only triggers notifyStarted and is otherwise discarded.
	 */
	private boolean firstLocation = false;
	private int sampleCount = 0;
	private LocalityTask pendingTask;
	private TiltListener gServiceListener = new GServiceAdapter(this);
	boolean hasGps = false;
	int pendingCount = 0;
	boolean active = true;
	private Token locationListener = new LocationCallbackAdapter(this);

	public TrackRecorder(int[] trackFlags, GeoPoint[] trackPoints, float[] trackBearings, float[] trackDistances, long[] trackTimestamps, float[] trackAltitudes, float[] trackSpeeds, short[] trackRpms, float[] trackXs, float[] trackYs, float[] trackFuelFlows, float[] trackConsumptions, short[] trackPowers, short[] trackTorques, byte[] trackThrottles, byte[] trackGears, Context context, EventCollector collector, TrackPath path, TrackData track) {
		this.flags = trackFlags;
		this.points = trackPoints;
		this.bearings = trackBearings;
		this.distances = trackDistances;
		this.timestamps = trackTimestamps;

		this.altitudes = trackAltitudes;
		this.speeds = trackSpeeds;
		this.rpms = trackRpms;
		this.xs = trackXs;
		this.ys = trackYs;

		this.fuelFlows = trackFuelFlows;
		this.consumptions = trackConsumptions;
		this.powers = trackPowers;
		this.torques = trackTorques;
		this.throttles = trackThrottles;
		this.gears = trackGears;

		this.eventCollector = collector;
		this.trackPath = path;
		this.trackData = track;
		this.context = context;

		this.settings = AppState.getCurrentConfig();

		speedHolder = new SpeedHolder();
		locationFilter = new LocationFilter(this);
		// The context must be a TrackDrive, or this cast throws ClassCastException.
		locationSource = new LocationSource(this, (TrackDrive) context);

		gService = GService.getInstance();

		if (gService != null) gService.addListener(gServiceListener);

		isPro = (track.profile.getEdition() == Edition.PRO);
	}

	/**
	 * Releases the locality task, tilt listener and location updates; it does not set stopped,
	 * which finish() does before calling it.
	 */
	public final void stop() {
		if (settings != null) {
			settings = null;
		}
		if (pendingTask != null) {
			pendingTask.cancel(true);
			pendingTask = null;
		}
		if (gService != null) {
			gService.removeListener(gServiceListener);
			gService = null;
		}
		if (locationSource != null) {
			locationSource.stop();
			locationSource = null;
		}
	}

	public final void finish() {
		stopped = true;
		stop();

		// addPoint still stores points while stopped, so the fixes the filter held back reach the
		// arrays here.
		locationFilter.flush();
		updateCount();
	}

	private void updateCount() {
		// The shown count is the smaller of points and samples, e.g. 120 points and 115 samples
		// give 115; pendingCount caps it further only without a SpeedHolder.
		int i = Math.min(pointCount, sampleCount);
		if (speedHolder != null) {
			shownCount = i;
		} else {
			shownCount = (pendingCount < i ? pendingCount : i);
		}
	}

	public final int getCount() {
		return shownCount;
	}

	protected final void onLocation(Location gpsLocation) {
		if (stopped) return;

		if (!firstLocation) {
			firstLocation = true;
			trackData.notifyStarted();
			return;
		} else if (speedHolder == null && !hasGps) return;

		if (!firstFixDone) {
			// If this is the first fix, and we're recording video, start
			// the recording
			fixed = true;
			trackData.active = true;
			if (trackData.hasVideo) {
				trackData.recordingSink.start();
			}
			firstFixDone = true;

			// Tilt samples are ignored until timestamps[0] is nonzero, so this wall-clock anchor
			// starts sampling.
			long now = System.currentTimeMillis();
			timestamps[0] = now;
			// E.g. wall clock 1000500 and fix time 1000000 give a shift of 500, which the filter
			// adds to every fix time.
			timeShift = now - gpsLocation.getTime();

			locationFilter.setTimeOffset(timeShift);

			pendingTask = new LocalityTask(trackData, context);
			pendingTask.execute(gpsLocation);

			trackData.notifyStopped();
		}

		eventCollector.flushPending();
		// The cast truncates to microdegrees: 48.1234567 becomes 48123456.
		trackPath.addPoint(new GeoPoint((int) (gpsLocation.getLatitude() * 1000000), (int) (gpsLocation.getLongitude() * 1000000)), gpsLocation.getBearing());

		locationFilter.addLocation(gpsLocation);
		updateCount();
	}

	public final void addPoint(double lat, double lon, double alt, double spd, long time, int flag) {
		// Points past index 35999 are dropped.
		if (pointCount >= 36000) return;

		GeoPoint p = new GeoPoint((int) Math.round(lat * 1000000), (int) Math.round(lon * 1000000));
		if (!stopped) {
			float newAltitude = (float) alt - 45; // wie in altitudes gespeichert
			// maxAltitude keeps the highest altitude seen and minAltitude the lowest.
			if (newAltitude > eventCollector.maxAltitude) {
				eventCollector.maxAltitude = newAltitude;
			}
			if (newAltitude < eventCollector.minAltitude) {
				eventCollector.minAltitude = newAltitude;
			}
		}

		if (pointCount > 0) {
			float[] res = new float[2];
			// The distance and bearing from the previous point to this one are stored at the
			// previous index, so the newest point has none yet.
			Location.distanceBetween(points[pointCount - 1].getLatitudeE6() / 1E6, points[pointCount - 1].getLongitudeE6() / 1E6, p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6, res);
			distances[pointCount - 1] = res[0];
			bearings[pointCount - 1] = res[1];
		}

		// Converts m/s to km/h: 10 m/s gives 36.
		float displaySpeed = (float) (3.6 * spd);
		if (speedHolder != null) {
			speeds[pointCount] = displaySpeed;
			if(DriveModeController.isActiveMode(2)) eventCollector.processSpeed(displaySpeed, pointCount);
		} else if (speeds[pointCount] > 254) speeds[pointCount] = displaySpeed;

		points[pointCount] = p;
		timestamps[pointCount] = time;

		altitudes[pointCount] = (float) alt - 45;
		// OR rather than assign, because storeSample sets bit 0x100 at the same indices.
		flags[pointCount] |= flag;
		pointCount = pointCount + 1;
	}

	final void addSampleAt(float gx, float gy) {
		// No samples are taken before the first fix sets timestamps[0]; the first addPoint later
		// overwrites it with the filtered fix time, which moves the grid.
		if (timestamps[0] == 0) return;

		long now = System.currentTimeMillis();
		// Slot time of the next sample. E.g. with sampleCount 3 and now 1050 ms past the anchor,
		// the slot is 600; the loop stores zeros at 600 and 800, then the real value lands at
		// 1000.
		long sampleTime = timestamps[0] + 200 * sampleCount;
		// A call earlier than the next slot is dropped, so at most one sample lands per 200 ms.
		if (sampleTime == 0 || now < sampleTime) return;

		while (true) {
			long diff = now - sampleTime;
			if (diff < 200) break;
			sampleTime = sampleTime + 200;
			// If we skipped a sample, insert a 0 where the sample would've gone.
			storeSample(0, 0);
		}

		storeSample(gx, gy);
	}

	private void storeSample(float x, float y) {
		if (stopped || sampleCount >= 36000) return;
		if(DriveModeController.isActiveMode(2)) eventCollector.processSample(x, y, sampleCount);

		xs[sampleCount] = x;
		ys[sampleCount] = y;

		// Bit 0x100 marks indices that have a tilt sample.
		flags[sampleCount] |= 0x100;
		sampleCount = sampleCount + 1;
	}

}
