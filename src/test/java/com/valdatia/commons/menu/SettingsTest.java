/*
 * Drives the start screen's settings button and menu key, then the MenuActivity screens they
 * start, through clicks and seek-bar listener calls. It checks what each entry stores in the
 * preferences, applies to audio or the window, or starts. A fresh start screen is built before
 * each test. Every submenu or info screen is picked up with opened(), which takes the next intent
 * the previous activity started, so each choose() that starts something needs one opened() after
 * it.
 */
package com.valdatia.commons.menu;

import static com.valdatia.TestScreen.choose;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdatia.AppTest;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.info.GDriveInfo;
import com.valdatia.commons.info.GeraeteInfo;
import com.valdatia.commons.info.InfoActivity;
import com.valdatia.trackdrivegps.TrackDriveAuswahlScreen;
import com.valdatia.trackdrivelite.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The global settings menu of the start screen, its sub-menus and entries. */
public class SettingsTest extends AppTest {

	/**
	 * Rebuilt before every test; tests may drive its lifecycle further, as pause and resume do for
	 * the SD card check.
	 */
	private ActivityController<TrackDriveAuswahlScreen> start;

	@Before
	public void startScreen() {
		start = Robolectric.buildActivity(TrackDriveAuswahlScreen.class).setup();
	}

	/** The settings button of the start screen, and the menu it opens. */
	private MenuActivity openSettings() {
		// The click only queues an intent in the shadow; opened() turns it into a running
		// MenuActivity.
		start.get().findViewById(R.id.bt_Einstellungen).performClick();
		return opened(start.get());
	}

