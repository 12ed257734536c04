/*
 * Hosts the two-step accelerometer calibration screen. onCreate zeroes both stored calibration
 * offsets, sets up the header and back button, and hides the unused bottom buttons. onResume
 * registers the KalibView as a tilt listener on the GService instance if one exists, and onPause
 * resets and unregisters it, so the view gets samples only while the activity is in the
 * foreground.
 */
package com.valdatia.gservice.kalib;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.app.AppState;
import com.valdatia.gservice.GService;
import com.valdatia.gservice.LayoutIds;
import com.valdatia.gservice.ResourceIds;
import com.valdatia.gservice.ViewIds;

/**
 * Die Activity, die die Kalibrierung des Beschleunigungsmessers startet.
 */
public class Kalib extends Activity {

	KalibView kalibView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.kalib);

		// Zeroing both keys clears any earlier calibration; KalibView writes the newly measured
		// offsets back under the same keys.
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
		.putFloat("GService_kalib_langs", 0).putFloat("GService_kalib_quer", 0).commit();

		// backbutton
		final ImageButton backButton = (ImageButton) findViewById(ViewIds.bbb_backbutton);
		backButton.setOnClickListener(new BackButtonListener(this));

		// title
		final TextView title_textview = (TextView) findViewById(ViewIds.header_title);
		title_textview.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));
		title_textview.setTypeface(AppState.typeface);
		title_textview.setText(ResourceIds.kalib_menu);

		// The first button stays as an empty, non-clickable placeholder, while the other three are
		// removed from the layout.
		findViewById(ViewIds.bbb_button1).setClickable(false);
		((Button) findViewById(ViewIds.bbb_button1)).setText("");
		findViewById(ViewIds.bbb_button2).setVisibility(View.GONE);
		findViewById(ViewIds.bbb_button3).setVisibility(View.GONE);
		findViewById(ViewIds.bbb_button4).setVisibility(View.GONE);

		kalibView = (KalibView) findViewById(ViewIds.kalibScreen);
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		super.onResume();
		final GService gservice = GService.getInstance();
		if (gservice != null) {
			gservice.addListener(kalibView);
		}

	}

	/** {@inheritDoc} */
	@Override
	protected void onPause() {
		super.onPause();
		// Resetting first aborts any running measurement with a toast and discards its progress
		// before the view stops getting samples.
		kalibView.reset();
		final GService gservice = GService.getInstance();
		if (gservice != null) {
			gservice.removeListener(kalibView);
		}
	}
}
