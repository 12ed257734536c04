/*
 * Covers the ending of a recording. Cases include the back dialog's save, cancel and don't-save
 * choices, the settings menu's save entry and the refusal below five points. Saves triggered by
 * low storage, low battery and the screen going off are covered as well. Helpers read and click
 * the latest dialog, list the TrackDatabase rows and create the video file that Robolectric's
 * recorder does not write. A test records with startRecording and drive, triggers the ending and
 * waits with await until TrackDrive is finishing. It then compares the saved row with the session
 * and with the files in the track's folder.
 */
package com.valdatia.trackdrive;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valdatia.AppTest;
import com.valdatia.TestTracks;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.database.TrackDatabase;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Stopping a recording and saving it. */
@Config(shadows = TestTracks.Place.class)
public class SaveTrackTest extends AppTest {

	/**
	 * Recordings live here until they are saved. The video helper creates its file here, and one
	 * test blocks the marker database here.
	 */
	static final File DIR = new File(STORAGE, "DriveDeck");

	/** The video the recorder writes (Robolectric's MediaRecorder writes no file). */
	static File video(TrackDrive drive) throws IOException {
		File video = new File(DIR, drive.session.recordingSink.getName() + ".mp4");
		// Creates an empty file so that the save has a video to move; an existing file is left as
		// it is.
		video.createNewFile();
		return video;
	}

	static String dialog(int view) {
		// Reads a view of the most recently shown dialog; calling it when no dialog was shown ends
		// in a NullPointerException.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(view)).getText().toString();
	}

