/*
 * Plays a recorded video file on a VideoView surface and keeps a host seek position in 200 ms
 * steps in sync. A fresh MediaPlayer is built and prepared asynchronously each time the surface is
 * created, and released when it is destroyed, keeping its position. Control calls post messages to
 * PlayerHandler, which the ready flag gates: it is cleared before every seek and set again only in
 * onSeekComplete. A seek made through seekTo sets pendingSeek, so its completion plays briefly and
 * then pauses to show the frame.
 */
package com.valdatia.trackdrive.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.VideoView;

import com.bugsense.trace.BugSenseHandler;
import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.control.SelectionHandler;

import java.io.File;
import java.io.IOException;

public final class VideoPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback
{
	MediaPlayer mediaPlayer;
	/**
	 * Set only by onSeekComplete; cleared before each seek and on surface loss. PlayerHandler
	 * ignores commands while it is false.
	 */
	boolean ready = false;

	private PlaybackListener listener;
	private boolean pendingSeek = false;
	private VideoView videoView;
	/**
	 * Where onPrepared seeks to. It starts at 100 ms and is taken from the player when the surface
	 * goes away.
	 */
	private int startPosition = 100;

	final SelectionHandler host;
	Handler volumeHandler;
	Handler playerHandler;

	// Aktuelles Video
	private final File videoFile;

	public VideoPlayer(SelectionHandler handler, VideoView view, File video)
	{
		volumeHandler = new Handler();
		playerHandler = new PlayerHandler(this);

		videoFile = video;
		// Bestimmte Parameter setzen
		host = handler;
		videoView = view;
		videoView.setVisibility(View.VISIBLE);
		videoView.setZOrderMediaOverlay(true);
		SurfaceHolder surfaceHolder = videoView.getHolder();
		surfaceHolder.addCallback(this);

		// Einen neuen Mediaplayer erstellen
		mediaPlayer = new MediaPlayer();
		mediaPlayer.reset();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnCompletionListener(this);
	}

