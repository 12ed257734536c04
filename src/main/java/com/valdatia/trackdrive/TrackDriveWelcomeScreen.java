/*
 * Start screen where the user begins a drive without video or with video, or opens the track
 * archive. TDMenuPanel reports the choice through onValue as 0, 1 or 2. Before starting a drive,
 * onValue checks in turn that external storage is mounted, that a camera exists (video only), that
 * more than 200 MB are free and that the GPS provider is on. It then opens TrackDrive with the
 * matching extra if a current config exists. A PopupQueue shows the low-storage message and is
 * emptied on pause.
 */
package com.valdatia.trackdrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdatia.commons.DialogBuilder;
import com.valdatia.commons.PopupQueue;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrive.archiv.LadeBildschirm;

import java.io.File;

public class TrackDriveWelcomeScreen extends Activity implements
		ValueListener {

	private TDMenuPanel menuPanel;
	private PopupQueue popupQueue;
	private boolean hasCamera = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.td_auswahl_menu);

		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
			hasCamera = true;

		// Popups attach to the root view, so the queue can only be built after setContentView.
		popupQueue = new PopupQueue(getApplicationContext(), findViewById(R.id.root));

		menuPanel = (TDMenuPanel) findViewById(R.id.TDMenuPanel);
		// From here on the panel's choices arrive in onValue.
		menuPanel.setListener(this);

		// die unteren 4 Tasten "pressen" um erste Seite schoen darzustellen
		Button btn1 = (Button) findViewById(R.id.bbb_button1);
		btn1.setText("");

		Button btn2 = (Button) findViewById(R.id.bbb_button2);
		// Only the first bottom button stays visible, with empty text; the other three are hidden
		// but still get a text size.
		btn2.setVisibility(View.GONE);
		btn2.setTextSize(TextSizeHelper.getTextSize(this,
				0.064F, true));

		Button btn3 = (Button) findViewById(R.id.bbb_button3);
		btn3.setVisibility(View.GONE);
		btn3.setTextSize(TextSizeHelper.getTextSize(this,
				0.064F, true));

		Button btn4 = (Button) findViewById(R.id.bbb_button4);
		btn4.setVisibility(View.GONE);
		btn4.setTextSize(TextSizeHelper.getTextSize(this,
				0.064F, true));

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(StringResources.tx_TrackDrive);
		// add font
		headerTitle.setTextSize(TextSizeHelper.getTextSize(this,
				0.053F, true));
		headerTitle.setTypeface(AppState.typeface);

		ImageButton menuBtn = (ImageButton) findViewById(R.id.bbb_settings);
		menuBtn.setOnClickListener(new OpenMenuClickListener(this));

		ImageButton backBtn = (ImageButton) findViewById(R.id.bbb_backbutton);
		backBtn.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Free space is refreshed on every resume, not only once at creation.
		menuPanel.updateFreeSpace();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Each time the options menu is prepared, this starts a MenuActivity with the global
		// options and plays a sound.
		Intent menuIntent = new Intent(getApplicationContext(),
				MenuActivity.class);
		menuIntent.putExtra("prefXml",
				PreferenceIds.pref_global_options);
		menuIntent.putExtra("info", StringResources.info_td_welcome);
		menuIntent.putExtra("infotitel", StringResources.info_titel_td);
		menuIntent.putExtra("title", "Wählen Sie eine Aktion...");
		startActivity(menuIntent);
		AppState.playSound();
		return super.onPrepareOptionsMenu(menu);
	}

	static void playButtonSound() {
		
		AppState.playSound();
	}

	@Override
	protected void onPause() {
		// Any queued popup is dismissed before the activity leaves the foreground.
		if (popupQueue != null)
			popupQueue.dismissAll();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		menuPanel.release();
		menuPanel = null;
		super.onDestroy();
	}

	@Override
	public final void onValue(int value) {
		switch (value) {
		case 0: {
			AppState.refreshConfig();
			String extstate = Environment.getExternalStorageState();

			if (extstate.equals(Environment.MEDIA_MOUNTED)) {
				// Storage is checked before GPS; each failure shows its own message and returns
				// before the click sound.
				if (!hasStorageSpace()) {
					popupQueue.enqueue(getString(StringResources.meldung_speicherplatz));
					return;
				} else {
					LocationManager mlocManager = (LocationManager) this
							.getSystemService(Context.LOCATION_SERVICE);
					if (!mlocManager
							.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						showGpsDialog();
						return;
					}
					// With no current config nothing starts, yet the click sound below still
					// plays.
					if (AppState.getCurrentConfig() != null) {
						// SINGLE_TOP reuses a TrackDrive already on top, which then receives the
						// intent in onNewIntent; otherwise TrackDrive's onCreate reads the novideo
						// extra and builds a session without video.
						startActivity(new Intent(this, TrackDrive
								.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
								.putExtra("novideo", true));
					}
				}

				AppState.playSound();
			} else {
				ToastHelper.showShortToast(
						getApplicationContext(),
						getString(StringResources.massenspeicher_deaktivieren));
			}
			break;
		}
		case 1: {
			AppState.refreshConfig();
			String extstate = Environment.getExternalStorageState();

			if (extstate.equals(Environment.MEDIA_MOUNTED)) {
				// enable recording only on devices with camera
				if (!hasCamera) {
					ToastHelper.showShortToast(getApplicationContext(), getString(StringResources.TD_no_camera_device));
					return;
				}
				
				if (!hasStorageSpace()) {
					popupQueue.enqueue(getString(StringResources.meldung_speicherplatz));
					return;
				} else {
					LocationManager mlocManager = (LocationManager) this
							.getSystemService(Context.LOCATION_SERVICE);
					if (!mlocManager
							.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						showGpsDialog();
						return;
					}
					if (AppState.getCurrentConfig() != null) {
						// The video extra makes TrackDrive's onCreate build a session with video.
						startActivity(new Intent(this, TrackDrive
								.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
								.putExtra("video", true));
					}
				}

				AppState.playSound();
			} else {
				ToastHelper.showShortToast(
						getApplicationContext(),
						getString(StringResources.massenspeicher_deaktivieren));
			}
			break;
		}
		case 2: {
			String extstate = Environment.getExternalStorageState();

			if (extstate.equals(Environment.MEDIA_MOUNTED)) {
				// The archive needs only mounted storage, not free space, GPS or a config.
				Intent ladeIntent = new Intent(this,
						LadeBildschirm.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(ladeIntent);
				AppState.playSound();
			} else {
				ToastHelper.showShortToast(getApplicationContext(), getString(StringResources.massenspeicher_deaktivieren));
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * True only when more than 200 MB are free on the chosen storage; while storage is shared over
	 * USB it returns false without measuring.
	 */
	private static boolean hasStorageSpace() {
		boolean ausreichend = false;
		File sd;
		final String extstate = Environment.getExternalStorageState();

		if (!extstate.equals(Environment.MEDIA_SHARED)) {
			// The DRIVEDECK_SAVE_SDCARD preference selects the SD card path from AppState;
			// otherwise the primary external storage directory is used.
			if (!PreferenceManager.getDefaultSharedPreferences(
					AppState.getAppContext()).getBoolean(
					"DRIVEDECK_SAVE_SDCARD", false))
				sd = Environment.getExternalStorageDirectory();
			else
				sd = new File(AppState.getSdCardPath());

			StatFs stat = new StatFs(sd.getAbsolutePath());
			// The long cast makes the multiplication a long one, so a large volume cannot overflow
			// int. Example: 4096-byte blocks × 51200 free blocks = 209715200 bytes = 200.0 MB,
			// which fails the strict check below.
			float size = stat.getBlockSize()
					* (long) stat.getAvailableBlocks() / 1024f / 1024f;

			if (size > 200)
				ausreichend = true;
		}
		return ausreichend;
	}

	@Override
	public void onBackPressed() {
		AppState.playSound();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume keys are consumed, so they change nothing on this screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shown when the GPS provider is off; the drive is not started, so the user picks the action
	 * again afterwards.
	 */
	private void showGpsDialog() {
		DialogBuilder gpsBuilder = new DialogBuilder(this);
		gpsBuilder.setTitle(getString(StringResources.gps_akt))
				.setMessage(getString(StringResources.gps_popup)).setPositiveButton(
						getString(StringResources.TD_premenu_noGPS_dialog_positiv),
						new LocationSettingsClickListener(this))
				.setNegativeButton(getString(StringResources.TD_premenu_noGPS_dialog_abbrechen),
						new DismissClickListener(this));

		gpsBuilder.create().show();
	}
}
