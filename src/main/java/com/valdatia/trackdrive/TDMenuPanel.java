/*
 * Draws a black start menu with three MenuButtons and routes touches to them. The constructor lays
 * the buttons out in ninths of the display width and then calls updateFreeSpace. updateFreeSpace
 * estimates the remaining video recording minutes from free external storage and the chosen
 * quality, and appends them to the second button's label. release recycles the buttons and drops
 * the listener.
 */
package com.valdatia.trackdrive;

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

import java.io.File;

/**
 * Zeichnet das das Startmenu auf den view.
 */
public class TDMenuPanel extends View {

	final Paint backgroundPaint = new Paint();
	final Paint textPaint = new Paint();
	String freeSpaceText = "";
	MenuButton[] menuItems = new MenuButton[3];
	ValueListener listener;
	String minutesText;

	// ****************************************************************************************

	public TDMenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		setFocusable(true);
		setFocusableInTouchMode(true);

		minutesText = context.getString(StringResources.menupanel_minuten);

		// Sizes come from the display, not the view; a 480 px tall display gives icon_side 120,
		// position_y 86 and end_y 326.
		final int icon_side = (int) (display.getHeight() * 0.25f); // icon_side = height
		final int position_y = (int) (display.getHeight() * 0.18f);
		final int end_y = position_y + icon_side + icon_side;
		// One ninth of the width; buttons fill columns 1, 4 and 7, e.g. x 88-176, 352-440 and
		// 616-704 on an 800 px display.
		final int gesamt_teil = (int) (display.getWidth() * 0.11111111f); // 9 teile
		backgroundPaint.setColor(Color.BLACK);
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.0423f, false));
		textPaint.setTextAlign(Paint.Align.CENTER);

		menuItems[0] = new MenuButton(this, 0, new Rect(gesamt_teil * 1, position_y, gesamt_teil * 2, end_y),
				DrawableResources.neuertrack, icon_side, context
						.getString(StringResources.menupanel_trackaufzeichnen));
		// freeSpaceText is still empty here; updateFreeSpace replaces this label right after, and
		// it must run after menuItems[1] exists because it writes to that button.
		menuItems[1] = new MenuButton(this, 1, new Rect(gesamt_teil * 4, position_y, gesamt_teil * 5, end_y),
				DrawableResources.video, icon_side, context
						.getString(StringResources.menupanel_videotrackaufzeichnen)
						+ freeSpaceText);
		updateFreeSpace();
		menuItems[2] = new MenuButton(this, 2, new Rect(gesamt_teil * 7, position_y, gesamt_teil * 8, end_y),
				DrawableResources.archiv3, icon_side, context.getString(StringResources.menupanel_archiv));
	}

	/**
	 * Berechnet, wie viel Platz noch auf der verwendeten SDCard frei ist und berechnet anhand der gewählten Auflöung
	 * die noch mögliche Videodauer.
	 */
	public final void updateFreeSpace() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppState.getAppContext());

			File path;
			// The preference chooses between the app's configured SD card path and the default
			// external storage directory.
			if (pref.getBoolean("DRIVEDECK_SAVE_SDCARD", false)) {
				path = new File(AppState.getSdCardPath());
			} else {
				path = Environment.getExternalStorageDirectory();
			}

			final StatFs stat = new StatFs(path.getAbsolutePath());
			final long blockSize = stat.getBlockSize();
			final long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are converted to MiB; e.g. 1200 MiB free leaves 1000 after the reserve.
			float freeSpace = (availableBlocks * blockSize) / 1024f / 1024f;
			// 200 MB Reserve abziehen
			freeSpace = freeSpace - 200f;
			if (freeSpace <= 0f) {
				freeSpaceText = "\n0 " + minutesText;
			} else {
				final String videoQuality = pref.getString("pref_video_res", "low");
				// Checked in this order, so a value containing both high and low counts as high;
				// 1000 MiB gives high 10, medium 16, low 50 minutes. A value matching none keeps
				// the previous text.
				if (videoQuality.contains("high")) {
					// High quality: 100 MB/min.
					freeSpaceText = "\n" + Integer.toString((int) (freeSpace / 100f)) + " " + minutesText;
				} else if (videoQuality.contains("med")) {
					// medium quality: 1MB / second
					freeSpaceText = "\n" + Integer.toString((int) (freeSpace / 60f)) + " " + minutesText;
				} else if (videoQuality.contains("low")) {
					// low quality: 20 MB/min.
					freeSpaceText = "\n" + Integer.toString((int) (freeSpace / 20f)) + " " + minutesText;
				}
			}
		} else {
			// Without mounted storage the label gets a single space instead of a minutes line.
			freeSpaceText = " ";
		}
		menuItems[1].setText(getContext().getString(StringResources.menupanel_videotrackaufzeichnen) + freeSpaceText);
		invalidate();
	}

	/** {@inheritDoc} */
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPaint(this.backgroundPaint);

		for (MenuButton menuItem : menuItems) {
			menuItem.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The first button that consumes the event stops the loop; the panel redraws whether or
		// not a button took it.
		for (MenuButton item : menuItems) {
			if (item.onTouchEvent(ev)) {
				invalidate();
				return true;
			}
		}
		invalidate();
		// When no button took a press, returning false means Android delivers no further events of
		// that gesture to this view.
		return false;
	}

	public final void setListener(final ValueListener listener) {
		this.listener = listener;
	}

	/**
	 * Ruft recycle() auf allen enthaltenen Elementen auf und setzt den listener auf <code>null</code>.
	 */
	public final void release() {
		for (MenuButton item : menuItems) {
			item.recycle();
		}
		listener = null;
	}
}