	static void click(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	static List<?> tracks() {
		// A new TrackDatabase is made on each call; the tests expect null, not an empty list, when
		// no track was saved.
		return new TrackDatabase().getAllTracks();
	}

	@Test
	public void backAndSaveWritesTrackPreviewRowMarkersAndVideo() throws IOException {
		camera();
		TrackDrive drive = startRecording(1).get();
		drive(8, 25, 0);
		drive(3, 10, 0); // a speed event
		File video = video(drive);
		drive.onBackPressed();
		assertEquals(drive.getString(StringResources.TD_dialog_option_speichern), dialog(IdRes.positiveButton));
		click(IdRes.positiveButton);
		// Saving finishes asynchronously, so the checks wait until TrackDrive is finishing.
		await(drive::isFinishing);

		ContentValues row = (ContentValues) tracks().get(0);
		String name = row.getAsString("filename");
		int size = row.getAsInteger("filelength");
		assertEquals(drive.session.getSize(), size);
		File folder = folder(row);
		// Each point takes 60 bytes in the .dat file; for example, 20 points make 1200 bytes.
		assertEquals(60 * size, new File(folder, name + ".dat").length());
		assertNotNull(BitmapFactory.decodeFile(new File(folder, name + ".png").getPath()));
		// The video moved out of DIR into the track's folder, and the row names it.
		assertFalse(video.exists());
		assertTrue(new File(folder, video.getName()).exists());
		assertEquals(drive.session.recordingSink.getName(), row.getAsString("videoName"));
		assertEquals("Musterstadt", row.getAsString("startpunkt"));
		// The one stored marker is the speed event that slowing from 25 to 10 m/s produced.
		assertEquals(1, MarkerDatabase.loadMarkers(drive, drive.session.getStartTime()).size());
		// Point timestamps must rise strictly from each point to the next.
		for (int i = 1; i < size; i++)
			assertTrue("time order at " + i, drive.session.timestamps[i - 1] < drive.session.timestamps[i]);
	}

	@Test
	public void cancelRecordsOnAndDontSaveHoldsThroughStopAndScreenOff() throws IOException {
		camera();
		ActivityController<TrackDrive> controller = startRecording(1);
		TrackDrive drive = controller.get();
		drive(6, 10, 0);
		drive.onBackPressed();
		click(IdRes.negativeButton); // Abbrechen
		// Cancelling keeps the recording going, so further positions make the session grow.
		int size = drive.session.getSize();
		drive(2, 10, 0);
		assertTrue(drive.session.getSize() > size);

		File video = video(drive);
		drive.onBackPressed();
		// The neutral button is the don't-save choice.
		assertEquals(drive.getString(StringResources.TD_dialog_option_nichtspeichern), dialog(IdRes.neutralButton));
		click(IdRes.neutralButton);
		assertTrue(drive.isFinishing());
		// Neither the screen going off nor the teardown after don't-save may start a save.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		controller.pause().stop().destroy();
		// This waits for a toast that must never come; the assertions after it prove that none
		// appeared and that no row or video remains.
		await(() -> toast() != null); // no save is even tried
		assertNull(toast());
		assertNull(tracks());
		assertFalse(video.exists());
	}

	@Test
	public void fewerThanFivePointsAreNotSaved() {
		ActivityController<TrackDrive> controller = startRecording(0);
		TrackDrive drive = controller.get();
		drive(3, 10, 0);
		assertTrue(drive.session.getSize() < 5);
		drive.onBackPressed(); // no save offered
		// Below five points the back dialog asks a yes/no question and offers no save; the
		// negative button keeps recording.
		assertEquals(drive.getString(StringResources.ja), dialog(IdRes.positiveButton));
		click(IdRes.negativeButton);

		drive.findViewById(ViewIds.bbb_settings).performClick();
		choose(shadowOf(drive).getNextStartedActivity(), "Track speichern");
		// The choice made in the menu activity takes effect when TrackDrive resumes, which
		// pause().resume() simulates.
		controller.pause().resume();
		assertEquals(drive.getString(StringResources.TD_speichern_zu_wenig_pkt), toast());
		assertTrue(drive.isFinishing());
		assertNull(tracks());
	}

	/** The options menu saves; markers that cannot be stored do not stop it. Too little storage saves by itself. */
	@Test
	public void optionsMenuAndLowStorageSave() {
		// A directory at the marker database's file path makes opening that database fail, yet the
		// track must still be saved.
		new File(DIR, "TDMarker.db").mkdirs(); // the marker database cannot open
		ActivityController<TrackDrive> controller = startRecording(0);
		TrackDrive drive = controller.get();
		drive(6, 10, 0);
		drive.findViewById(ViewIds.bbb_settings).performClick();
		choose(shadowOf(drive).getNextStartedActivity(), "Track speichern");
		controller.pause().resume();
		await(drive::isFinishing);
		assertEquals(1, tracks().size());

		drive = startRecording(0).get();
		drive(6, 10, 0);
		// 40000 blocks of 4096 bytes are about 156 MB, below what the running recording needs.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 40000, 40000); // 156 MB
		drive(5, 10, 0); // checked 10 s after the start
		assertEquals(drive.getString(StringResources.TD_zuwenig_speicher_fehler), toast());
		await(drive::isFinishing);
		assertEquals(2, tracks().size());
	}

	/** Low battery offers to stop (fewer than 5 points) or to save; the screen going off saves a video track. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void lowBatteryOffersItsDialogsAndScreenOffSavesVideo() {
		// A battery broadcast with level 2 is sent twice: once before and once after the session
		// passes five points.
		Intent low = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 2);
		TrackDrive drive = startRecording(0).get();
		// Only two positions so far, so the low-battery dialog offers to stop with a yes/no
		// choice.
		drive(2, 10, 0);
		app.sendBroadcast(low);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(drive.getString(StringResources.TD_dialog_low_batt_header), dialog(IdRes.title));
		assertEquals(drive.getString(StringResources.ja), dialog(IdRes.positiveButton));
		click(IdRes.negativeButton);
		// Four more positions pass five points, so the second low-battery dialog offers to save.
		drive(4, 10, 0);
		app.sendBroadcast(low);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(drive.getString(StringResources.TD_dialog_option_speichern), dialog(IdRes.positiveButton));
		// the two message lines end above the buttons, each button label on one line
		View message = ShadowDialog.getLatestDialog().findViewById(IdRes.message);
		TextView button = (TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.neutralButton);
		int[] m = new int[2], b = new int[2];
		message.getLocationInWindow(m);
		button.getLocationInWindow(b);
		// The message's bottom edge must not reach below the top of the buttons, and the neutral
		// button's label must fit on one line.
		assertTrue(m[1] + message.getHeight() <= b[1] && button.getLineCount() == 1);
		click(IdRes.positiveButton);
		await(drive::isFinishing);
		assertEquals(1, tracks().size());

		camera();
		drive = startRecording(1).get();
		drive(6, 10, 0);
		// While a video track records, the screen going off saves it without any dialog.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		await(drive::isFinishing);
		assertEquals(2, tracks().size());
	}
}
