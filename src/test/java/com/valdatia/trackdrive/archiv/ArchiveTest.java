/*
 * Tests the archive screen, LadeBildschirm, reached through tile 3 of the start screen, using
 * tracks made by record(n). The default time zone is set to UTC around each test, so the date
 * texts checked do not depend on the machine's zone. Helpers read a TextView and click a
 * bottom-bar button, then run the main looper so posted work lands before the assertions. The
 * tests cover the list order and the remembered position, the empty state, and opening a track and
 * checking its drawing. A failed load, a load still pending while the screen goes off, deleting,
 * and missing storage are covered as well.
 */
package com.valdatia.trackdrive.archiv;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatia.AppTest;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.PreferenceIds;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.control.MapViewControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The archive: its list, opening a saved track and deleting a track. */
public class ArchiveTest extends AppTest {

	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void utc() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); }

	@After
	public void restoreZone() { TimeZone.setDefault(zone); }

	/** Tile 3 of the start screen, then the archive as Android starts it. */
	public static LadeBildschirm openArchive() {
		// tapTile(2) taps the third tile; the intent that tile starts is used to build the
		// archive.
		return Robolectric.buildActivity(LadeBildschirm.class, shadowOf(tapTile(2)).getNextStartedActivity()).setup().get();
	}

	static String text(LadeBildschirm archive, int id) {
		return ((TextView) archive.findViewById(id)).getText().toString();
	}

	public static void click(LadeBildschirm archive, int button) {
		archive.findViewById(ViewIds.bottom_button_bar).findViewById(button).performClick();
		// Clicks post work to the main looper, so it is run before the caller checks the result.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void tile3ShowsSavedTracksAndRemembersThePosition() {
		ContentValues older = record(40);
		record(30);
		LadeBildschirm archive = openArchive();
		assertEquals(2, archive.coverFlow.getCount());
		// newest first: date, start place (the geocoder found none), car, distance
		assertEquals(0, archive.coverFlow.getSelectedItemPosition());
		// The newest track comes first: record(30), made second, a minute later and 426 m long.
		assertEquals("1/1/70, 00:01", text(archive, ViewIds.td_a_datum_uhrzeit));
		assertEquals(archive.getString(StringResources.TD_No_Name_Strecke), text(archive, ViewIds.td_a_startpunkt));
		assertEquals("Mein Auto", text(archive, ViewIds.td_a_fzgname));
		assertEquals("426 m", text(archive, ViewIds.td_a_strecke));

		// Selecting the older track updates the text fields only after the main looper runs.
		archive.coverFlow.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("1/1/70, 00:00", text(archive, ViewIds.td_a_datum_uhrzeit));
		assertEquals("586 m", text(archive, ViewIds.td_a_strecke));
		click(archive, ViewIds.bbb_button1);
		Intent open = shadowOf(archive).getNextStartedActivity();
		// The opened track's row travels in the intent's "parcel" extra and is matched by its
		// timestamp.
		assertEquals(older.getAsLong("timestamp"), ((ContentValues) open.getParcelableExtra("parcel")).getAsLong("timestamp"));
		assertTrue(archive.isFinishing());

		// the next visit starts at the opened track; its settings menu opens
		archive = openArchive();
		// A new visit selects position 1, the track opened last time.
		assertEquals(1, archive.coverFlow.getSelectedItemPosition());
		assertEquals("586 m", text(archive, ViewIds.td_a_strecke));
		click(archive, ViewIds.bbb_settings);
		Intent settings = shadowOf(archive).getNextStartedActivity();
		assertEquals(PreferenceIds.pref_td_ladebildschirm, settings.getIntExtra("prefXml", 0));
		// The settings intent names the archive's preference XML through "prefXml", and a
		// MenuActivity built from it stays open.
		assertFalse(Robolectric.buildActivity(MenuActivity.class, settings).setup().get().isFinishing());
	}

	@Test
	public void withoutTracksOrTheirFilesTheArchiveShowsItsMessage() {
		ContentValues row = record(30);
		// With its preview PNG gone, the only track is left out, and the archive shows its
		// no-tracks text in the distance field.
		new File(folder(row), row.getAsString("filename") + ".png").delete();
		LadeBildschirm archive = openArchive();
		assertEquals(archive.getString(StringResources.TD_keine_Tracks), text(archive, ViewIds.td_a_strecke));
		assertEquals(View.GONE, archive.coverFlow.getVisibility());
		// Open, export, delete and settings are all disabled while there are no tracks.
		for (int button : new int[] { ViewIds.bbb_button1, ViewIds.bbb_button2, ViewIds.bbb_button3, ViewIds.bbb_settings })
			assertFalse(archive.findViewById(ViewIds.bottom_button_bar).findViewById(button).isEnabled());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void openedTrackShowsTheAnalysisAndBackReturnsToTheArchive() {
		prefs.edit().putBoolean("pref_td_assist_Geschwindigkeit", true).commit();
		ContentValues row = record(40);
		LadeBildschirm archive = openArchive();
		click(archive, ViewIds.bbb_button1);
		TrackDrive drive = open(shadowOf(archive).getNextStartedActivity());
		assertTrue(DriveModeController.isActiveMode(3));

		// zoomed out to see it all: route coloured by speed, speed marker, flags, scale bar, legend
		((MapViewControl) drive.findViewById(ViewIds.mapView)).setZoom(15);
		Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
		List<Object> drawn = drawn(drive, bitmap);
		assertTrue(drawn.contains(TrackDrivePaints.startFlagBitmap));
		assertTrue(drawn.contains(TrackDrivePaints.goalFlagBitmap));
		assertTrue(drawn.contains(TrackDrivePaints.smallMaxMarkerBitmap));
		assertTrue(drawn.contains("500m"));
		assertTrue(drawn.contains("km/h"));
		// the route in other colours at 40 and at 70 km/h than the map
		drive.endCursor.setIndex(20);
		// The end cursor placed on a point gives that point's pixel position in the bitmap; pixel
		// (5, 5) gives the map's own colour.
		Point slow = new Point(drive.endCursor.getPixelPoint());
		drive.endCursor.setIndex(row.getAsInteger("filelength") / 2);
		Point fast = new Point(drive.endCursor.getPixelPoint());
		assertNotEquals(bitmap.getPixel(5, 5), bitmap.getPixel(slow.x, slow.y));
		assertNotEquals(bitmap.getPixel(slow.x, slow.y), bitmap.getPixel(fast.x, fast.y));

		// Back: the question, "Ja" closes the track and returns to the archive
		drive.onBackPressed();
		// Back asks a question first; "Ja" starts the archive and finishes TrackDrive.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(IdRes.positiveButton).performClick();
		assertEquals(LadeBildschirm.class.getName(), shadowOf(drive).getNextStartedActivity().getComponent().getClassName());
		assertTrue(drive.isFinishing());
	}

	/** A screen 822 px high makes the cover flow's items as big as the preview PNG (480 x 320). */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w616dp-h411dp-land-xhdpi")
	public void aPreviewOfTheItemSizeIsShown() {
		record(30);
		LadeBildschirm archive = openArchive();
		// The preview loads asynchronously, so the test waits until the selected item is an
		// ImageView holding a drawable.
		await(() -> archive.coverFlow.getSelectedView() instanceof ImageView && ((ImageView) archive.coverFlow.getSelectedView()).getDrawable() != null);
		Bitmap preview = ((BitmapDrawable) ((ImageView) archive.coverFlow.getSelectedView()).getDrawable()).getBitmap();
		assertEquals(480, preview.getWidth());
		// The bitmap must still be usable when the screen is drawn next.
		assertFalse(preview.isRecycled());
		texts(archive); // draws the screen
	}

	@Test
	public void aFailedLoadShowsItsMessageAndReturnsToTheArchive() {
		ContentValues row = record(30);
		// Claiming one more point than the .dat file holds makes the load fail.
		row.put("filelength", row.getAsInteger("filelength") + 1); // more points than the file holds
		TrackDrive drive = open(row);
		assertEquals(drive.getString(StringResources.TD_loadtask_fehler), toast());
		assertEquals(LadeBildschirm.class.getName(), shadowOf(drive).getNextStartedActivity().getComponent().getClassName());
		assertTrue(drive.isFinishing());
	}

	@Test
	public void screenOffVolumeKeyAndStopWhileATrackLoadsKeepTheScreenAlive() {
		ContentValues row = record(10);
		List<Runnable> loading = new ArrayList<>();
		// The load task is collected and never run, so the load stays pending; exactly one task
		// must have been queued.
		ShadowPausedAsyncTask.overrideExecutor(loading::add); // the load never finishes
		ActivityController<TrackDrive> controller = Robolectric.buildActivity(TrackDrive.class,
				new Intent(app, TrackDrive.class).putExtra("gotFile", true).putExtra("parcel", row)).setup();
		TrackDrive drive = controller.get();
		assertEquals(1, loading.size());
		// Both the PowerManager state and the broadcast report the screen off while the load is
		// pending.
		shadowOf(app.getSystemService(PowerManager.class)).turnScreenOn(false);
		drive.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		// The volume key is consumed even during loading.
		assertTrue(drive.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// The full teardown must complete although the load never finished.
		controller.pause().stop().destroy();
		assertTrue(drive.isDestroyed());
	}

	@Test
	public void deleteAsksThenRemovesFilesAndRowNoKeepsThem() {
		ContentValues older = record(40), newer = record(30);
		LadeBildschirm archive = openArchive();
		click(archive, ViewIds.bbb_button3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// No keeps both tracks: the list still counts two and the files remain.
		dialog.findViewById(IdRes.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, archive.coverFlow.getCount());
		assertTrue(folder(newer).exists());

		click(archive, ViewIds.bbb_button3);
		// The archive shows the same delete dialog again, its deleteDialog field, so the earlier
		// reference is clicked.
		dialog.findViewById(IdRes.positiveButton).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(archive.getString(StringResources.TD_geloescht_toast), toast());
		// Only the selected, newest track's folder and row go; the older track becomes the only
		// item, 586 m long.
		assertFalse(folder(newer).exists());
		assertTrue(folder(older).exists());
		ArrayList rows = new TrackDatabase().getAllTracks();
		assertEquals(1, rows.size());
		assertEquals(older.getAsLong("timestamp"), ((ContentValues) rows.get(0)).getAsLong("timestamp"));
		assertEquals(1, archive.coverFlow.getCount());
		assertEquals("586 m", text(archive, ViewIds.td_a_strecke));
	}

	@Test
	public void withoutStorageOpenExportAndDeleteShowTheNoAccessMessage() {
		record(30);
		LadeBildschirm archive = openArchive();
		// Storage is unmounted after the archive has loaded, so open, export and delete each meet
		// it at click time.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String noAccess = archive.getString(StringResources.TD_error_kein_zugriff_sdcard_wg_usb);
		for (int button : new int[] { ViewIds.bbb_button1, ViewIds.bbb_button2, ViewIds.bbb_button3 }) {
			click(archive, button);
			assertEquals(noAccess, toast());
		}
		// Nothing was started and the delete dialog never opened.
		assertNull(shadowOf(archive).getNextStartedActivity());
		assertFalse(archive.deleteDialog.isShowing());
	}
}
