/*
 * Draws a strip chart of up to three recorded track measurements across the lower part of the
 * display, plus a three-part header band along the top edge, and handles touches on both. draw
 * first checks whether the chosen measurements, the zoom mode or the current track position have
 * changed. Only then does it call drawScale to rebuild each series' path and labels into its
 * TraceInfo; otherwise the paths from the last rebuild are drawn again. All drawing is recorded
 * into a Picture and then played onto the given canvas. onPress, onDrag and onRelease share the
 * touch fields: dragging on the chart moves the track position and recentres the map, while a tap
 * without drag toggles a series, opens a settings menu or cycles the zoom mode.
 */
package com.valdatia.trackdrive.f.c.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.ConsumptionUnit;
import com.valdatia.commons.display.units.Units;
import com.valdatia.trackdrive.SettingsMenuLauncher;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.map.overlay.TouchOverlay;
import com.valdatia.trackdrive.track.TrackData;

public final class TrackChartView extends TouchOverlay {

	/**
	 * Track index used at the last rebuild; drawScale also reads it to pick the current value
	 * shown in the header.
	 */
	private int position = 0;
	int touchX, lastTouchX, touchY;
	/**
	 * Zoom mode used at the last rebuild; a difference from zoom.getMode() forces a rebuild.
	 */
	private int zoomLevel = 1;

	/**
	 * Measurement numbers (the cases 1 to 11 of drawScale's switch) used at the last rebuild; draw
	 * compares them with zoom.profile1..3 to detect a newly chosen measurement.
	 */
	private int lastSeriesA = 0;
	private int lastSeriesB = 0;
	private int lastSeriesC = 0;
	/**
	 * Visibility of each series, flipped by a tap on the left half of its header area; A and B
	 * start shown, C hidden.
	 */
	private boolean showSeriesA = true;

	private boolean showSeriesB = true;
	private boolean showSeriesC = false;

	/**
	 * Per-series holders for path, axis labels, header value and unit, written by drawScale and
	 * read by draw.
	 */
	private TraceInfo seriesA = new TraceInfo();
	private TraceInfo seriesB = new TraceInfo();
	private TraceInfo seriesC = new TraceInfo();

	/**
	 * Shared by draw for the driving-time text and by buildTotalLabel, which clears it on entry.
	 */
	private final StringBuilder labelBuilder = new StringBuilder();

	/**
	 * ARGB colours: line colours are opaque, and fill colours carry alpha 0x33 so filled areas
	 * stay translucent beneath the lines.
	 */
	private final int colorSeriesA = 0xFFFFD535;
	private final int colorFillA = 0x33FFC000;
	private final int colorSeriesC = 0xFFB0FFA1;
	private final int colorFillC = 0x33659816;
	private final int colorFillB = 0x3394D6CE;
	private final int colorSeriesB = 0xFF94FFFF;
	boolean touching = false;
	boolean dragged = false;
	private TraceContext traceContext = new TraceContext();
	/**
	 * Vertical layout as fractions of display height; for a height of 800 this gives chartTop 464,
	 * plotTop 504, plotBottom 784, plotHeight 280 and chartBottom 800, with the band from chartTop
	 * to plotTop holding the top labels.
	 */
	private final float chartTop = TrackDrivePaints.displayHeight * 0.58f;
	private final float plotTop = TrackDrivePaints.displayHeight * 0.63f;
	private final float plotBottom = TrackDrivePaints.displayHeight * 0.98f;
	private final float chartBottom = TrackDrivePaints.displayHeight * 1.0f;
	private final float plotHeight = plotBottom - plotTop;
	private final float chartWidth = TrackDrivePaints.displayWidth;
	private final float tickOffset = TrackDrivePaints.displayHeight * 0.01f;
	private final float maxLabelY = plotTop + TrackDrivePaints.displayHeight * 0.04f;
	private final float valueLabelY = (plotBottom + plotTop) / 2.0f + TrackDrivePaints.displayHeight * 0.02f;
	private final float minLabelY = plotBottom;
	/**
	 * For a width of 480 this gives plotLeft 33.6, plotRight 446.4, labelX 16.8 (middle of the
	 * left margin) and plotMidX 463.2, halfway between plotRight and the right edge, where
	 * right-axis labels go.
	 */
	private final float plotLeft = TrackDrivePaints.displayWidth * 0.07f;
	private final float plotRight = TrackDrivePaints.displayWidth * 0.93f;
	private final float plotMidX = (TrackDrivePaints.displayWidth + plotRight) / 2.0f;
	private final float labelX = plotLeft / 2.0f;

