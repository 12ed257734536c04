/*
 * Shows one preference screen, whose XML id and title come from the launching intent, in a
 * fullscreen dimmed window with OK and back buttons and a battery icon and level text handed to a
 * battery-change receiver. onCreate builds all of this and sets the static textScale that the
 * menu's preference rows read when they bind. onResume registers this activity for preference
 * changes and refreshes PfeilPref summaries, and onPause unregisters it. Changed volume keys are
 * written straight to AudioManager streams, while brightness and tone changes are handed to
 * runnables prepared in onCreate.
 */
package com.valdatia.commons.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdatia.commons.AnimRes;
import com.valdatia.commons.DrawableRes;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.app.AppState;

import java.util.ArrayList;

public class MenuActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
	
	/**
	 * Shared by every menu row for its text size. It is 0 until the first onCreate computes it,
	 * and each newly created menu overwrites it.
	 */
	public static float textScale = 0f;
	private BroadcastReceiver batteryReceiver;
	int toneVolume;
	Context context;
	AudioManager audioManager;
	private Handler handler = new Handler();
	private Runnable toneRunnable;
	/**
	 * Menus opened on top of each other. Each onCreate appends an entry, an OK or back click
	 * removes the last one, and onDestroy removes its own if still there.
	 */
	static ArrayList activityStack = new ArrayList();
	private Button okButton;
	private View backButton;

	public void onClick(View v) {

		int id = v.getId();
		if (id == okButton.getId() || id == backButton.getId()) {
			// On an empty list, remove(-1) throws and the exception is swallowed, so a click still
			// finishes the activity.
			try {
				MenuActivity.activityStack.remove(MenuActivity.activityStack
						.size() - 1);
			} catch (Exception ignore) {
			}
			overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
			finish();
		}

		AppState.playSound();
	}

	private Thread brightnessThread;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The tone and speech settings below write this same music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The window feature and flags are set before super.onCreate and setContentView, because
		// requestWindowFeature must come before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_DIM_BEHIND,
			WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Computed before the preference XML is loaded below, so rows built from it see this
		// scale.
		textScale = TextSizeHelper.getTextSize(this, 0.053f, true);
		
		
		setContentView(LayoutRes.menu_activity_layout);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		MenuActivity.activityStack.add(this);

		context = this;

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// Stored percent times the music stream maximum. For example, 60 with a maximum of 15
		// gives round(0.6 * 15) = 9.
		toneVolume = (int) Math.round(((float) settings.getInt(
				"pref_global_toene", 100) / 100)
				* audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

		toneRunnable = new VolumeRunnable(this);

		// BATTERY

		batteryIcon = ((ImageView) findViewById(IdRes.battery));
		batteryIcon.setImageResource(DrawableRes.battery_20);

		batteryLevelText = ((TextView) findViewById(IdRes.battery_level));
		batteryLevelText.setTextSize(TextSizeHelper.getTextSize(this, 0.05f,
				true));

		batteryReceiver = new BatteryReceiver(this);

		// This thread is never started. Its run is only called later from
		// onSharedPreferenceChanged, which runs the runnable synchronously on the calling thread.
		brightnessThread = new Thread(new PreferencesBrightnessRunnable(this, settings));

		// The XML named by the "prefXml" intent extra is loaded, and that extra must be present.
		// If "clicked" does not contain the pref_nA text (which is also the default), it is reset
		// to pref_nA first.
		if (settings.getString("clicked", getString(StringResources.pref_nA)).contains(
				getString(StringResources.pref_nA)))
			addPreferencesFromResource(getIntent().getExtras().getInt("prefXml"));
		else {
			SharedPreferences.Editor e2 = settings.edit();
			e2.putString("clicked", context.getString(StringResources.pref_nA));
			e2.commit();
			addPreferencesFromResource(getIntent().getExtras().getInt("prefXml"));
		}

		// Der Titel kommt als Text oder als String-Id.
		Object title = getIntent().getExtras().get("title");
		// An Integer extra is treated as a string resource id, and any other value is shown
		// through toString. A missing extra keeps the layout's own title.
		if (title != null) ((TextView) findViewById(IdRes.menu_activity_title)).setText(title instanceof Integer ? getString((Integer) title) : title.toString());

		okButton = (Button) findViewById(IdRes.menue_activity_ok_button);
		okButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
		okButton.setOnClickListener(this);

		backButton = findViewById(IdRes.menue_activity_ok_back);
		backButton.setOnClickListener(this);
		// The back view is hidden but keeps its listener.
		backButton.setVisibility(View.GONE);

		// Only direct children of the screen are visited, so entries nested in categories or
		// sub-screens get no listener here.
		PreferenceScreen pref = getPreferenceScreen();
		// loop over preferences to set OnPreferenceClickListeners if necessary
		for (int i = 0; i < pref.getPreferenceCount(); i++) {
			Preference p = pref.getPreference(i);

			// Entries that are neither type keep whatever click listener they already had.
			if (p instanceof PfeilPref)
				p.setOnPreferenceClickListener(new PrefXmlClickListener(this));
			else if (p instanceof ClickPref)
				p.setOnPreferenceClickListener(new MenuClickListener(this, p));
		}

		listView = ((ListView) findViewById(android.R.id.list));

		listView.setOnTouchListener(new NoOpTouchListener(this));

		listView.setScrollbarFadingEnabled(false);
		listView.setOnScrollListener(new ScrollListener(this));
		registerReceiver(batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
	}

	ListView listView;

	ImageView batteryIcon;
	TextView batteryLevelText;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Both volume keys are reported as handled and skip the default handling, so they do not
		// change any stream volume while the menu is open.
		return ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) ? true
				: super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		AppState.playSound();
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		
		// Another menu's onCreate may have replaced the static textScale while this one was
		// paused, so the rows are drawn again.
		listView.invalidateViews();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		// Summary aktualisieren

		PreferenceScreen pref = this.getPreferenceScreen();
		// loop over preferences
		for (int i = 0; i < pref.getPreferenceCount(); i++) {
			Preference p = pref.getPreference(i);

			if (p instanceof PfeilPref) {
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(this);

				// The stored value is read as text holding a string resource id. When it is unset,
				// the default is pref_nA's id as text, so the summary shows that string. Any
				// non-numeric value throws NumberFormatException here.
				String title = context.getString(Integer.valueOf(settings
						.getString(p.getKey(),
								StringResources.pref_nA + "")));
				((PfeilPref) p).setSummary(title);
			}
		}
		super.onResume();
		overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
	}

	@Override
	protected void onPause() {
		// Pairs with the registration in onResume, so only a menu that is in front reacts to
		// changes.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();

	}

	/**
	 * Wird aufgerufen, wenn Einstellungen sich geaendert haben. Einige Einstellungen werden
	 * direkt umgesetzt.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		// Each volume key stores a percentage that is scaled to the stream maximum and truncated.
		// For example, 50 with a maximum of 15 gives 7.5, which is set as 7. FLAG_PLAY_SOUND plays
		// a sample at the new level.
		if (key.equals("pref_global_sprachausgabe")) {
			// Lautstaerke
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

			double volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
					/ (double) 100;
			volume = sharedPreferences.getInt("pref_global_sprachausgabe", 99)
					* volume;
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume,
				AudioManager.FLAG_PLAY_SOUND);
		}

		else if (key.equals("pref_global_quittungstoene")) {
			// Lautstaerke
			double volume = sharedPreferences.getInt("pref_global_quittungstoene", 99);
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volume = volume
					* (audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) / (double) 100);
			audio.setStreamVolume(AudioManager.STREAM_SYSTEM, (int) volume,
				AudioManager.FLAG_PLAY_SOUND);
		}

		else if (key.equals("pref_global_pieptoene")) {
			// Lautstaerke
			double volume = sharedPreferences.getInt("pref_global_pieptoene", 99);
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volume = volume
					* (audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / (double) 100);
			audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, (int) volume,
				AudioManager.FLAG_PLAY_SOUND);
		}

		else if (key.equals("pref_td_options_Video_Lautstaerke")) {
			// Lautstaerke
			double volume = sharedPreferences.getInt("pref_td_options_Video_Lautstaerke",
				99);
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volume = volume
					* (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / (double) 100);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume,
				AudioManager.FLAG_PLAY_SOUND);
		}

		else if (key.equals("pref_global_display_helligkeit")) {
			// Calls run directly, so PreferencesBrightnessRunnable runs on this thread each time
			// the brightness value changes.
			brightnessThread.run();
		}
		else if (key.equals("pref_global_toene")) {
			// Unlike the other volumes, this one is rounded rather than truncated, the same way as
			// in onCreate.
			toneVolume = (int) Math.round(((float) sharedPreferences.getInt(
				"pref_global_toene", 100) / 100)
					* audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// Removing any pending post first leaves at most one VolumeRunnable queued when the
			// value changes quickly.
			handler.removeCallbacks(toneRunnable);
			handler.post(toneRunnable);
		}
		else if (key.equals("pref_global_pieptoene_checkbox")) {
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// When checked, the stored percentage is restored on the notification stream. When
			// unchecked, the stream is muted. Passing no flags means no sound plays.
			if (sharedPreferences.getBoolean("pref_global_pieptoene_checkbox", true))
				audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
					(int) (sharedPreferences.getInt("pref_global_pieptoene", 99) * (audio
							.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / (double) 100)),
					0);
			else
				audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
		}
		else if (key.equals("pref_global_quittungstoene_checkbox")) {
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Same rule as the notification checkbox, applied to the system stream.
			if (sharedPreferences.getBoolean("pref_global_quittungstoene_checkbox", true))
				audio.setStreamVolume(AudioManager.STREAM_SYSTEM,
					(int) (sharedPreferences.getInt("pref_global_quittungstoene", 99) * (audio
							.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) / (double) 100)),
					0);
			else
				audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
		}
	}

	@Override
	protected void onDestroy() {

		// Unregisters the receiver registered at the end of onCreate and drops the views that were
		// given to it.
		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);

			batteryReceiver = null;
			batteryIcon = null;
			batteryLevelText = null;
		}
		context = null;
		// Removes this entry if it is still present. A menu already taken off the list by OK or
		// back is left alone.
		MenuActivity.activityStack.remove(this);

		super.onDestroy();
	}

}
