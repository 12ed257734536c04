/*
 * Plays a recorded track with a video. camera() and record(1, 20) make a video track, and
 * writeVideo puts a file where the track looks for it, optionally registering it with the media
 * player shadow as a 60 s clip. showVideo fires the VideoView's surface callbacks so the player
 * prepares. Time passes only when the main looper is idled, so each step that waits on posted work
 * needs an idle call before its checks. The tests cover the mode 8 controls, the missing-file and
 * unreadable-file messages, ending the screen during replay, and the gear display's scroll.
 */
package com.valdatia.trackdrive.video;

import static com.valdatia.TestScreen.*;
import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.valdatia.AppTest;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.e.gauge.dashboard.GearDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * Replay of a saved video track (ReplayState, VideoController, VideoPlayer).
 */
public class ReplayTest extends AppTest {

	@Test
	public void replayPlaysVideoWithTrackAndDashboard() throws Exception {
		camera();
		ContentValues row = record(1, 20);
		writeVideo(row, true);
		TrackDrive drive = open(row);
		MediaPlayer video = showVideo(drive).mediaPlayer;

		click(drive, ViewIds.bbb_button3); // Replay
		// Two seconds of looper time let playback start before the state is read.
		idle(2);
		assertTrue(DriveModeController.isActiveMode(8));
		assertEquals(State.STARTED, shadowOf(video).getState());
		assertEquals(DrawableResources.td_video_button_pause, icon(drive));

		click(drive, ViewIds.bbb_play); // Pause
		idle(3);
		assertEquals(State.PAUSED, shadowOf(video).getState());
		assertEquals(DrawableResources.td_video_button_play, icon(drive));
		// One track point per 200 ms of video: e.g. 4 000 ms gives position 20.
		assertEquals("track at the video's 200 ms step", video.getCurrentPosition() / 200, drive.getPosition());
		// the slider has hidden: the dashboard shows the speed in km/h (big value and bar gauge) beside the g-meter
		String dashboard = "\n" + texts(drive);
		// Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one
		// counts the km/h labels: exactly two. The leading newline lets a label at the very start
		// count.
		assertEquals(dashboard, 2, dashboard.split("\nkm/h\n", -1).length - 1);
		assertTrue(dashboard, dashboard.contains(" g\n"));

		tap(drive, TrackDrivePaints.screenWidth / 2, TrackDrivePaints.screenHeight / 2); // shows the time slider
		// A tap at 0.65 of the width and 0.8 of the height lands on the slider bar and seeks to
		// about 46 s of the 60 s clip.
		tap(drive, TrackDrivePaints.screenWidth * 0.65f, TrackDrivePaints.screenHeight * 0.8f); // 3/4 of the bar
		idle(1);
		assertEquals(State.STARTED, shadowOf(video).getState());
		assertEquals(46000, video.getCurrentPosition(), 500);

		click(drive, ViewIds.bbb_back); // 10 s back
		// The back button steps 10 s: 46 000 becomes 36 000 ms.
		assertEquals(36000, video.getCurrentPosition(), 500);

		click(drive, ViewIds.bbb_stop); // Stop: still frame at the start
		idle(1);
		assertEquals(State.PAUSED, shadowOf(video).getState());
		// Stop rewinds to a still frame; position 0 or 1 allows for the first 200 ms step.
		assertTrue(drive.getPosition() <= 1);

		// Skin "1" drops the g-meter but keeps the km/h readout.
		prefs.edit().putString("pref_td_video_skin", "1").commit();
		idle(5);
		String readouts = "\n" + texts(drive);
		assertTrue(readouts, readouts.contains("\nkm/h\n") && !readouts.contains(" g\n"));
	}

	@Test
	public void videoMissingOrUnreadableShowsItsMessage() throws Exception {
		camera();
		ContentValues row = record(1, 20);
		// writeVideo has not run, so no file exists under the row's videoName.
		TrackDrive drive = open(row); // the video file is gone
		click(drive, ViewIds.bbb_button3);
		assertEquals(drive.getString(StringResources.TD_kein_video), toast());
		assertTrue(DriveModeController.isActiveMode(3));

		// The 16-byte file exists but has no media info registered, so the shadow player cannot
		// play it and the error toast appears.
		writeVideo(row, false); // a file the player cannot read
		showVideo(open(row));
		assertEquals(drive.getString(StringResources.TD_error_play_video), toast());
	}

	/** Turning the device ends the screen of an open video track; Android then removes its window and the video's surface. */
	@Test
	public void turningTheDeviceDuringReplayEndsTheScreen() throws Exception {
		camera();
		ContentValues row = record(1, 20);
		writeVideo(row, true);
		// Built directly instead of through open() so the test holds the controller and can drive
		// pause, stop and destroy; the extras make the screen load row.
		ActivityController<TrackDrive> screen = Robolectric.buildActivity(TrackDrive.class,
				new Intent(RuntimeEnvironment.getApplication(), TrackDrive.class).putExtra("gotFile", true).putExtra("parcel", row)).setup();
		await(() -> screen.get().startCursor != null);
		VideoView view = screen.get().findViewById(ViewIds.videoView);
		showVideo(screen.get());
		// The surface callbacks run only after destroy(), so they reach a screen that has already
		// ended.
		screen.pause().stop().destroy();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceDestroyed(view.getHolder());
		assertTrue(screen.get().isDestroyed());
	}

	@Test
	public void gearDisplaySettlesOnTheLastGearWhenItChangesWhileScrolling() {
		GearDisplay gears = new GearDisplay(640, 360);
		// setValue(4) starts a scroll; after 250 ms it is half way, and setValue(5) then arrives
		// mid-scroll. One more second lets it settle.
		gears.setValue(4, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // half way from - to 4
		gears.setValue(5, 0);
		idle(1);
		List<String> digits = new ArrayList<String>();
		// This Canvas records each text passed to drawText instead of drawing it; the settled
		// display draws 5 with its neighbours 4 and 6.
		gears.draw(new Canvas(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				digits.add(text);
			}
		});
		assertEquals(Arrays.asList("4", "5", "6"), digits);
	}

	/**
	 * The camera's file (the MediaRecorder shadow writes none) where ArchiveTask moves it, under the
	 * row's name; readable: a 60 s video the media player knows.
	 */
	static void writeVideo(ContentValues row, boolean readable) throws Exception {
		File video = new File(folder(row), row.getAsString("videoName") + ".mp4");
		// 16 zero bytes make the file exist; only addMediaInfo makes it playable for the shadow
		// player, as 60 000 ms long.
		try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[16]); }
		if (readable) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** The VideoView's surface comes up as on screen; returns the player preparing on it. */
	static VideoPlayer showVideo(TrackDrive drive) {
		VideoView view = drive.findViewById(ViewIds.videoView);
		VideoPlayer player = null;
		// Every callback gets surfaceCreated, as a real surface would trigger; the callback that
		// is a VideoPlayer is returned, or null if there is none.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
			if (callback instanceof VideoPlayer) player = (VideoPlayer) callback;
		}
		idle(1);
		return player;
	}

	static int icon(TrackDrive drive) {
		// The resource id the play button's drawable was created from shows whether it currently
		// offers play or pause.
		return shadowOf(((ImageButton) drive.findViewById(ViewIds.bbb_play)).getDrawable()).getCreatedFromResId();
	}

	static void click(TrackDrive drive, int id) {
		drive.findViewById(id).performClick();
		// Runs the work the click posted without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