	/**
	 * Three header touch areas side by side, each a third of the width and 10% of the height;
	 * zoomRect covers all three and is filled as the header background.
	 */
	private Rect rectSeriesA = new Rect((int) (TrackDrivePaints.displayWidth * 0.0f), 0,
			(int) (TrackDrivePaints.displayWidth * 0.33f), (int) (TrackDrivePaints.displayHeight * 0.1f));
	private Rect rectSeriesB = new Rect((int) (TrackDrivePaints.displayWidth * 0.33f), 0,
			(int) (TrackDrivePaints.displayWidth * 0.67f), (int) (TrackDrivePaints.displayHeight * 0.1f));
	private Rect rectSeriesC = new Rect((int) (TrackDrivePaints.displayWidth * 0.67f), 0,
			(int) (TrackDrivePaints.displayWidth * 1.0f), (int) (TrackDrivePaints.displayHeight * 0.1f));
	private Rect zoomRect = new Rect(0, 0, (int) (TrackDrivePaints.displayWidth * 1.0f),
			(int) (TrackDrivePaints.displayHeight * 0.1f));
	/**
	 * Holds the chosen measurement per series (profile1..3), the zoom mode and a change flag; draw
	 * and drawScale read it on every rebuild.
	 */
	public ProfileSettings zoom;

	public TrackChartView() {
		zoom = new ProfileSettings(trackDrive);
	}

