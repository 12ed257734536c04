/*
 * Opens a recorded track in TrackDrive and drives its analysis modes with taps, drags and menu
 * choices, then checks the mode reached, the texts on screen and the statistics block. open keeps
 * the database row in row so readouts can be compared with the stored values. point maps a track
 * index to a screen pixel through BaseState.driveState, which holds the loaded track. A tap on the
 * route moves from mode 3 to 4, a second tap to 5, and the Detail button opens mode 7. The back
 * button returns to the mode the statistics were opened from.
 */
package com.valdatia.trackdrive.state;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.SoundPool;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdatia.AppTest;
import com.valdatia.TestTracks;
import com.valdatia.commons.RawRes;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.sound.SoundPlayer;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.PreferenceIds;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.display.scale.LongitudinalAccelGauge;
import com.valdatia.trackdrivelite.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** A saved track opened in TrackDrive: its analysis modes 3–7. */
public class AnalysisTest extends AppTest {

	/**
	 * The row of the track loaded by the latest open(). It is replaced on each call and used to
	 * compare the statistics with stored speed, curve counts and similar values.
	 */
	private ContentValues row;

	private TrackDrive open() {
		row = record(40);
		TrackDrive drive = TestTracks.open(row);
		// A freshly loaded track always starts in mode 3.
		assertTrue(DriveModeController.isActiveMode(3));
		texts(drive); // the screen is drawn once before it is touched
		return drive;
	}

	/**
	 * The index must lie within the loaded track's points; the pixel follows the map's current
	 * view, so it is read again after anything moves the map.
	 */
	private static Point point(TrackDrive drive, int index) {
		return pixel(drive, BaseState.driveState.points[index]);
	}

	/**
	 * Returns only once the statistics block is visible, so a following stats call reads the page
	 * that is shown.
	 */
	private static void click(TrackDrive drive, int button) {
		drive.findViewById(button).performClick();
		await(() -> drive.findViewById(R.id.td_stats).getVisibility() == View.VISIBLE);
	}

	/** The statistics block as it reads: heading, then description|value|unit of each row. */
	private static String stats(TrackDrive drive) {
		StringBuilder texts = new StringBuilder();
		collect(drive.findViewById(R.id.td_stats), texts);
		return texts.toString();
	}

