/*
 * Records camera video with audio to an mp4 named after the given start time. The camera is opened
 * and its preview started when a landscape surface is sized. A start request goes through
 * RecorderHandler, which calls prepareRecorder to reopen the camera, set focus, preview size and
 * profile, and build a MediaRecorder, then starts it. Stopping resets the recorder and clears
 * prepared, so each new start prepares again. Surface loss stops and releases both recorder and
 * camera.
 */
package com.valdatia.trackdrive.video;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import com.bugsense.trace.BugSenseHandler;
import com.valdatia.commons.DialogBuilder;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Diese Klasse implementiert das Aufnehmen von Videos
 */
public final class VideoRecorder implements SurfaceHolder.Callback
{

	private final boolean audioEnabled = true;
	private final int profileCode = 4;

	private String fileName;

	// Ausgabedatei der Aufnahme
	private File outputFile;

	MediaRecorder recorder = null;
	Camera camera = null;

	/**
	 * RecorderHandler reads and sets prepared and recording; stopRecording clears both.
	 */
	boolean prepared = false;
	boolean recording = false;
	boolean stopped = false;
	long startTime;

	Handler handler;

	TrackDrive drive;
	SurfaceView surfaceView;
	int surfaceWidth;
	int surfaceHeight;

	public VideoRecorder(TrackDrive drive, VideoView video, long startTime)
	{
		handler = new RecorderHandler(this);

		this.drive = drive;
		this.fileName = Long.toString(startTime);
		this.surfaceView = video;

		video.setVisibility(View.VISIBLE);

		SurfaceHolder holder = video.getHolder();

		holder.addCallback(this);

		// Pre-Honeycomb surfaces need push buffers for the camera preview.
		if (Build.VERSION.SDK_INT < 11)
			// Für API Level < 11 (Honeycomb)
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public final void surfaceCreated(SurfaceHolder surfaceholder)
	{
	}

	public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
	{

		// Only landscape or square sizes open the camera; a portrait change is ignored, and the
		// earlier size stays stored.
		if (width >= height)
		{

			this.surfaceWidth = width;
			this.surfaceHeight = height;

			try
			{

				// Camera.open() returns null when the device has no back-facing camera. A camera
				// already open (an earlier size change) is kept, since it cannot be opened twice.
				if (camera == null) camera = Camera.open();

				if (camera != null)
				{
					camera.setPreviewDisplay(surfaceholder);

					Camera.Parameters parameters = camera.getParameters();

					List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
					if (sizes != null && sizes.size() > 0)
					{
						Camera.Size best = findBestPreviewSize(sizes, width, height);
						// without a size that fits, the camera keeps its own
						if (best != null) parameters.setPreviewSize(best.width, best.height);
					}
					else
						parameters.setPreviewSize(width, height);

					// If the chosen size is rejected, it retries once with the surface's own size.
					// If that fails too, the preview stays off.
					try
					{
						camera.setParameters(parameters);
						camera.startPreview();
					}
					catch (Exception e)
					{
						try
						{
							parameters.setPreviewSize(width, height);

							camera.setParameters(parameters);
							camera.startPreview();
						}
						catch (Exception e1)
						{
							BugSenseHandler.sendException(e1);
							return;
						}
					}
				}

			}
			catch (IOException ex)
			{
				BugSenseHandler.sendException(ex);
			}
		}
	}

	// Bereitet den Recorder auf einen neuen Aufnahmestart vor
	final boolean prepareRecorder()
	{

		// Needs the camera opened by surfaceChanged; a null camera throws into the outer catch,
		// which returns false.
		try
		{
			// Vorherige Kameras wieder freigeben
			camera.stopPreview();
			camera.lock();
			camera.release();
			camera = Camera.open();

			// Für Videoaufnahme vorbereiten
			Camera.Parameters parameters = camera.getParameters();
			parameters.set("cam_mode", 1);
			parameters.set("cam-mode", 1);

			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes == null) return false;

			// Focus order is continuous video, then auto, then infinity; a camera with none of
			// these cannot record.
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY))
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
			else
				return false;

			List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
			if (sizes != null && sizes.size() > 0)
			{
				Camera.Size best = findBestPreviewSize(sizes, surfaceWidth, surfaceHeight);
				if (best != null) parameters.setPreviewSize(best.width, best.height);
			}
			else
				parameters.setPreviewSize(surfaceWidth, surfaceHeight);

			try
			{
				camera.setParameters(parameters);
			}
			catch (Exception e)
			{
				try
				{
					parameters.setPreviewSize(surfaceWidth, surfaceHeight);

					camera.setParameters(parameters);
				}
				catch (Exception e1)
				{
					BugSenseHandler.sendException(e1);
					return false;
				}
			}

			// Einen neuen Recorder auf diese Kamera setzen
			if (recorder != null) recorder.release();
			recorder = new MediaRecorder();
			// The camera must be unlocked before MediaRecorder can take it over.
			camera.unlock();

			recorder.setCamera(camera);
			if (audioEnabled) recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

			// The high-quality profile supplies codecs and format; the preference only overrides
			// frame size and bit rate. For example, "med" gives 1280x720 at 8000000 bit/s, and a
			// value matching no option keeps the profile's own settings.
			CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
			
