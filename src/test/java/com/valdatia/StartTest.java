/*
 * Launches the start screen as Android does after a sticky battery broadcast (discharging, 80
 * percent). It draws the screen into a bitmap saved as target/start-screen.png, prints the texts
 * drawn and checks that the default car name is among them.
 */
package com.valdatia;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.view.View;

import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the app as Android launches it, its start screen saved as a PNG, its texts printed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void startScreenShowsMenuAndStatus() throws Exception {
		// The battery state Android keeps as a sticky broadcast.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		// setup() takes the activity through create, start and resume to a laid-out window, so the
		// decor view has the nonzero size that createBitmap needs.
		TrackDriveAuswahlScreen screen = Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup().get();
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		String texts = TestScreen.texts(screen, bitmap);
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Start screen (target/start-screen.png) shows:\n" + texts);
		assertTrue(texts.contains(screen.getString(com.valdatia.trackdrivelite.R.string.default_car_name)));
	}
}