	@Override
	public final void draw(final Canvas canvas) {

		// Hintergrund als Rechteck
		canvas.drawRect(0, chartTop, chartWidth, chartBottom, TrackDrivePaints.backgroundPaint);
		// With fewer than 40 samples only the background is drawn; drawScale uses the same
		// threshold.
		if (dataSource.getSize() < 40) return;

		// ClipBoard aufbauen
		final Picture picture = new Picture();
		// Everything below draws to c, the Picture's recording canvas, and reaches the screen only
		// through drawPicture at the end.
		final Canvas c = picture.beginRecording(screenWidth, screenHeight);

		// Skalierungen bestimmen
		boolean redraw = (zoom.profile1 != lastSeriesA);
		redraw = redraw || (zoom.profile2 != lastSeriesB);
		redraw = redraw || (zoom.profile3 != lastSeriesC);
		redraw = redraw || (zoom.consumeChange());
		redraw = redraw || (position != routeA.getPosition());
		redraw = redraw || (zoomLevel != zoom.getMode());

		if (redraw) {
			// drawScale reads position for the top value labels, so it must be updated
			// before the three drawScale calls below.
			position = routeA.getPosition();
			zoomLevel = zoom.getMode();
			lastSeriesA = zoom.profile1;
			lastSeriesB = zoom.profile2;
			lastSeriesC = zoom.profile3;
			// All three series are rebuilt even when only one input changed, because position and
			// zoom affect every path.
			drawScale(zoom.profile1, seriesA);
			drawScale(zoom.profile2, seriesB);
			drawScale(zoom.profile3, seriesC);
		}

		// Gittenlinien
		final float deltaX = (plotRight - plotLeft) / 40.0f;
		final float deltaY = (plotBottom - plotTop) / 10.0f;

		for (int i = 1; i < 40; i++) c.drawLine(plotLeft + i * deltaX, plotTop, plotLeft + i * deltaX, plotBottom,
				TrackDrivePaints.gridPaint);
		for (int i = 1; i < 10; i++)
			c.drawLine(plotLeft, plotBottom - i * deltaY, plotRight, plotBottom - i * deltaY, TrackDrivePaints.gridPaint);
		// Draws the middle horizontal line again over the one the loop drew; it lines up with the
		// mid labels at valueLabelY.
		c.drawLine(plotLeft, plotBottom - 5 * deltaY, plotRight, plotBottom - 5 * deltaY, TrackDrivePaints.gridPaint);

		// aktive Anzeigen pruefen
		int anzactiv = 0;
		if (showSeriesA) anzactiv++;
		if (showSeriesB) anzactiv++;
		if (showSeriesC) anzactiv++;

		// drawFill nur bei weniger als 4 Anzeigen
		if (anzactiv <= 3) {

			// Fills are all drawn before any outline, so each line stays on top of every
			// translucent fill; fillPaint is shared, so its colour is set before each use.
			if (showSeriesA) {
				TrackDrivePaints.fillPaint.setColor(colorFillA);
				c.drawPath(seriesA.getPath(), TrackDrivePaints.fillPaint);
			}

			if (showSeriesB) {
				TrackDrivePaints.fillPaint.setColor(colorFillB);
				c.drawPath(seriesB.getPath(), TrackDrivePaints.fillPaint);
			}

			if (showSeriesC) {
				TrackDrivePaints.fillPaint.setColor(colorFillC);
				c.drawPath(seriesC.getPath(), TrackDrivePaints.fillPaint);
			}
		}

		// drawPaths
		if (showSeriesA) {
			TrackDrivePaints.pathPaint.setColor(colorSeriesA);
			c.drawPath(seriesA.getPath(), TrackDrivePaints.pathPaint);
		}
		if (showSeriesB) {
			TrackDrivePaints.pathPaint.setColor(colorSeriesB);
			c.drawPath(seriesB.getPath(), TrackDrivePaints.pathPaint);
		}
		if (showSeriesC) {
			TrackDrivePaints.pathPaint.setColor(colorSeriesC);
			c.drawPath(seriesC.getPath(), TrackDrivePaints.pathPaint);
		}

		// Beschriftungsbereich top
		TrackDrivePaints.backgroundPaint.setAlpha(50);
		c.drawRect(0, chartTop, TrackDrivePaints.displayWidth, plotTop, TrackDrivePaints.backgroundPaint);

		TrackDrivePaints.backgroundPaint.setAlpha(200);

		// Beschriftung Y-Achsen
		if (anzactiv == 1) {
			if (showSeriesA) {
				c.drawText(seriesA.getUnit(), plotLeft, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMax(), labelX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMid(), labelX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMin(), labelX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesA);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop + plotHeight / 2.0f - 2, plotLeft + 10, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 10, plotTop + 4, TrackDrivePaints.markerPaint);
				TrackDrivePaints.markerPaint.setColor(Color.LTGRAY);
				c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
			} else if (showSeriesB) {
				c.drawText(seriesB.getUnit(), plotLeft, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMax(), labelX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMid(), labelX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMin(), labelX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesB);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop + plotHeight / 2.0f - 2, plotLeft + 10, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 10, plotTop + 4, TrackDrivePaints.markerPaint);
				TrackDrivePaints.markerPaint.setColor(Color.LTGRAY);
				c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
			} else if (showSeriesC) {
				c.drawText(seriesC.getUnit(), plotLeft, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMax(), labelX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMid(), labelX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMin(), labelX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesC);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop + plotHeight / 2.0f - 2, plotLeft + 10, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 10, plotTop + 4, TrackDrivePaints.markerPaint);
				TrackDrivePaints.markerPaint.setColor(Color.LTGRAY);
				c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
			}
		} else if (anzactiv == 2) {
			if (showSeriesA) {
				c.drawText(seriesA.getUnit(), plotLeft, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMax(), labelX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMid(), labelX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesA.getLabelMin(), labelX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesA);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop + plotHeight / 2.0f - 2, plotLeft + 10, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 10, plotTop + 4, TrackDrivePaints.markerPaint);
				// SeriesB
				if (showSeriesB) {
					c.drawText(seriesB.getUnit(), plotRight, plotTop - tickOffset, TrackDrivePaints.labelPaint);
					c.drawText(seriesB.getLabelMax(), plotMidX, maxLabelY, TrackDrivePaints.labelPaint);
					c.drawText(seriesB.getLabelMid(), plotMidX, valueLabelY, TrackDrivePaints.labelPaint);
					c.drawText(seriesB.getLabelMin(), plotMidX, minLabelY, TrackDrivePaints.labelPaint);
					// vertikale Streifen
					TrackDrivePaints.markerPaint.setColor(colorSeriesB);
					c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
					c.drawRect(plotRight - 10, plotTop + plotHeight / 2.0f - 2, plotRight + 3, plotTop + plotHeight / 2.0f
							+ 2, TrackDrivePaints.markerPaint);
					c.drawRect(plotRight - 10, plotTop, plotRight + 3, plotTop + 4, TrackDrivePaints.markerPaint);
				}
				// SeriesC
				else {
					c.drawText(seriesC.getUnit(), plotRight, plotTop - tickOffset, TrackDrivePaints.labelPaint);
					c.drawText(seriesC.getLabelMax(), plotMidX, maxLabelY, TrackDrivePaints.labelPaint);
					c.drawText(seriesC.getLabelMid(), plotMidX, valueLabelY, TrackDrivePaints.labelPaint);
					c.drawText(seriesC.getLabelMin(), plotMidX, minLabelY, TrackDrivePaints.labelPaint);
					// vertikale Streifen
					TrackDrivePaints.markerPaint.setColor(colorSeriesC);
					c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
					c.drawRect(plotRight - 10, plotTop + plotHeight / 2.0f - 2, plotRight + 3, plotTop + plotHeight / 2.0f
							+ 2, TrackDrivePaints.markerPaint);
					c.drawRect(plotRight - 10, plotTop, plotRight + 3, plotTop + 4, TrackDrivePaints.markerPaint);
				}
			} else {
				c.drawText(seriesB.getUnit(), plotLeft, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMax(), labelX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMid(), labelX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesB.getLabelMin(), labelX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesB);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop + plotHeight / 2.0f - 2, plotLeft + 10, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotLeft - 1, plotTop, plotLeft + 10, plotTop + 4, TrackDrivePaints.markerPaint);
				// SeriesC
				c.drawText(seriesC.getUnit(), plotRight, plotTop - tickOffset, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMax(), plotMidX, maxLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMid(), plotMidX, valueLabelY, TrackDrivePaints.labelPaint);
				c.drawText(seriesC.getLabelMin(), plotMidX, minLabelY, TrackDrivePaints.labelPaint);
				// vertikale Streifen
				TrackDrivePaints.markerPaint.setColor(colorSeriesC);
				c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
				c.drawRect(plotRight - 10, plotTop + plotHeight / 2.0f - 2, plotRight + 3, plotTop + plotHeight / 2.0f + 2,
						TrackDrivePaints.markerPaint);
				c.drawRect(plotRight - 10, plotTop, plotRight + 3, plotTop + 4, TrackDrivePaints.markerPaint);
			}
		} else {
			TrackDrivePaints.markerPaint.setColor(Color.LTGRAY);
			c.drawRect(plotLeft - 1, plotTop, plotLeft + 3, plotBottom, TrackDrivePaints.markerPaint);
			c.drawRect(plotRight - 2, plotTop, plotRight + 3, plotBottom, TrackDrivePaints.markerPaint);
		}
		// horizontale Linie
		c.drawLine(plotLeft - 1, plotBottom, plotRight + 3, plotBottom, TrackDrivePaints.baselinePaint);
		// vertikale Linie
		c.drawLine(chartWidth / 2, plotTop, chartWidth / 2, plotBottom, TrackDrivePaints.centerLinePaint);

		// Fahrzeit Text
		final Paint.Align oldAlign = TrackDrivePaints.labelPaint.getTextAlign();
		TrackDrivePaints.labelPaint.setTextAlign(Paint.Align.RIGHT);
		TrackData d = dataSource;
		// Elapsed time from the first sample to the current one; dividing by 1000 gives seconds.
		// For example, 3725 s gives "1 h 2 min   ", 125 s gives "2 min 05 s   " and 42 s gives "42
		// s   ".
		long finView = d.timestamps[routeA.getPosition()];
		long anfView = d.timestamps[0];
		long timeLong = (finView - anfView) / 1000;
		labelBuilder.setLength(0);

		if (timeLong >= 3600) {
			labelBuilder.append(Long.toString(timeLong / 3600)).append(" h ").append(Long.toString(timeLong % 3600 / 60))
					.append(" min   ");
		} else if (timeLong >= 60) {
			if (((int) (timeLong % 60)) < 10) {
				labelBuilder.append(Long.toString(timeLong / 60)).append(" min 0").append(Long.toString(timeLong % 60))
						.append(" s   ");
			} else {
				labelBuilder.append(Long.toString(timeLong / 60)).append(" min ").append(Long.toString(timeLong % 60))
						.append(" s   ");
			}
		} else {
			labelBuilder.append(Long.toString(timeLong)).append(" s   ");
		}

		// The time is right-aligned to end at the centre and the distance left-aligned to start
		// there. The time String must be taken before buildTotalLabel runs, since that method
		// clears the same builder.
		c.drawText(labelBuilder.toString(), chartWidth / 2, plotTop - tickOffset, TrackDrivePaints.labelPaint);
		TrackDrivePaints.labelPaint.setTextAlign(Paint.Align.LEFT);
		c.drawText(buildTotalLabel(dataSource), chartWidth / 2, plotTop - tickOffset, TrackDrivePaints.labelPaint);
		TrackDrivePaints.labelPaint.setTextAlign(oldAlign);
		// Centres the bitmap horizontally at the top of the chart, shifted one pixel right.
		c.drawBitmap(TrackDrivePaints.centerBitmap, (chartWidth - TrackDrivePaints.centerBitmap.getWidth()) / 2 + 1,
				chartTop, null);

		// Zoom Info
		c.drawText("Zoom: " + zoom.getMode() + "x", chartWidth / 4, plotTop - tickOffset, TrackDrivePaints.labelPaint);

		// Info im TouchBereich
		c.drawRect(zoomRect, TrackDrivePaints.headerPaint);
		// Offsets scale with one area's width; for a width of 160, the value starts 35.2 px right
		// of the area centre and the icon 17.6 px from its left edge.
		final float offX = rectSeriesA.width() * 0.11f;
		final float offY = rectSeriesA.height() * 0.05f;
		final float offTextX = rectSeriesA.width() * 0.22f;
		// The unit text starts just right of the value text, at 0.24 versus 0.22 of the area width.
		final float offUnitX = rectSeriesA.width() * 0.24f;
		// Text baseline at three quarters of the header height.
		final float baseY = zoomRect.height() * 0.75f;
		// 1. Series

		if (showSeriesA) {
			c.drawText(seriesA.getLabelTop(), rectSeriesA.centerX() + offTextX, baseY, TrackDrivePaints.activeValuePaint);
			c.drawText(seriesA.getUnit(), rectSeriesA.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconSeriesA, rectSeriesA.left + offX, rectSeriesA.top + offY, null);
		} else {
			c.drawText(seriesA.getLabelTop(), rectSeriesA.centerX() + offTextX, baseY, TrackDrivePaints.inactiveValuePaint);
			c.drawText(seriesA.getUnit(), rectSeriesA.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconDisabled, rectSeriesA.left + offX, rectSeriesA.top + offY, null);
		}

		// 2. Series
		if (showSeriesB) {
			c.drawText(seriesB.getLabelTop(), rectSeriesB.centerX() + offTextX, baseY, TrackDrivePaints.activeValuePaint);
			c.drawText(seriesB.getUnit(), rectSeriesB.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconSeriesB, rectSeriesB.left + offX, rectSeriesB.top + offY, null);
		} else {
			c.drawText(seriesB.getLabelTop(), rectSeriesB.centerX() + offTextX, baseY, TrackDrivePaints.inactiveValuePaint);
			c.drawText(seriesB.getUnit(), rectSeriesB.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconDisabled, rectSeriesB.left + offX, rectSeriesB.top + offY, null);
		}
		// 3. Series
		if (showSeriesC) {
			c.drawText(seriesC.getLabelTop(), rectSeriesC.centerX() + offTextX, baseY, TrackDrivePaints.activeValuePaint);
			c.drawText(seriesC.getUnit(), rectSeriesC.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconSeriesC, rectSeriesC.left + offX, rectSeriesC.top + offY, null);
		} else {
			c.drawText(seriesC.getLabelTop(), rectSeriesC.centerX() + offTextX, baseY, TrackDrivePaints.inactiveValuePaint);
			c.drawText(seriesC.getUnit(), rectSeriesC.centerX() + offUnitX, baseY, TrackDrivePaints.unitPaint);
			c.drawBitmap(TrackDrivePaints.iconDisabled, rectSeriesC.left + offX, rectSeriesC.top + offY, null);
		}

		// Abtrennungen
		c.drawLine(rectSeriesB.left, 0, rectSeriesB.left, rectSeriesB.bottom, TrackDrivePaints.separatorPaint);
		c.drawLine(rectSeriesC.left, 0, rectSeriesC.left, rectSeriesC.bottom, TrackDrivePaints.separatorPaint);

		picture.endRecording();
		canvas.drawPicture(picture);
	}

	/**
	 * Sets a window of samples around the current position, then for the measurement number
	 * computes the pixels-per-unit divisor (plotHeight over the axis top), axis labels, the path
	 * from the matching trace class, the current value and the unit. When dataSource.profile is
	 * null or the number is not 1 to 11, series keeps its previous content.
	 */
	private void drawScale(int profile, TraceInfo series) {

		int count = dataSource.getSize();
		if (count < 40) return;

		int anzahl = 0;
		int anfang = 0;
		int ende = 0;

		// Anzahl Messpunkte links und rechts der Position je nach Zoomstufe
		if (zoom.getMode() == 1) anzahl = 320;
		else if (zoom.getMode() == 2) anzahl = 160;
		else anzahl = 80;

		// Clamped to valid indices: with 500 samples at mode 1, position 100 gives 0..420 and
		// position 450 gives 130..499.
		anfang = routeA.getPosition() - anzahl;

		if (anfang < 0) {
			anfang = 0;
		}
		ende = routeA.getPosition() + anzahl;

		if (ende >= count) {
			ende = count - 1;
		}

		if (dataSource.profile != null) {
			switch (profile) {
				case 1:
					// The speed axis top comes from scaleMax of the track's maximum speed; the
					// labels show that maximum and half of it.
					final float speedMax = dataSource.overlay.maxSpeed;
					final float divYSpeed = plotHeight / Units.speed.scaleMax(speedMax);
					series.setLabelMax(Units.speed.axisLabel(speedMax, 1));
					series.setLabelMid(Units.speed.axisLabel(speedMax / 2.0f, 2));
					series.setLabelMin("0");
					series.setPath((new SpeedTrace(traceContext, anfang, ende, divYSpeed))
							.buildPath(dataSource, zoom.getMode()));
					series.setLabelTop(Units.speed.format(dataSource.speeds[position]));
					series.setUnit(Units.speed.unit());
					break;
				case 2:
					final float profileRpmMax = dataSource.profile.getMaxSpeed();
					// auf den naechsten vollen Tausender darueber
					final float rpmMax = profileRpmMax + (1000 - (profileRpmMax % 1000));

					final float divYRpm = plotHeight / rpmMax;
					series.setLabelMax(Integer.toString(Math.round(rpmMax)));
					series.setLabelMid(Integer.toString(Math.round(rpmMax / 2.0f)));
					series.setLabelMin("0");
					series.setPath((new RpmTrace(traceContext, anfang, ende, divYRpm))
							.buildPath(dataSource, zoom.getMode()));
					series.setLabelTop(Integer.toString(Math.round(dataSource.rpms[position])));
					series.setUnit(Units.rpm.unit());
					break;

				case 3:
					final float powerMax = dataSource.profile.getMaxAccel();
					final float divYPower = plotHeight / Units.power.scaleMax(powerMax);
					series.setLabelMax(Units.power.axisLabel(powerMax, 1));
					series.setLabelMid(Units.power.axisLabel(powerMax / 2.0f, 2));
					series.setLabelMin("0");
					series.setPath((new PowerTrace(traceContext, anfang, ende, divYPower)).buildPath(
							dataSource, zoom.getMode()));
					series.setLabelTop(Units.power.format(dataSource.powers[position]));
					series.setUnit(Units.power.unit());
					break;
				case 4:
					// Fixed scale of 12 units; labels read 1.2 and 0.6 with a comma when the unit
					// is g, otherwise 12 and 6, with the sign marking the direction.
					final float divYForce = plotHeight / 12.0f;
					if (Units.force.isG()) {
						series.setLabelMax("-1,2");
						series.setLabelMid("-0,6");
					} else {
						series.setLabelMax("-12");
						series.setLabelMid("-6");
					}
					series.setLabelMin("0");
					series.setPath((new ForceTrace(traceContext, anfang, ende, divYForce))
							.buildPath(dataSource, zoom.getMode()));
					series.setLabelTop(Units.force.format(dataSource.forces[position]));
					series.setUnit(Units.force.unit());
					break;
				case 5:
					final float divYBrake = plotHeight / 12.0f;
					if (Units.acceleration.isG()) {
						series.setLabelMax("+1,2");
						series.setLabelMid("+0,6");
					} else {
						series.setLabelMax("+12");
						series.setLabelMid("+6");
					}
					series.setLabelMin("0");
					series.setPath((new BrakeTrace(traceContext, anfang, ende, divYBrake))
							.buildPath(dataSource, zoom.getMode()));
					float accel = dataSource.accelerations[position];

					// This series only reports positive acceleration, so negative values show as
					// 0; case 11 does the reverse.
					if (accel < 0.0f) series.setLabelTop("0");
					else series.setLabelTop(Units.acceleration.format(accel));

					series.setUnit("+" + Units.acceleration.unit());
					break;
				case 6:
					final int gearMax = dataSource.profile.getMaxGear();
					// With no known gear count, a divisor of 1 and empty labels avoid dividing
					// plotHeight by zero.
					if (gearMax <= 0) {
						final float divYNoGear = 1.0f;
						series.setLabelMax("");
						series.setLabelMid("");
						series.setLabelMin("");
						series.setPath((new GearTrace(traceContext, anfang, ende, divYNoGear))
								.buildPath(dataSource, zoom.getMode()));
						series.setLabelTop(Byte.toString(dataSource.gears[position]));
						series.setUnit(Units.gear.unit());
					} else {
						final float divYGear = plotHeight / gearMax;

						series.setLabelMax(Byte.toString((byte) gearMax));
						series.setLabelMid("");
						series.setLabelMin("-");
						series.setPath((new GearTrace(traceContext, anfang, ende, divYGear)).buildPath(
								dataSource, zoom.getMode()));
						series.setLabelTop(Byte.toString(dataSource.gears[position]));
						series.setUnit(Units.gear.unit());
					}
					break;

				case 7:
					final float divYThrottle = plotHeight / 100.0f;
					series.setLabelMax("100");
					series.setLabelMid("50");
					series.setLabelMin("0");
					series.setPath((new ThrottleTrace(traceContext, anfang, ende, divYThrottle))
							.buildPath(dataSource, zoom.getMode()));

					series.setLabelTop(Byte.toString(dataSource.throttles[position]));
					series.setUnit(Units.throttle.unit(dataSource.profile.getMaxLoad()));
					break;
				case 8:
					// Fixed 0 to 40 scale; the header value is formatted together with the current
					// speed.
					final float divYConsumption = plotHeight / 40.0f;
					series.setLabelMax("40");
					series.setLabelMid("20");
					series.setLabelMin("0");
					series.setPath((new ConsumptionTrace(traceContext, anfang, ende, divYConsumption))
							.buildPath(dataSource, zoom.getMode()));

					series.setLabelTop(ConsumptionUnit.formatConsumptionOrInfinity(dataSource.consumptions[position],
							dataSource.speeds[position]));
					series.setUnit("l/100km");
					break;
				case 9:
					final float loadMax = dataSource.profile.getMaxTorque();
					final float divYLoad = plotHeight / Units.torque.scaleMax(loadMax);

					series.setLabelMax(Units.torque.axisLabel(loadMax, 1));
					series.setLabelMid(Units.torque.axisLabel(loadMax / 2.0f, 2));
					series.setLabelMin("0");
					series.setPath((new TorqueTrace(traceContext, anfang, ende, divYLoad))
							.buildPath(dataSource, zoom.getMode()));
					series.setLabelTop(Units.torque.format(dataSource.engineLoads[position]));
					series.setUnit(Units.torque.unit());
					break;
				case 10:
					// Rounds outward to tens with a margin of 10: a maximum of 347 gives 350 and a
					// minimum of 123 gives 110, a range of 240.
					int to = (int) dataSource.overlay.maxAltitude - ((int) dataSource.overlay.maxAltitude % 10) + 10;
					int down = (int) dataSource.overlay.minAltitude - ((int) dataSource.overlay.minAltitude % 10) - 10;
					int range = to - down;

					// Very flat tracks still get a spread of at least 100, keeping small altitude
					// changes from filling the whole plot height.
					if (range < 100) range = 100;

					final float divYAltitude = plotHeight / range;

					series.setLabelMax(Units.altitude.format(down + range));
					series.setLabelMid(Units.altitude.format(down + range / 2));
					series.setLabelMin(Units.altitude.format(down));
					// down is passed on so the trace can measure heights from the bottom label
					// value.
					series.setPath((new AltitudeTrace(traceContext, anfang, ende, divYAltitude, down))
							.buildPath(dataSource, zoom.getMode()));
					series.setLabelTop(Units.altitude.format(dataSource.altitudes[position]));
					series.setUnit(Units.altitude.unit());
					break;

				case 11:
					final float divYAccel = plotHeight / 12;
					if (Units.acceleration.isG()) {
						series.setLabelMax("-1,2");
						series.setLabelMid("-0,6");
					} else {
						series.setLabelMax("-12");
						series.setLabelMid("-6");
					}
					series.setLabelMin("0");
					series.setPath((new AccelerationTrace(traceContext, anfang, ende, divYAccel))
							.buildPath(dataSource, zoom.getMode()));
					float accel2 = dataSource.accelerations[position];

					// Only negative accelerations are reported here; positive ones show as 0 and
					// the unit carries a minus sign.
					if (accel2 > 0.0f) series.setLabelTop("0");
					else series.setLabelTop(Units.acceleration.format(accel2));

					series.setUnit("-" + Units.acceleration.unit());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sums the distances of all samples before the current index on each call, so its cost grows
	 * with the position. Three leading spaces keep the text clear of the centre line, and the unit
	 * is chosen from the total.
	 */
	private String buildTotalLabel(TrackData data) {
		int currentIndex = routeA.getPosition();
		labelBuilder.setLength(0);
		labelBuilder.append("   ");
		float totalDistance = 0;

		for (int i = 0; i < currentIndex; i++) totalDistance += data.distances[i];
		labelBuilder.append(Units.distance.format(totalDistance));
		labelBuilder.append(Units.distance.unit(totalDistance));
		return labelBuilder.toString();
	}

	@Override
	public final boolean onPress(int x, int y) {
		// touchX stays at the press point to measure total movement, while lastTouchX follows each
		// drag step.
		touchX = lastTouchX = x;
		touchY = y;
		dragged = false;

		if (rectSeriesA.contains(x, y)) {
			touching = true;
			return true;
		}
		if (rectSeriesB.contains(x, y)) {
			touching = true;
			return true;
		}
		if (rectSeriesC.contains(x, y)) {
			touching = true;
			return true;
		}
		// A press anywhere below chartTop is also taken, for dragging or a zoom tap.
		if (y > chartTop) {
			touching = true;
			return true;
		}
		return false;
	}

	@Override
	public final void onDrag(int x, int y) {
		if (touching) {
			if (y > chartTop) {
				// Integer steps: dragging 30 px right at mode 2 gives -30/2 = -15, moving back 15
				// samples; a 1 px move at mode 2 truncates to 0.
				routeA.moveBy(Math.round(-(x - lastTouchX) / zoom.getMode()));

				lastTouchX = x;

				// Centres the map south of the current point by 17% of the visible latitude span,
				// so the point shows in the upper part of the map, above the chart.
				final GeoPoint point = new GeoPoint(
						(int) (routeA.getGeoPoint().getLatitudeE6() - mapView.getLatitudeSpan() * 0.17f), routeA.getGeoPoint()
								.getLongitudeE6());
				mapView.centerOn(point);
			}
			// Once the summed x and y distance from the press point exceeds 20 px, the gesture
			// counts as a drag and onRelease no longer treats it as a tap.
			if (Math.abs(x - touchX) + Math.abs(y - touchY) > 20) dragged = true;
		}
	}

	@Override
	public final boolean onRelease(int x, int y) {
		if (touching && !dragged) {
			// Ansicht a
			if (rectSeriesA.contains(x, y)) {
				// The right half of an area opens the settings menu numbered after the series; the
				// left half toggles that series' visibility.
				if (x > rectSeriesA.centerX()) {
					// profile wuensche
					SettingsMenuLauncher.startMenu(1);

				} else {
					showSeriesA = !showSeriesA;
				}

				touching = false;
				return true;
			}
			// Ansicht b
			else if (rectSeriesB.contains(x, y)) {
				if (x > rectSeriesB.centerX()) {
					// profile wuensche
					SettingsMenuLauncher.startMenu(2);
				} else {
					showSeriesB = !showSeriesB;
				}

				touching = false;
				return true;
			}
			// Ansicht c
			else if (rectSeriesC.contains(x, y)) {
				if (x > rectSeriesC.centerX()) {
					// profile wuensche
					SettingsMenuLauncher.startMenu(3);
				} else {
					showSeriesC = !showSeriesC;
				}
				touching = false;
				return true;
			}
			// Zoom Change
			else if (y > chartTop) {
				zoom.cycleMode();
				touching = false;
				return true;
			}
		}

		// Releases after a drag, or outside every area, are not handled here.
		return false;
	}

}
