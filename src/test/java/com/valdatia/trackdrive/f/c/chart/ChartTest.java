package com.valdatia.trackdrive.f.c.chart;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;

import com.valdatia.AppTest;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.PreferenceIds;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrivelite.R;

import java.lang.reflect.Field;

import org.junit.Test;

/** The chart of a saved track (mode 6). */
public class ChartTest extends AppTest {

	/** What the chart shows lives in its own fields; the test reads them where the app keeps them. */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void seriesByProfileMenusZoomStepsAndDrag() throws Exception {
		TrackDrive drive = open(record(40));
		drive.findViewById(R.id.bbb_button1).performClick(); // Graph
		assertTrue(DriveModeController.isActiveMode(6));
		TrackChartView chart = (TrackChartView) ((com.valdatia.trackdrive.map.overlay.OverlayManager) field(drive.drawController, "modeEnvironment")).getChartOverlay();
		TrackData data = (TrackData) field(drive, "session");
		TraceInfo first = (TraceInfo) field(chart, "seriesA");
		int w = drive.drawLayer.getWidth(), h = drive.drawLayer.getHeight();

		// a drag moves the cursor by pixels / zoom (4) and centres the map on it; it is no tap, so the zoom stays
		texts(drive);
		int index = drive.startCursor.getIndex();
		drag(drive, w / 2, h * 0.8f, w / 2 - 40, h * 0.8f);
		assertEquals(index + 8, drive.startCursor.getIndex());
		Point cursor = drive.startCursor.getPixelPoint();
		assertEquals(w / 2, cursor.x, 1);
		assertTrue(cursor.y < h / 2);
		assertEquals(4, chart.zoom.getMode());
		// a tap in the chart steps the zoom: 4, 1, 2, 4
		tap(drive, w / 2, h * 0.8f);
		assertEquals(1, chart.zoom.getMode());
		drag(drive, w / 2, h * 0.8f, w / 2 - 40, h * 0.8f);
		assertEquals(index + 48, drive.startCursor.getIndex());
		index = drive.startCursor.getIndex();

		// the first series (profile 1) is the speed at the cursor
		texts(drive);
		assertEquals("km/h", first.getUnit());
		assertEquals(Integer.toString(Math.round(data.speeds[index])), first.getLabelTop());

		// the left half of a header switches its series off and on; the right half opens its profile menu
		tap(drive, w * 0.08f, h * 0.05f);
		assertNull(shadowOf(drive).getNextStartedActivity());
		tap(drive, w * 0.25f, h * 0.05f);
		Intent menu = shadowOf(drive).getNextStartedActivity();
		assertEquals(PreferenceIds.pref_td_profil_w1, menu.getIntExtra("prefXml", 0));
		choose(menu, "Höhe");
		texts(drive);
		assertEquals("m", first.getUnit());
		assertEquals(Integer.toString(Math.round(data.altitudes[index])), first.getLabelTop());
		int top = Integer.parseInt(first.getLabelMax()), bottom = Integer.parseInt(first.getLabelMin());

		// in feet the axis is labelled in feet
		prefs.edit().putInt("pref_Strecke", 9).commit();
		texts(drive);
		assertEquals("ft", first.getUnit());
		assertEquals(Integer.toString(Math.round(top * 3.28084f)), first.getLabelMax());
		assertEquals(Integer.toString(Math.round(bottom * 3.28084f)), first.getLabelMin());
	}
}
