/*
 * RPM panel whose scale top follows the maximum RPM of the track's profile, rounded up to whole
 * thousands; until a profile is present the labels show a dash.
 */
package com.valdatia.trackdrive.display.scale;

import android.content.Context;
import android.graphics.Canvas;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Ermöglicht eine Anzeige der Daten in einem Statuspanel
 */
public final class RpmGauge extends GaugeBase {

	private TrackData data;
	
	private String unit;

	// Anzeigewerte
	private float maxRpm = 0f;

	private String labelHalf;
	private String labelZero;

	private String labelMax;

	public RpmGauge(TrackData track, Context cx) {
		super(cx);
		unit = cx.getString(StringResources.einheit_drehzahl);
		labelHalf = "-";
		labelZero = "-";
		labelMax = "-";
		this.data = track;
	}

	public final void draw(Canvas cb) {
		
		// Zoomknopf, Titel und Farbskala
		super.drawWithTitle(cb, unit);
		
		update();
		
		cb.drawText(labelMax, textX, labelTopY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelHalf, textX, labelMidY, TrackDrivePaints.whiteLeftTextPaint);
		cb.drawText(labelZero, textX, labelBottomY, TrackDrivePaints.whiteLeftTextPaint);
		
	}
	
	@Override
	public final int colorAt( final TrackData data, final int i) {
		// The sample is read as an unsigned 16-bit value and divided by the rounded maximum, so
		// 3500 on an 8000 scale gives ratio 0.4375.
		return colorForRatio(( data.rpms[i] & 0xFFFF)/maxRpm);
	}
	
	public final void update() {
		if (data.profile != null) {
			int maxValue = data.profile.getMaxRpm();
			if (maxValue != maxRpm) {
				// This always adds between 1 and 1000: 6500 becomes 7000 and 7000 becomes 8000, so
				// the half label for a 7000 maximum reads 4000.
				maxRpm = maxValue+(1000-(maxValue%1000));
				labelZero = "0";
				labelHalf = Integer.toString((int) maxRpm / 2);
				labelMax = Integer.toString((int) maxRpm);
			}
		}
	}
}
