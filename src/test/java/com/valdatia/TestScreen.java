package com.valdatia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrivelite.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** TrackDrive's map screen for tests: touches on its draw layer and the texts drawn on the screen. */
public final class TestScreen {

	/** One touch event at (x, y) on the draw layer, as the screen delivers it. */
	public static void touch(TrackDrive drive, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		drive.drawLayer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void tap(TrackDrive drive, float x, float y) {
		touch(drive, MotionEvent.ACTION_DOWN, x, y);
		touch(drive, MotionEvent.ACTION_UP, x, y);
	}

	public static void drag(TrackDrive drive, float fromX, float fromY, float toX, float toY) {
		touch(drive, MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 4; step++)
			touch(drive, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4);
		touch(drive, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Where a point of the track is on the screen. */
	public static Point pixel(TrackDrive drive, com.google.android.maps.GeoPoint point) {
		return ((MapViewControl) drive.findViewById(R.id.mapView)).getProjection().toPixels(point, new Point());
	}

	/** Draws the screen (map, then the draw layer over it) and returns the texts drawn, one a line. */
	public static String texts(TrackDrive drive) {
		final StringBuilder texts = new StringBuilder();
		android.view.View root = drive.getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.append(text).append('\n');
				super.drawText(text, x, y, paint);
			}
		});
		return texts.toString();
	}

	/** Opens the menu screen the app started and taps the entry with the given title. */
	public static void choose(Intent menuIntent, String title) {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) menu.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (title.equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
				shadowOf(list).performItemClick(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		throw new AssertionError("no menu entry " + title);
	}

	/** The text of the latest toast (the app's toasts have their own view). */
	public static String toast() {
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.toast_text)).getText().toString();
	}
}