			String videoDesign = PreferenceManager.getDefaultSharedPreferences(AppState.getAppContext()).getString("pref_video_res", "low");


			
			if(videoDesign.contains("high")){
				//1920x1080
				profile.videoFrameWidth=1920;
				profile.videoFrameHeight=1080;
				profile.videoBitRate=13000000;
				
			}
			else if (videoDesign.contains("med")) {
				//1280x720
				profile.videoFrameWidth=1280;
				profile.videoFrameHeight=720;
				profile.videoBitRate=8000000;
			}
			else if (videoDesign.contains("low")) {
				//640x480
				profile.videoFrameWidth=640;
				profile.videoFrameHeight=480;
				profile.videoBitRate=3000000;
			}
			
			
			recorder.setProfile(profile);


			// The SD card path is used only when the drive asks for it and a card is available;
			// otherwise external storage is used.
			if (drive.saveToSdCard && AppState.isSdCardAvailable() )
			{
				this.outputFile = new File(AppState.getSdCardPath() + StoragePaths.driveDeckDir, fileName + ".mp4");

			}
			else
			{
				this.outputFile = new File(Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir, fileName
						+ ".mp4");
			}

			// An older file with the same start-time name is replaced.
			if (outputFile.exists()) outputFile.delete();
			recorder.setOutputFile(outputFile.getPath());

			// Recorder das Preview anzeigen lassen

			recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());

			try
			{
				recorder.prepare();
			}
			catch (IllegalStateException e)
			{
				BugSenseHandler.sendException(e);
				return false;
			}
			catch (IOException e)
			{
				BugSenseHandler.sendException(e);
				return false;
			}
		}
		catch (Exception e)
		{
			BugSenseHandler.sendException(e);
			return false;
		}

		// Reached only when prepare succeeded; every failure above returns false with prepared
		// unchanged.
		prepared = true;
		return prepared;
	}

	// Methoden für den LifeCycle des SurfaceView
	public final void surfaceDestroyed(SurfaceHolder surfaceholder)
	{
		recording = false;

		if (recorder != null)
		{
			try
			{
				// stop can throw when nothing was recorded, so its error is ignored and the
				// release still follows.
				recorder.stop();
			}
			catch (Exception echandled)
			{
			}
			recorder.release();
			recorder = null;
		}

		if (camera != null)
		{
			try
			{
				// Errors from reconnect and release are ignored, so the field is always cleared
				// afterwards.
				camera.reconnect();
			}
			catch (Exception echandled)
			{
			}
			try
			{
				camera.release();
			}
			catch (Exception e)
			{
			}
		}
		camera = null;

	}

	// Diese Funktion findet das beste PreviewSize für die aktuelle Aufnahmegroesse
	private static Camera.Size findBestPreviewSize(List camsizes, int targetsurfacewidth, int targetsurfaceheight)
	{
		// Picks the size whose aspect ratio is nearest the surface's, among sizes no larger in
		// either dimension; the earlier size wins a tie. For a 1280x720 surface (1.78), 1920x1080
		// is too big, 1280x720 matches exactly and 640x480 (1.33) loses. It returns null when
		// every size is larger.
		float surface_rate = (float) targetsurfacewidth / (float) targetsurfaceheight;
		float delta_min = Float.MAX_VALUE;
		Camera.Size best = null;
		for (Object element : camsizes)
		{
			Camera.Size csize = (Camera.Size) element;
			float size_rate = (float) csize.width / (float) csize.height;
			if (Math.abs(size_rate - surface_rate) < delta_min && (csize.width <= targetsurfacewidth)
					&& (csize.height <= targetsurfaceheight))
			{
				delta_min = Math.abs(size_rate - surface_rate);
				best = csize;
			}
		}

		return best;
	}

	// Öffentliche Methoden für die Aufnahme
	public final void startRecording()
	{
		// Ignored while recording; the real start runs on the handler.
		if (!recording) handler.sendEmptyMessage(4);
	}

	public final void stopRecording()
	{
		if (recording)
		{
			// Does nothing when not recording; the output file is kept.
			recorder.stop();
			recorder.reset();
			// the next start prepares the recorder again
			recording = prepared = false;
		}
	}

	protected final void discardRecording()
	{
		stopRecording();
		// Needs an earlier prepare, since outputFile is only set in prepareRecorder.
		if (outputFile.exists()) outputFile.delete();
	}

	public final String getFileName()
	{
		return fileName;
	}

	public final long getStartTime()
	{
		return startTime;
	}

	public final void cancelStart()
	{
		// Drops a queued start, including the retry posted 100 ms after preparation.
		handler.removeMessages(4);
	}

	final void showErrorDialog()
	{
		// The drive serves as the dialog's context; the button closes the track through
		// ErrorDialogListener.
		Context context = drive;
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(context.getString(StringResources.TD_dialog_videoerror_header))
				.setMessage(context.getString(StringResources.TD_dialog_videoerror_message))
				.setPositiveButton(context.getString(StringResources.TD_dialog_videoerror_button), new ErrorDialogListener(this));
		builder.create().show();
	}
}
