package com.valdatia.trackdrive.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.valdatia.TestTracks;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.gservice.GService;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 13: replay of a saved video track (MapControlState, VideoController, VideoPlayer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", instrumentedPackages = "com.valdatia")
public class ReplayTest {

	/** GService's static instance outlives each test's application: start it for this one. */
	@Before
	public void startGService() {
		Robolectric.buildService(GService.class).create().startCommand(0, 1);
	}

	/** The network tracker is process-wide: TrackDrive's teardown. */
	@After
	public void releaseNetworkTracker() {
		NetworkTracker.release(RuntimeEnvironment.getApplication());
	}

	@Test
	public void replayPlaysVideoWithTrackAndDashboard() throws Exception {
		ContentValues row = recordVideoTrack();
		writeVideo(row, true);
		TrackDrive drive = TestTracks.open(row);
		MediaPlayer video = showVideo(drive).mediaPlayer;

		click(drive, ViewIds.bbb_button3); // Replay
		idle(2);
		assertTrue(DriveModeController.isActiveMode(8));
		assertEquals(State.STARTED, shadowOf(video).getState());
		assertEquals(DrawableResources.td_video_button_pause, icon(drive));

		click(drive, ViewIds.bbb_play); // Pause
		idle(3);
		assertEquals(State.PAUSED, shadowOf(video).getState());
		assertEquals(DrawableResources.td_video_button_play, icon(drive));
		assertEquals("track at the video's 200 ms step", video.getCurrentPosition() / 200, drive.getPosition());
		// the slider has hidden: the dashboard shows the speed in km/h (big value and bar gauge) beside the g-meter
		String dashboard = texts(drive);
		assertEquals(dashboard, 2, dashboard.split("\\|km/h\\|", -1).length - 1);
		assertTrue(dashboard, dashboard.contains(" g|"));

		touch(drive, TrackDrivePaints.screenWidth / 2, TrackDrivePaints.screenHeight / 2); // shows the time slider
		touch(drive, TrackDrivePaints.screenWidth * 0.65f, TrackDrivePaints.screenHeight * 0.8f); // 3/4 of the bar
		idle(1);
		assertEquals(State.STARTED, shadowOf(video).getState());
		assertEquals(46000, video.getCurrentPosition(), 500);

		click(drive, ViewIds.bbb_back); // 10 s back
		assertEquals(36000, video.getCurrentPosition(), 500);

		click(drive, ViewIds.bbb_stop); // Stop: still frame at the start
		idle(1);
		assertEquals(State.PAUSED, shadowOf(video).getState());
		assertTrue(drive.getPosition() <= 1);

		PreferenceManager.getDefaultSharedPreferences(drive).edit().putString("pref_td_video_skin", "1").commit();
		idle(5);
		String readouts = texts(drive);
		assertTrue(readouts, readouts.contains("|km/h|") && !readouts.contains(" g|"));
	}

	@Test
	public void videoMissingOrUnreadableShowsItsMessage() throws Exception {
		ContentValues row = recordVideoTrack();
		TrackDrive drive = TestTracks.open(row); // the video file is gone
		click(drive, ViewIds.bbb_button3);
		assertEquals(drive.getString(StringResources.TD_kein_video), toast());
		assertTrue(DriveModeController.isActiveMode(3));

		writeVideo(row, false); // a file the player cannot read
		showVideo(TestTracks.open(row));
		assertEquals(drive.getString(StringResources.TD_error_play_video), toast());
	}

	/** Records 20 s with video, as tile 2 starts it, saves it and returns its TD_Tracks row. */
	static ContentValues recordVideoTrack() {
		TestTracks.prepare();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackDrive.class).putExtra("video", true);
		ActivityController<TrackDrive> recording = Robolectric.buildActivity(TrackDrive.class, intent).setup();
		TestTracks.drive(20);
		recording.get().saveTrack();
		TestTracks.await(recording.get()::isFinishing);
		recording.pause().stop().destroy();
		return (ContentValues) new TrackDatabase().getAllTracks().get(0);
	}

	/**
	 * The camera's file (the MediaRecorder shadow writes none) where ArchiveTask moves it, under the
	 * row's name; readable: a 60 s video the media player knows.
	 */
	static void writeVideo(ContentValues row, boolean readable) throws Exception {
		File video = new File(Environment.getExternalStorageDirectory() + "/DriveDeck/" + row.getAsString("filename"), row.getAsString("videoName") + ".mp4");
		try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[16]); }
		if (readable) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** The VideoView's surface comes up as on screen; returns the player preparing on it. */
	static VideoPlayer showVideo(TrackDrive drive) {
		VideoView view = drive.findViewById(ViewIds.videoView);
		VideoPlayer player = null;
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
			if (callback instanceof VideoPlayer) player = (VideoPlayer) callback;
		}
		idle(1);
		return player;
	}

	/** The texts the draw layer draws, each followed by '|'. */
	static String texts(TrackDrive drive) {
		StringBuilder texts = new StringBuilder("|");
		drive.drawLayer.draw(new Canvas(Bitmap.createBitmap(TrackDrivePaints.screenWidth, TrackDrivePaints.screenHeight, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.append(text).append('|');
			}
		});
		return texts.toString();
	}

	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.toast_text)).getText().toString();
	}

	static int icon(TrackDrive drive) {
		return shadowOf(((ImageButton) drive.findViewById(ViewIds.bbb_play)).getDrawable()).getCreatedFromResId();
	}

	static void click(TrackDrive drive, int id) {
		drive.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(TrackDrive drive, float x, float y) {
		drive.drawLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		drive.drawLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
