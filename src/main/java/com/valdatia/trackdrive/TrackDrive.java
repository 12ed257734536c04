package com.valdatia.trackdrive;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.network.NetworkListener;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.product.Edition;
import com.valdatia.commons.tts.TtSService;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.SelectionHandler;
import com.valdatia.trackdrive.archiv.LadeBildschirm;
import com.valdatia.trackdrive.export.TrackLoadTask;
import com.valdatia.trackdrive.prefs.AssistPreferences;
import com.valdatia.trackdrive.prefs.PreferenceStore;
import com.valdatia.trackdrive.state.BottomButtonBar;
import com.valdatia.trackdrive.track.CurveDetector;
import com.valdatia.trackdrive.track.TrackCursor;
import com.valdatia.trackdrive.track.TrackData;

import java.io.File;

/**
 * Map screen for one drive session, either recording live or showing a loaded track. It also
 * receives network state changes and position selections.
 */
public class TrackDrive extends MapActivity implements NetworkListener,
		SelectionHandler {

	/**
	 * Static so other classes can reach it through TrackDrive.settings. It is replaced in every
	 * onCreate and set to null in onDestroy.
	 */
	public static PreferenceStore settings;

	private boolean speechEnabled = true;

	public ExitDialogManager exitDialogs;
	private TrackDrivePaints paints;

	private MapViewControl mapView;
	private VideoView videoView;

	BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	TrackData session;

	public TD_draw_layer drawLayer;

	public AssistPreferences profileSettings;
	public DriveModeController drawController;
	public TrackCursor startCursor;
	public TrackCursor endCursor;
	private BottomButtonBar buttonBar;

	public boolean saveToSdCard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registered here and unregistered in onDestroy; both receivers must stay paired across
		// the lifecycle.
		registerReceiver(this.batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		
		IntentFilter screenIntentFilter = new IntentFilter();
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		this.registerReceiver(screenReceiver, screenIntentFilter);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// onDestroy shuts the speech service down, so every drive starts it (again).
		startService(new Intent(getApplicationContext(), TtSService.class));
		paints = new TrackDrivePaints(this, getApplicationContext());
		exitDialogs = new ExitDialogManager(this);
		profileSettings = new AssistPreferences();

		setContentView(R.layout.track_drive);
		drawLayer = (TD_draw_layer) findViewById(R.id.td_draw_layer);
		findViewById(R.id.td_bottom_button_bar).setVisibility(View.INVISIBLE);

		// Must exist before the network listener is added and before the start branches below,
		// since both read or set the online flag.
		settings = new PreferenceStore(PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext()));

		mapView = (MapViewControl) findViewById(R.id.mapView);
		drawLayer.setMapView(mapView);
		TrackDrivePaints.applyStrokeWidth(17);
		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setVisibility(View.GONE);

		settings.reloadFuelPrice();

		// addListener reports the current state at once; 0 and 3 set online, as in
		// onStateChanged.
		int state = NetworkTracker.getInstance(getApplicationContext())
				.addListener(this);
		if (state == 0 || state == 3) {
			settings.setOnline(true);
		}

		Intent startIntent = getIntent();

		// Only one of gotFile, video or novideo is acted on. With none of them, session stays
		// null.
		if (startIntent.hasExtra("gotFile")) {
			/* track from file manager: load and show */
			if (startIntent.getExtras().getBoolean("gotFile", false)) {
				// this should prevent RELOAD on rotation :
				startIntent.removeExtra("gotFile");
				AppState.refreshConfig();

				ContentValues values = (ContentValues) startIntent.getExtras()
						.getParcelable("parcel");
				startIntent.removeExtra("parcel"); // and here again..
				TrackLoadTask ltask = new TrackLoadTask(this, values);
				ltask.execute();
			}
		} else if (startIntent.hasExtra("video")) {
			if (startIntent.getBooleanExtra("video", false)) {
				startIntent.removeExtra("video");
				// create a new Session
				this.session = new TrackData(this, true);
				// Message 0 first fires after 10 000 ms. checkStorageSpace posts it again every 60
				// 000 ms, and onDestroy removes it.
				storageCheckHandler.sendEmptyMessageDelayed(0, 10000l);

				if (TrackDrive.settings.isConnected()) {
					// Online, the map starts at zoom 18, the top level that adjustZoom steps down
					// from.
					mapView.setZoom(18);
				}
				TrackDrivePaints.applyStrokeWidth(mapView.getZoomLevel());
				this.initViews(mapView, drawLayer, session);

			}
		} else if (startIntent.hasExtra("novideo")) {
			if (startIntent.getBooleanExtra("novideo", false)) {
				startIntent.removeExtra("novideo");
				this.session = new TrackData(this, false);
				storageCheckHandler.sendEmptyMessageDelayed(0, 10000l);

				if (TrackDrive.settings.isConnected()) {
					mapView.setZoom(18);
				}
				TrackDrivePaints.applyStrokeWidth(mapView.getZoomLevel());
				this.initViews(mapView, drawLayer, session);
			}
		}

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		this.saveToSdCard = prefs.getBoolean(
				"DRIVEDECK_SAVE_SDCARD", false);
	}

	/**
	 * Builds the cursors and the draw controller for a session. Every call overwrites the profile
	 * and colour preferences with fixed values.
	 */
	private void initViews(MapViewControl map, TD_draw_layer layer,
			TrackData data) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// TrackData instance HAS to be constructed when calling this method!
		SettingsMenuLauncher.prepareMenus(this, data.profile);

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).edit();
		// Stored as strings, so these values are written back on every new or loaded session.
		editor.putString("pref_td_option_Profil_w1", "1");
		editor.putString("pref_td_option_Profil_w2", "4");
		editor.putString("pref_td_option_Profil_w3", "11");
		editor.putString("pref_td_farbwahl",
				"pref_td_farbwahl_Geschwindigkeit");
		editor.apply();

		startCursor = new TrackCursor(map, data);
		endCursor = new TrackCursor(map, data);
		buttonBar = new BottomButtonBar(this);

		drawController = new DriveModeController(this, layer, buttonBar,
				data, startCursor, endCursor, map,
				displayMetrics.widthPixels, displayMetrics.heightPixels,
				this.exitDialogs);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only updates getIntent(); onCreate does not run again, so extras arriving here are not
		// acted on.
		this.setIntent(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		profileSettings.load(sharedPrefs);

		if (drawController != null)
			drawController.refreshMarkers();

		if (session != null)
			session.refreshFilter();

		// "clicked" holds the last menu option chosen. It is reset below with commit() so a save
		// request is handled only once.
		String clicked = sharedPrefs.getString("clicked", "0");

		if (clicked.contains("pref_td_options_TrackSpeichern")
				&& session != null) {
			// Save Track
			if (session.archived) {
				Toast.makeText(this,
						getString(StringResources.TD_error_speichern_geladener_track),
						Toast.LENGTH_SHORT).show();
			} else {
				saveTrack();
			}
		}

		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("clicked",
				this.getString(StringResources.pref_nA));
		editor.commit();
		
		// refresh config
		AppState.refreshConfig();
		refreshViews();
	}

	@Override
	protected void onPause() {
		super.onPause();

		PowerManager pw = (PowerManager) this.getSystemService(POWER_SERVICE);

		// With the screen off during a recording, this runs the stop and save path at once. The
		// system will still call onStop later.
		if (!pw.isScreenOn() && session != null && !session.archived && session.recordingSink != null) {
			onStop();			
		}		
	}

	@Override
	protected void onStop() {
		// while a track is still loading there is no session yet
		if (session != null && session.archived) {
			session.recordingSource.stopPlayback();
		} else if (session != null) {
			// A recording is saved only if it has more than five entries.
			if (session.recordingSink != null && session.getSize() > 5) {
				saveTrack();
			}
		}
		super.onStop();
	}

	public final void closeTrack() {
		// without a session a track failed to load: back to the archive as well
		if (session == null || session.archived) {
			Intent ladeIntent = new Intent(getApplicationContext(),
					LadeBildschirm.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(ladeIntent);
		} else {
			// When lastIndex is -1 on a recorded session, the recording sink is reset before
			// finishing.
			if (session.lastIndex == -1) {
				if (session.recordingSink != null)
					session.recordingSink.reset();
				// not saved: onStop (also on screen off) must not save it after all
				session.recordingSink = null;
			}
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		AppState.releaseConfig();
		
		// Removed first so no delayed storage check runs on a torn-down activity.
		storageCheckHandler.removeMessages(0);

		NetworkTracker.removeListener(this);
		// auf jeden fall Receiver/listener beenden
		this.unregisterReceiver(batteryReceiver);
		this.unregisterReceiver(screenReceiver);
		// unregister preferences
		settings.unregister();
		// null everything out
		videoView = null;
		settings = null;
		exitDialogs.clear();
		exitDialogs = null;

		// Speech is stopped before the session closes and shut down only after it.
		if (speechEnabled) {
			if (TtSService.getInstance() != null)
				TtSService.getInstance().stop();
		}

		if (session != null) {
			session.close();
			session = null;
		}

		if (speechEnabled) {
			if (TtSService.getInstance() != null)
				TtSService.getInstance().shutdown();
		}
		mapView = null;
		drawLayer = null;
		paints.recycleBitmaps();
		paints = null;
		CurveDetector.reset();
		if (drawController != null)
			drawController.release(getApplicationContext());
		SettingsMenuLauncher.clearMenus();

		super.onDestroy();
	}

	private Handler storageCheckHandler = new DriveHandler(this);

	/*
	 * centers the map on the given point and, if enabled, adapts the zoom
	 * level to the measured velocity. Exits if the map mode is inactive or
	 * there is no map view.
	 */
	public final void adjustZoom(GeoPoint centerPoint, float measuredVelocity) {
		// Example at zoom 18: 90 km/h steps to 17, and zoom 17 holds from 70 to 160. The gaps
		// between thresholds keep the zoom from flipping. Only one step is taken per call, and
		// levels outside 16–18 are never changed.
		if (!DriveModeController.isActiveMode(2) || centerPoint == null
				|| mapView == null)
			return;

		int currentZoomLevel;
		mapView.centerOn(centerPoint);

		if (settings.isAutoZoom()) {
			currentZoomLevel = mapView.getZoomLevel();

			switch (currentZoomLevel) {
			case 18:
				if (measuredVelocity > 80) {
					mapView
							.setZoom(currentZoomLevel - 1);
				}
				break;
			case 17:
				if (measuredVelocity < 70) {
					mapView
							.setZoom(currentZoomLevel + 1);
				} else if (measuredVelocity > 160) {
					mapView
							.setZoom(currentZoomLevel - 1);
				}
				break;
			case 16:
				if (measuredVelocity < 150) {
					mapView
							.setZoom(currentZoomLevel + 1);
				}
				break;
			default:
				break;
			}
		}
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	/*
	 * imports a new Session and surrenders Context to Views - also does some
	 * View-layouts
	 */
	public final void setSession(TrackData aSession) {
		// aSession.points must hold at least one point, because the map is centred on points[0].
		session = aSession;
		initViews(mapView, drawLayer, session);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		profileSettings.load(prefs);
		session.refreshFilter();
		// to ensure the paths stay inside the window
		mapView.centerOn(aSession.points[0]);
		mapView.invalidate();
		drawLayer.invalidate();
	}

	public final void refreshViews() {
		drawLayer.postInvalidate();
		mapView.invalidate();
	}

	public final void saveTrack() {
		session.save(mapView);
	}

	/*
	 * Menu stuff
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (session != null) {
			Intent menuIntent = new Intent(getApplicationContext(),
					MenuActivity.class);
			// An archived session gets the loaded-track menu, any other session gets the recording
			// menu. PRO edition uses the full XML and every other edition uses the _uni variant.
			if (session.archived) {
				if (this.session != null
						&& this.session.profile.getEdition() == Edition.PRO) {
					menuIntent.putExtra("prefXml",
							PreferenceIds.pref_td_options_loaded_track);
				} else {
					menuIntent.putExtra("prefXml",
							PreferenceIds.pref_td_options_loaded_track_uni);
				}

				menuIntent.putExtra("infotitel", StringResources.info_titel_td);
				menuIntent.putExtra("info", StringResources.info_td_geladen);
			} else {
				if (this.session != null
						&& this.session.profile.getEdition() == Edition.PRO) {
					menuIntent.putExtra("prefXml",
							PreferenceIds.pref_td_options_live);
				} else {
					menuIntent.putExtra("prefXml",
							PreferenceIds.pref_td_options_live_uni);
				}

				menuIntent.putExtra("infotitel", StringResources.info_titel_td);
				menuIntent.putExtra("info", StringResources.info_td_analyse_aufnahme);
			}
			startActivity(menuIntent);
		}
		// have the menu invisible to overlay panels
		return false;
	}

	@Override
	public void onBackPressed() {
		if (drawController != null)
			drawController.reset();
	}

	public static void playButtonSound() {
		AppState.playSound();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume keys change volume only while the draw controller is active; otherwise they
			// are consumed.
			if (drawController != null && drawController.isActive())
				return super.onKeyDown(keyCode, event);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

	@Override
	public final void onStateChanged(int value) {
		// -1, 2 and 4 clear online; 0, 3 and 5–8 set it; any other value is ignored.
		switch (value) {
		case -1:
		case 2:
		case 4:
			settings.setOnline(false);
			refreshViews();
			break;
		case 0:
		case 3:
		case 5:
		case 6:
		case 7:
		case 8:
			settings.setOnline(true);
			refreshViews();
			break;
		default:
			break;
		}
	}

	/**
	 * Below 200 MiB free, shows a toast, saves the track and stops the periodic check. Otherwise,
	 * or when storage is not mounted, it checks again in 60 s.
	 */
	final void checkStorageSpace() {
		File sd;
		String extstate = Environment.getExternalStorageState();

		if (extstate.equals(Environment.MEDIA_MOUNTED)) {
			if (!saveToSdCard)
				sd = Environment.getExternalStorageDirectory();
			else
				sd = new File(AppState.getSdCardPath());

			StatFs stat = new StatFs(sd.getAbsolutePath());
			// The long cast keeps the product from overflowing int. For example, 4096 × 51 200
			// blocks = 200 MiB exactly, which counts as enough here.
			float size = stat.getBlockSize()
					* (long) stat.getAvailableBlocks() / 1024f / 1024f;
			if (size < 200) {
				ToastHelper.showShortToast(this, getString(StringResources.TD_zuwenig_speicher_fehler));
				saveTrack();
				return;
			}
		}

		storageCheckHandler.sendEmptyMessageDelayed(0, 60000l);
	}

	@Override
	public final int getPosition() {
		// The start cursor index is the shared position; 0 is returned when there is no session.
		if (session != null) {
			return startCursor.getIndex();
		} else {
			return 0;
		}
	}

	@Override
	public final void setPosition(int position) {
		if (session != null) {
			startCursor.setIndex(position);
			// Stats are updated only for positions above 0, but views are refreshed in every case.
			if (position > 0) {
				this.session.stats.update(position);
			}
		}
		refreshViews();
	}
}