	/** The activity the given one started, built as Android builds it. */
	private static <T extends Activity> T opened(Activity from) {
		// getNextStartedActivity removes the intent from the queue, so a second call without a new
		// start yields null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The cast is unchecked: if the started class differs from the caller's declared type,
			// the failure shows up as a ClassCastException at the caller's assignment.
			@SuppressWarnings("unchecked")
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The view of the entry with the given key, as the menu's list shows it. */
	private static View row(MenuActivity menu, String key) {
		// getView with a null convert view builds and binds a fresh row for the preference, so
		// clicks on its widgets reach the preference's own listeners.
		Preference p = menu.findPreference(key);
		return p.getView(null, (ListView) menu.findViewById(android.R.id.list));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void chooseTheVideoResolution() {
		MenuActivity menu = openSettings();
		assertEquals("Wählen Sie eine Aktion...", text(menu, IdRes.menu_activity_title));
		choose(menu, "Videoauflösung");
		MenuActivity sub = opened(menu);
		// Before any choice, the title of this key's row is drawn in the orange color resource.
		TextView niedrig = (TextView) row(sub, "pref_video_res").findViewById(android.R.id.title);
		assertEquals(sub.getResources().getColor(com.valdatia.commons.ColorRes.orange), niedrig.getCurrentTextColor());
		// Choosing "Hoch" must both store "high" and finish the sub-menu.
		choose(sub, "Hoch");
		assertEquals("high", prefs.getString("pref_video_res", null));
		assertTrue(sub.isFinishing());
	}

	@Test
	public void menuKeyOpensTheSameMenuAndTitleMayBeAStringId() {
		// The menu key starts the same MenuActivity with pref_global_options as its prefXml extra.
		// The test then puts an int string id as the title and expects the menu to resolve it to
		// its text.
		start.get().openOptionsMenu();
		Intent intent = shadowOf(start.get()).getNextStartedActivity();
		assertEquals(R.xml.pref_global_options, intent.getIntExtra("prefXml", 0));
		intent.putExtra("title", StringResources.info_titel_td);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		assertEquals(menu.getString(StringResources.info_titel_td), text(menu, IdRes.menu_activity_title));
	}

	@Test
	public void unitsAndTonesSubMenus() {
		MenuActivity menu = openSettings();
		choose(menu, "Einheiten");
		MenuActivity units = opened(menu);
		((CheckBox) row(units, "pref_Geschwindigkeit").findViewById(IdRes.checkbox_2)).performClick();
		assertEquals(2, prefs.getInt("pref_Geschwindigkeit", 0));
		assertEquals("mph", AppState.preferences.speed.getUnit());
		// choose() goes back to the parent menu, which still runs beside the units sub-menu.
		choose(menu, "Lautstärke und Töne");
		MenuActivity tones = opened(menu);
		assertTrue(((CheckBox) row(tones, "pref_global_sprache_checkbox").findViewById(IdRes.checkbox_single)).isChecked());
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		CheckBox beep = (CheckBox) row(tones, "pref_global_pieptoene_checkbox").findViewById(IdRes.checkbox_single);
		beep.performClick();
		assertTrue(prefs.getBoolean("pref_global_pieptoene_checkbox", false));
		// Switching the beeps on raises the notification stream above zero; switching them off
		// sets it to zero.
		assertTrue(audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0);
		beep.performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
	}

	@Test
	public void volumeAndBrightnessApplyAtOnce() {
		MenuActivity menu = openSettings();
		View brightness = row(menu, "pref_global_display_helligkeit");
		((SeekBar.OnSeekBarChangeListener) menu.findPreference("pref_global_display_helligkeit"))
				.onProgressChanged((SeekBar) brightness.findViewById(IdRes.seek_bar), 6, true);
		assertEquals(0.7f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
		choose(menu, "Lautstärke und Töne");
		MenuActivity tones = opened(menu);
		View volume = row(tones, "pref_global_toene");
		((SeekBar.OnSeekBarChangeListener) tones.findPreference("pref_global_toene"))
				.onProgressChanged((SeekBar) volume.findViewById(IdRes.seek_bar), 4, true);
		// Runs anything the volume listener posted to the main looper before the volume is read.
		shadowOf(Looper.getMainLooper()).idle();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Progress 4 sets the music stream to 40 percent of its maximum, rounded; for example, a
		// maximum of 15 gives 6.
		assertEquals(Math.round(0.4f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void infoDeviceAndDriveInfo() {
		MenuActivity menu = openSettings();
		// Each of the three entries starts its own screen, and each opened() right after it takes
		// that screen's intent.
		choose(menu, menu.getString(StringResources.info_titel_td));
		InfoActivity info = opened(menu);
		assertEquals(menu.getString(R.string.info_td_welcome), text(info, IdRes.InfoContent));
		choose(menu, menu.getString(StringResources.ger_teinformationen));
		GeraeteInfo device = opened(menu);
		assertEquals(menu.getString(StringResources.ger_teinformationen), text(device, IdRes.header_title));
		choose(menu, "G-Sensor Info");
		GDriveInfo drive = opened(menu);
		assertFalse(text(drive, IdRes.InfoContent).isEmpty());
	}

	@Test
	public void infoWithoutInfoExtrasShowsTheGeneralInfo() {
		// A menu built from pref_td_ladebildschirm with no info extras must show the general
		// info_cdrive text instead of the welcome text.
		Intent intent = new Intent(app, MenuActivity.class).putExtra("prefXml", R.xml.pref_td_ladebildschirm);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		choose(menu, menu.getString(StringResources.info_titel_td));
		InfoActivity info = opened(menu);
		assertEquals(menu.getString(StringResources.info_cdrive), text(info, IdRes.InfoContent));
	}

	@Test
	public void dateEntryOpensTheSystemDateSettings() {
		MenuActivity menu = openSettings();
		choose(menu, "Datum und Uhrzeit");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The entry first asks in a dialog. The negative button must start nothing, while the
		// positive one must start the system date settings.
		assertEquals(menu.getString(StringResources.datum_uhrzeit_popup), text(dialog, IdRes.message));
		dialog.findViewById(IdRes.negativeButton).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		choose(menu, "Datum und Uhrzeit");
		ShadowDialog.getLatestDialog().findViewById(IdRes.positiveButton).performClick();
		assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, shadowOf(menu).getNextStartedActivity().getAction());
	}

	@Test
	public void sdCardStorageWithoutSdCardIsResetWithAMessage() {
		MenuActivity menu = openSettings();
		((CheckBox) row(menu, "DRIVEDECK_SAVE_SDCARD").findViewById(IdRes.checkbox_single)).performClick();
		assertTrue(prefs.getBoolean("DRIVEDECK_SAVE_SDCARD", false));
		// Pausing and resuming the start screen makes it check the storage choice. This
		// environment has no SD card, so the setting is reset to false with a toast.
		start.pause().resume();
		assertEquals(app.getString(StringResources.toast_no_sdcard_found), toast());
		assertFalse(prefs.getBoolean("DRIVEDECK_SAVE_SDCARD", false));
	}

	@Test
	public void sliderWithItsBoxOffDoesNotMove() {
		MenuActivity menu = openSettings();
		// The slider's box is bound to pref_limit_ein, which was never set, so the box is off.
		Preference slider = new SeekbarWithCheckbox(menu, Robolectric.buildAttributeSet().addAttribute(R.attr.checkbox_key, "pref_limit_ein").build());
		slider.setKey("pref_limit");
		// Adding the slider to the screen lets findPreference, and so row(), find it.
		menu.getPreferenceScreen().addPreference(slider);
		View row = row(menu, "pref_limit");
		// Measuring and laying out the row at 400 px gives the bar a width; without one the
		// touches would have no track to move along.
		row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		row.layout(0, 0, 400, row.getMeasuredHeight());
		View bar = row.findViewById(IdRes.seek_bar);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 20 : 380, bar.getHeight() / 2f, 0));
		assertFalse(prefs.contains("pref_limit"));
	}

	@Test
	public void menuOpensAfterAPendingTrackMenuChoice() {
		// A track menu choice that is still pending must not stop the global menu: its entries
		// show, and "clicked" is reset to the pref_nA text.
		prefs.edit().putString("clicked", "pref_td_options_TrackSpeichern").commit(); // left by a track menu
		MenuActivity menu = openSettings();
		assertNotNull(menu.findPreference("pref_global_display_helligkeit"));
		assertEquals(menu.getString(StringResources.pref_nA), prefs.getString("clicked", null));
	}

	@Test
	public void backKeyLeavesNoMenuBehind() {
		start.get().findViewById(R.id.bt_Einstellungen).performClick();
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(start.get()).getNextStartedActivity()).setup();
		menu.get().onBackPressed();
		// After back and the full teardown, the static activityStack must no longer hold the
		// destroyed menu.
		menu.pause().stop().destroy();
		assertFalse(MenuActivity.activityStack.contains(menu.get()));
	}

	/**
	 * The same lookup as text(Activity, int), for views inside a dialog.
	 */
	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
