/*
 * Full-screen view that lays out four menu buttons in a row and passes drawing and touch events on
 * to them. The constructor sizes the icons from the display, sets up the text paint that each
 * button copies, and builds the buttons. The second button's caption gets an estimate of remaining
 * recording minutes from updateFreeSpace. A button released after a press reports its index to the
 * listener given to setListener, and release frees the icon bitmaps and drops that listener.
 */
package com.valdatia.trackdrivegps.alt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrivelite.R;

import java.io.File;

public class TDMenuPanel extends View {
	final Paint paint = new Paint();
	final Paint textPaint = new Paint();

	String minutesLabel;
	String freeSpaceText = "";

	MenuButton[] buttons;
	MenuListener listener;

	public TDMenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		setFocusable(true);
		setFocusableInTouchMode(true);

		minutesLabel = context.getString(R.string.menupanel_minuten);

		// Icons are a quarter of the display height and start 18% down. The width is split into 12
		// columns, and button i takes column 3i+1. For example, at 1280x720: iconHeight 180, iconY
		// 129, boundsBottom 489, xStep 106.
		buttons = new MenuButton[4];
		int iconHeight = (int) (display.getHeight() * 0.25f);
		int iconY = (int) (display.getHeight() * 0.18f);
		// Bounds are two icon heights tall, and the lower half holds the caption.
		int boundsBottom = iconY + iconHeight + iconHeight;
		int xStep = (int) (display.getWidth() / 12f);

		this.setBackgroundResource(R.drawable.bg_ios);

		// The paint must be ready before any MenuButton is built, because each one copies it in
		// setText.
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.0423f, false));
		textPaint.setTextAlign(Paint.Align.CENTER);

		buttons[0] = new MenuButton(this, 0, new Rect(xStep * 1, iconY, xStep * 2, boundsBottom), R.drawable.trackdrive2,
				iconHeight, context.getString(R.string.menupanel_trackaufzeichnen));
		buttons[1] = new MenuButton(this, 1, new Rect(xStep * 4, iconY, xStep * 5, boundsBottom), R.drawable.videotracklite,
				iconHeight, context.getString(R.string.menupanel_videotrackaufzeichnen) + freeSpaceText);
		
		// Must come after buttons[1] is created, since it rewrites that caption; until then the
		// caption has no minutes line because freeSpaceText is still empty.
		updateFreeSpace();
	    buttons[2] = new MenuButton(this, 2, new Rect(xStep * 7, iconY, xStep * 8, boundsBottom), R.drawable.archivlite, iconHeight, context.getString(R.string.menupanel_archiv));
	    
		buttons[3] = new MenuButton(this, 3, new Rect(xStep * 10, iconY, xStep * 11, boundsBottom), R.drawable.apps,
				iconHeight, context.getString(R.string.button_exit_to_android));
	}

	/**
	 * Free space on the chosen volume, less a 200 MB reserve, is divided by the megabytes per
	 * minute for the video resolution preference: 100 for high, 60 for med and 20 for low. For
	 * example, 2200 MB free at low gives (2200 - 200) / 20 = 100 minutes. A preference that
	 * contains none of these words keeps the previous text.
	 */
	public final void updateFreeSpace() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppState.getAppContext());
			File myPath;
			if (preferences.getBoolean("DRIVEDECK_SAVE_SDCARD", false)) {
				myPath = new File(AppState.getSdCardPath());
			} else {
				myPath = Environment.getExternalStorageDirectory();
			}

			StatFs fs = new StatFs(myPath.getAbsolutePath());
			// Casting to long before multiplying keeps large volumes from overflowing int.
			long freeBytes = (long) fs.getBlockSize() * fs.getAvailableBlocks();
			float mb = (freeBytes / 1024f) / 1024f;
			mb -= 200;
			// Less than 200 MB free shows zero minutes.
			if (mb <= 0) {
				freeSpaceText = "\n" + 0 + " " + minutesLabel;
			} else {

				String res = preferences.getString("pref_video_res", "low");
				if (res.contains("high")) {
					freeSpaceText = "\n" + Integer.toString((int) (mb / 100f)) + " " + minutesLabel;

				} else if (res.contains("med")) {
					freeSpaceText = "\n" + Integer.toString((int) (mb / 60f)) + " " + minutesLabel;
				} else if (res.contains("low")) {
					freeSpaceText = "\n" + Integer.toString((int) (mb / 20f)) + " " + minutesLabel;
				}
			}
		} else {
			// Unmounted storage shows no minutes line.
			freeSpaceText = " ";
		}
		this.buttons[1].setText(this.getContext().getString(R.string.menupanel_videotrackaufzeichnen)
				+ freeSpaceText);
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (MenuButton b : buttons) {
			b.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		for (MenuButton b : buttons) {
			// Every button sees the event, so one slid off by a move onto another is released.
			if (b.handleTouch(event)) {
				handled = true;
			}
		}
		// Redraws after every event so that highlight changes show.
		invalidate();
		return handled;
	}

	public final void setListener(MenuListener listener) {
		this.listener = listener;
	}

	/**
	 * Buttons must not be drawn after this.
	 */
	public final void release() {
		for (MenuButton b : buttons) {
			b.recycle();
		}
		listener = null;
	}
}