	/**
	 * Depth-first walk: a TextView's text, then each child of a group in order, so the string
	 * follows the layout. Every text ends with '|', including empty ones, which keeps row
	 * positions stable.
	 */
	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
	}

	@Test
	public void colourMenuRecoloursTheRouteAndTheLegendFollows() {
		// These acceleration unit choices give the g and m/s² legends checked below.
		prefs.edit().putInt("pref_Querbeschleunigung", 4).putInt("pref_Laengsbeschleunigung", 3).commit();
		TrackDrive drive = open();
		assertTrue(texts(drive).contains("km/h\n"));
		int w = drive.drawLayer.getWidth(), h = drive.drawLayer.getHeight();

		// The legend sits at the right edge, half way down; a tap there starts the colour menu as
		// a preference activity.
		tap(drive, w * 0.94f, h * 0.5f);
		Intent menu = shadowOf(drive).getNextStartedActivity();
		assertEquals(PreferenceIds.pref_td_farbwahl, menu.getIntExtra("prefXml", 0));
		choose(menu, "Querbeschleunigung");
		String legend = texts(drive);
		// Legend values run from top to bottom, largest first, written with a decimal comma.
		assertTrue(legend, legend.contains("g\n1,2\n0,6\n0\n"));

		tap(drive, w * 0.94f, h * 0.5f);
		choose(shadowOf(drive).getNextStartedActivity(), "Beschleunigung");
		legend = texts(drive);
		assertTrue(legend, legend.contains("m/s²\n+6\n0\n-6\n-12\n"));

		// a strong acceleration gets the end colour of the scale, not a colour spilled into other channels
		LongitudinalAccelGauge gauge = new LongitudinalAccelGauge(drive);
		// Index 1 gets 5 and index 2 gets 9; equal colours show that 9 is held at the same end
		// colour of the scale as 5.
		BaseState.driveState.accelerations[1] = 5;
		BaseState.driveState.accelerations[2] = 9;
		assertEquals(gauge.colorAt(BaseState.driveState, 1), gauge.colorAt(BaseState.driveState, 2));
	}

	@Test
	public void legendPressDraggedOffOpensNoMenu() {
		TrackDrive drive = open();
		int w = drive.drawLayer.getWidth(), h = drive.drawLayer.getHeight();
		// The press starts on the legend but is released at mid screen, so it is not a tap and
		// must start no menu.
		touch(drive, MotionEvent.ACTION_DOWN, w * 0.94f, h * 0.5f);
		touch(drive, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f);
		touch(drive, MotionEvent.ACTION_UP, w * 0.5f, h * 0.5f);
		assertNull(shadowOf(drive).getNextStartedActivity());
	}

	@Test
	public void pointDetailThenSegmentThenDraggedCursor() throws Exception {
		TrackDrive drive = open();
		Point a = point(drive, 10);
		tap(drive, a.x, a.y);
		assertTrue(DriveModeController.isActiveMode(4));
		int start = BaseState.startPosition.getIndex();
		// The tap selects a point near the one tapped, so one index either side of 10 is accepted.
		assertEquals(10, start, 1);
		String readouts = texts(drive);
		assertTrue(readouts, readouts.contains(Math.round(BaseState.driveState.speeds[start]) + "\nkm/h\n"));
		assertTrue(readouts, readouts.contains(Math.round(BaseState.driveState.altitudes[start]) + "\nm\n"));
		// the readouts and the legend take their own taps here
		int w = drive.drawLayer.getWidth(), h = drive.drawLayer.getHeight();
		// The taps land on the readouts and then on the legend; the mode must stay 4, so neither
		// counts as a tap on the route.
		tap(drive, w * 0.3f, h * 0.07f);
		tap(drive, w * 0.94f, h * 0.5f);
		assertEquals(PreferenceIds.pref_td_farbwahl, shadowOf(drive).getNextStartedActivity().getIntExtra("prefXml", 0));
		assertTrue(DriveModeController.isActiveMode(4));

		Point b = point(drive, 30);
		tap(drive, b.x, b.y);
		assertTrue(DriveModeController.isActiveMode(5));
		int end = BaseState.endPosition.getIndex();
		assertEquals(30, end, 1);
		// The segment time is the timestamp difference in whole seconds by integer division, e.g.
		// 12 500 ms shows as 12.
		assertTrue(texts(drive).contains((BaseState.driveState.timestamps[end] - BaseState.driveState.timestamps[start]) / 1000 + "\ns\n"));
		tap(drive, w * 0.3f, h * 0.07f);
		tap(drive, w * 0.94f, h * 0.5f);
		assertEquals(PreferenceIds.pref_td_farbwahl, shadowOf(drive).getNextStartedActivity().getIntExtra("prefXml", 0));
		assertTrue(DriveModeController.isActiveMode(5));

		// a tap on the cursor that slips a few pixels still counts as a tap: the click sounds
		clicks().clearPlayed();
		touch(drive, MotionEvent.ACTION_DOWN, a.x, a.y);
		touch(drive, MotionEvent.ACTION_MOVE, a.x + 5, a.y);
		touch(drive, MotionEvent.ACTION_UP, a.x + 5, a.y);
		assertTrue(clicks().wasResourcePlayed(RawRes.bt));
		// The cursor may have snapped to a point, so its current pixel becomes the start of the
		// drag.
		a = point(drive, BaseState.startPosition.getIndex());

		Point c = point(drive, 20);
		// Dragging the start cursor to point 20 moves the segment's start; the time readout then
		// spans from the new start to the unchanged end.
		drag(drive, a.x, a.y, c.x, c.y);
		assertEquals(20, BaseState.startPosition.getIndex(), 1);
		assertTrue(texts(drive).contains((BaseState.driveState.timestamps[end] - BaseState.driveState.timestamps[BaseState.startPosition.getIndex()]) / 1000 + "\ns\n"));
	}

	/** The app's click sound pool. */
	private static ShadowSoundPool clicks() throws Exception {
		// Both fields are private: soundPlayer is static on AppState, hence get(null), and
		// soundPool is an instance field of SoundPlayer.
		Field player = AppState.class.getDeclaredField("soundPlayer"), pool = SoundPlayer.class.getDeclaredField("soundPool");
		player.setAccessible(true);
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(player.get(null)));
	}

	@Test
	public void tapBesideTheRouteStaysInTheOverview() {
		TrackDrive drive = open();
		Point a = point(drive, 10);
		// 80 px beside point 10 is off the route, so the tap selects nothing and the mode stays 3.
		tap(drive, a.x + 80, a.y);
		assertTrue(DriveModeController.isActiveMode(3));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void statisticsPagesForTheTrackAndTheSegmentInTheSelectedUnits() {
		prefs.edit().putInt("pref_Querbeschleunigung", 4).putInt("pref_Laengsbeschleunigung", 3).commit();
		TrackDrive drive = open();
		// Native graphics mode measures text for real, so the line count shows whether the label
		// fits on one line.
		assertEquals(1, ((TextView) drive.findViewById(R.id.bbb_button4)).getLineCount()); // MAXIMA
		click(drive, R.id.bbb_button2); // Detail
		assertTrue(DriveModeController.isActiveMode(7));
		String page = stats(drive);
		assertTrue(page, page.startsWith("Gesamtstrecke|"));
		assertTrue(page, page.contains("v max|" + Math.round(row.getAsFloat("speedMax")) + "|km/h|"));
		// matches must cover the whole string, so the leading and trailing .* let the g row appear
		// anywhere on the page.
		assertTrue(page, page.matches(".*\\|Kurve Beschl\\. max\\|[^|]*\\|g\\|.*"));
		// the fifth row and the legend (down to 0.82 of the height) end above the button bar
		View bar = drive.findViewById(R.id.td_bottom_button_bar), row5 = drive.findViewById(R.id.td_stat_links).findViewById(R.id.wert5);
		int[] r = new int[2], top = new int[2];
		row5.getLocationInWindow(r);
		bar.getLocationInWindow(top);
		// Index 1 of each location is the y coordinate: row 5 must end at or above the bar's top,
		// and 0.82 of the draw layer's height must lie above it.
		assertTrue(r[1] + row5.getHeight() <= top[1] && 0.82f * drive.drawLayer.getHeight() < top[1]);
		// this edition has no engine or consumption pages
		assertEquals(View.GONE, drive.findViewById(R.id.bbb_button2).getVisibility());
		assertEquals(View.GONE, drive.findViewById(R.id.bbb_button4).getVisibility());

		click(drive, R.id.bbb_button3);
		// The curves row is the record's left plus right curves.
		assertTrue(stats(drive).contains("Kurven|" + (row.getAsInteger("kurvenL") + row.getAsInteger("kurvenR")) + "|#|"));

		prefs.edit().putInt("pref_Geschwindigkeit", 2).commit();
		click(drive, R.id.bbb_button1);
		// Speed unit 2 turns the page to mph: the stored km/h top speed times 0.6213712, rounded.
		assertTrue(stats(drive).contains("v max|" + Math.round(row.getAsFloat("speedMax") * 0.6213712f) + "|mph|"));

		drive.findViewById(R.id.bbb_backbutton).performClick();
		assertTrue(DriveModeController.isActiveMode(3));
		Point a = point(drive, 10), b = point(drive, 30);
		tap(drive, a.x, a.y);
		tap(drive, b.x, b.y);
		String readouts = texts(drive);
		click(drive, R.id.bbb_button2);
		page = stats(drive);
		assertTrue(page, page.startsWith("Abschnitt|"));
		// the segment's top speed is the one the range readout showed
		String vMax = page.substring(page.indexOf("v max|") + 6, page.indexOf("|mph|"));
		assertTrue(readouts, readouts.contains("\n" + vMax + "\nmph\n"));

		drive.findViewById(R.id.bbb_backbutton).performClick();
		// Back from the statistics of a segment returns to mode 5, not to the overview.
		assertTrue(DriveModeController.isActiveMode(5));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void mapZoomAndLayersOnlineOnlyZoomOffline() {
		TrackDrive drive = open();
		MapViewControl map = (MapViewControl) drive.findViewById(R.id.mapView);
		int w = drive.drawLayer.getWidth(), h = drive.drawLayer.getHeight();
		int zoom = map.getZoomLevel();

		// With mobile data down, the map shows the no-internet text and the zoom button refuses
		// with a toast, leaving the level unchanged.
		mobile(NetworkInfo.State.DISCONNECTED);
		assertTrue(texts(drive).contains(drive.getString(R.string.TD_noInetString)));
		tap(drive, w * 0.06f, h * 0.28f);
		assertEquals(drive.getString(R.string.TD_no_zoom_ohne_internet), toast());
		assertEquals(zoom, map.getZoomLevel());

		mobile(NetworkInfo.State.CONNECTED);
		tap(drive, w * 0.06f, h * 0.28f);
		assertEquals(zoom + 1, map.getZoomLevel());
		// Two taps on the lower button from zoom + 1 end one level below the start.
		tap(drive, w * 0.06f, h * 0.63f);
		tap(drive, w * 0.06f, h * 0.63f);
		assertEquals(zoom - 1, map.getZoomLevel());

		assertTrue(texts(drive).contains("\nSat\n"));
		tap(drive, w * 0.06f, h * 0.45f);
		assertTrue(texts(drive).contains("\nDunkel\n"));
		tap(drive, w * 0.06f, h * 0.45f);
		View root = drive.getWindow().getDecorView();
		// A new bitmap starts transparent, so the black pixel checked below shows that
		// texts(drive, shot) drew the screen into it.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		assertTrue(texts(drive, shot).contains("\nKarte\n"));
		// The sample point at three quarters across and half way down lies on the map, away from
		// the buttons at the left edge.
		assertEquals(Color.BLACK, shot.getPixel(shot.getWidth() * 3 / 4, shot.getHeight() / 2)); // the map is dark
		tap(drive, w * 0.06f, h * 0.45f);
		assertTrue(texts(drive).contains("\nSat\n"));
	}
}
