package com.valdatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;
import com.valdatia.trackdrivelite.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The app's screens for tests: taps on the start screen's tiles, touches on TrackDrive's draw layer, the texts and bitmaps drawn, menu entries. */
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

	/** Draws the screen (map, then the draw layer over it) into the bitmap and returns the texts and bitmaps drawn. */
	public static List<Object> drawn(Activity screen, Bitmap bitmap) {
		final List<Object> drawn = new ArrayList<Object>();
		screen.getWindow().getDecorView().draw(new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
				super.drawText(text, x, y, paint);
			}

			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				drawn.add(text.subSequence(start, end).toString());
				super.drawText(text, start, end, x, y, paint);
			}

			@Override
			public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
				drawn.add(text.subSequence(start, end).toString());
				super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
			}

			@Override
			public void drawBitmap(Bitmap b, float x, float y, Paint paint) {
				drawn.add(b);
				super.drawBitmap(b, x, y, paint);
			}
		});
		return drawn;
	}

	public static List<Object> drawn(Activity screen) {
		View root = screen.getWindow().getDecorView();
		return drawn(screen, Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
	}

	/** The texts drawn on the screen, one a line. */
	public static String texts(Activity screen) {
		View root = screen.getWindow().getDecorView();
		return texts(screen, Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
	}

	/** The texts drawn on the screen into the bitmap, one a line. */
	public static String texts(Activity screen, Bitmap bitmap) {
		StringBuilder texts = new StringBuilder();
		for (Object drawn : drawn(screen, bitmap))
			if (drawn instanceof String) texts.append(drawn).append('\n');
		return texts.toString();
	}

	/** Taps a tile (0 to 3) of the start screen's menu panel and returns the screen. */
	public static TrackDriveAuswahlScreen tapTile(TrackDriveAuswahlScreen screen, int tile) {
		View panel = screen.findViewById(R.id.TDMenuPanel);
		float x = (3 * tile + 1.5f) * panel.getWidth() / 12f, y = 0.3f * panel.getHeight();
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		return screen;
	}

	/** Taps a tile of a new start screen. */
	public static TrackDriveAuswahlScreen tapTile(int tile) {
		return tapTile(Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup().get(), tile);
	}

	/** Opens the menu screen the app started and taps the entry with the given title. */
	public static MenuActivity choose(Intent menuIntent, String title) {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return choose(menu, title);
	}

	/** Taps the entry of the menu screen with the given title. */
	public static MenuActivity choose(MenuActivity menu, String title) {
		ListView list = (ListView) menu.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (title.equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
				shadowOf(list).performItemClick(i);
				shadowOf(Looper.getMainLooper()).idle();
				return menu;
			}
		throw new AssertionError("no menu entry " + title);
	}
}
