/*
 * Single front for playback and recording controls: one constructor builds a player for an
 * existing file, the other builds a recorder. Each control call forwards to whichever object
 * exists. Without it, a call does nothing or returns 0 or an empty name.
 */
package com.valdatia.trackdrive.video;

import android.widget.VideoView;

import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.SelectionHandler;
import com.valdatia.trackdrive.control.PlaybackControl;
import com.valdatia.trackdrive.control.RecordingControl;

import java.io.File;

// Controller für VideoPlayer und VideoRecorder
public final class VideoController implements RecordingControl, PlaybackControl
{
	private VideoPlayer player;
	private VideoRecorder recorder;
	private PlaybackState state;
	private VideoView videoView;
	
	public VideoController(VideoView view, File videoFile, SelectionHandler listener)
	{
		// Without a file only the view is kept, so every playback call becomes a no-op and
		// positions read 0.
		if (videoFile == null)
			videoView = view;
		else
		{
			videoView = view;
			player = new VideoPlayer(listener, view, videoFile);
		}
	}

	/**
	 * Recording constructor: the view goes only to the recorder, so videoView stays null here.
	 */
	public VideoController(TrackDrive drive, VideoView videoView, long startTime)
	{
		recorder = new VideoRecorder(drive, videoView, startTime);
	}

	
	/**
	 * Cancels any queued recorder start before dropping the recorder; the player gives up its
	 * pending messages and its media player.
	 */
	public final void release()
	{

		if (recorder != null)
		{
			recorder.cancelStart();
			recorder = null;
		}

		if (player != null) player.release();
		if (state != null) state.reset();

	}

	// Implementierung der PlaybackControl-Methoden

	public final void startPlayback()
	{
		if (player != null)
			player.resume();
	}

	public final void stopPlayback()
	{
		if (player != null) 
			player.stop();
	}

	public final void togglePlayback()
	{
		if (player != null) 
			player.togglePlayback();
	}

	public final void pausePlayback()
	{
		if (player != null)
		{
			player.pause();
		}
	}

	public final void rewind()
	{
		if (player != null) 
			player.rewind();
	}

	public final void seekToFraction(float f)
	{
		if (player != null)
			player.seekToFraction(f);
	}

	public final long getPosition()
	{
		return (player != null) ? player.getPosition() : 0;
	}

	public final long getDuration()
	{
		return (player != null) ? player.getDuration() : 0;
	}

	public final void setListener(PlaybackListener listener)
	{
		if (player != null) 
			player.setListener(listener);
	}

	// Implementierung der Recorder-Methoden
	public final long getTime()
	{
		// Returns the recorder's start time, which stays 0 until a start message actually begins
		// recording.
		return (recorder != null) ? recorder.getStartTime() : 0;
	}

	public final void start()
	{
		if (recorder != null) 
			recorder.startRecording();
		
	}

	public final String getName()
	{
		return (recorder != null) ? recorder.getFileName() : "";
	}

	/**
	 * Errors from stopping or discarding, such as a failing MediaRecorder.stop, are swallowed, so
	 * callers never see them.
	 */
	public final void stop()
	{
		if (recorder != null)
		{
			try
			{
				recorder.stopRecording();
			}
			catch (Exception e)
			{
			}
		}
	}

	public final void reset()
	{
		if (recorder != null)
			try
			{
				recorder.discardRecording();
			}
			catch (Exception e)
			{
			}
	}
}