	// Events für das SurfaceView
	public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int j, int k)
	{
	}

	public final void surfaceCreated(SurfaceHolder surfaceHolder)
	{

		// Each surface gets a new player because surfaceDestroyed released the previous one; the
		// constructor's player is released here.
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		boolean sourceSet = false;
		try
		{
			mediaPlayer.setDataSource(videoView.getContext().getApplicationContext(), Uri.fromFile(this.videoFile));
			sourceSet = true;
		}
		catch (IllegalArgumentException e)
		{
			BugSenseHandler.sendException(e);
		}
		catch (IllegalStateException e)
		{
			BugSenseHandler.sendException(e);
		}
		catch (IOException e)
		{
			BugSenseHandler.sendException(e);
		}
		
		// ohne Datenquelle kann nichts vorbereitet werden
		if (!sourceSet)
			ToastHelper.showLongToast(videoView.getContext(),
					videoView.getContext().getResources().getString(StringResources.TD_error_play_video));
		else
		{
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnSeekCompleteListener(this);
			mediaPlayer.setOnCompletionListener(this);

			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.prepareAsync();
		}
	}

	public final void surfaceDestroyed(SurfaceHolder surfaceHolder)
	{
		ready = false;
		// after release() (the screen ended first) there is no player left
		if (mediaPlayer == null) return;
		// Saved so that the next surface resumes at the same place through onPrepared.
		startPosition = mediaPlayer.getCurrentPosition();
		mediaPlayer.release();
		mediaPlayer = null;			
	}

	public final void onPrepared(MediaPlayer mediaplayer)
	{

		// A pending seek: the first frame is shown and playback pauses 200 ms later.
		seekTo(startPosition);

		// Für die erste Sekunde die Tonspur ausblenden
		mediaPlayer.setVolume(0.0F, 0.0F);
		volumeHandler.postDelayed(new UnmuteTask(this), 1000);
	}

	public final void onSeekComplete(MediaPlayer mediaplayer)
	{
		// After seekTo, the player starts and is paused 200 ms later to render the frame. After a
		// direct seek (rewind, fraction or play), it keeps playing and the tick loop starts.
		if (pendingSeek)
		{
			pendingSeek = false;
			if (!mediaplayer.isPlaying()) mediaplayer.start();
			playerHandler.sendEmptyMessageDelayed(MSG_PAUSE, PROGRESS_DELAY);
		}
		else
		{
			if (!mediaplayer.isPlaying()) mediaplayer.start();
			notifyListener(false);
			playerHandler.sendEmptyMessageDelayed(MSG_TICK, 100);
		}
		ready = true;
	}

	public final void onCompletion(MediaPlayer mediaplayer)
	{
		notifyListener(true);
		// Returns to 100 ms with a pending seek, leaving the player paused near the start.
		seekTo(100);
	}

	// Den PlaybackListener über Pause / Ende informieren
	private void notifyListener(boolean end)
	{
		if (listener != null)
		{
			if (end) listener.onPlaybackEnded();
			else listener.onPlaybackPaused();
		}
	}

	// Auf relative Position setzen
	protected final void seekToFraction(float f)
	{
		ready = false;
		mediaPlayer.isPlaying();
		pendingSeek = false;
		// jetzt auf gewünschte Position spulen
		int i = (int) (f * mediaPlayer.getDuration()) + 100;
		// The 100 ms offset matches the start position: f = 0.5 of 60000 ms seeks to 30100. With
		// pendingSeek false, playback continues after the seek.
		mediaPlayer.seekTo(i);
	}

	protected final void rewind()
	{
		notifyListener(false);
		ready = false;
		pendingSeek = false;
		int i = mediaPlayer.getCurrentPosition();
		i = i - REWIND_OFFSET;
		// Clamped at 0: from 4000 ms, 4000 minus 10000 is -6000, so it seeks to 0.
		if (i < 0) i = 0;
		mediaPlayer.seekTo(i);
	}

	final void restart()
	{
		seekTo(100);
	}

	// Spult an eine Position; danach wird kurz abgespielt und wieder pausiert
	private void seekTo(int i)
	{
		ready = false;
		pendingSeek = true;
		mediaPlayer.seekTo(i);
	}

	protected final void resume()
	{
		notifyListener(false);
		// Only a message is sent; PlayerHandler decides whether to seek first or start.
		playerHandler.sendEmptyMessage(MSG_PLAY);
	}

	protected final void togglePlayback()
	{
		if (mediaPlayer.isPlaying()) pause();
		else resume();
	}

	protected final void stop()
	{
		notifyListener(true);
		playerHandler.sendEmptyMessage(MSG_STOP);
	}

	protected final void pause()
	{
		// Reports through onPlaybackEnded, as stop does.
		notifyListener(true);
		playerHandler.sendEmptyMessage(MSG_PAUSE);
	}

	/* Uhrzeitabhängiger Event für Seekbar-Update */
	final void updateProgress()
	{
		int i = mediaPlayer.getCurrentPosition();
		// Converts to host steps of 200 ms: 4350 ms becomes step 21 by integer division.
		host.setPosition(i / PROGRESS_DELAY);
	}

	final void cancelMessages()
	{
		playerHandler.removeMessages(MSG_PLAY);
		playerHandler.removeMessages(MSG_STOP);
		playerHandler.removeMessages(MSG_PAUSE);
		playerHandler.removeMessages(MSG_TICK);
		playerHandler.removeMessages(MSG_TICK_RESET);
	}

	public final void release()
	{
		cancelMessages();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public final long getPosition()
	{
		// Needs a live player: mediaPlayer is null between surface loss and recreation, and after
		// release.
		return mediaPlayer.getCurrentPosition();
	}

	public final long getDuration()
	{
		return mediaPlayer.getDuration();
	}

	// Einen Listener setzen, der auf Player-Ereignisse reagiert
	public final void setListener(PlaybackListener listener)
	{
		this.listener = listener;
	}

	// Nachrichten für den PlayerHandler
	static final int MSG_PLAY = 0;
	static final int MSG_STOP = 1;
	static final int MSG_PAUSE = 2;
	static final int MSG_TICK = 3;
	private static final int MSG_TICK_RESET = 4;

	private static final int REWIND_OFFSET = 10000;
	// Versatz in ms, um den zurückgespult wird

	static final int PROGRESS_DELAY = 200;
	// ms je Positionsschritt

}
