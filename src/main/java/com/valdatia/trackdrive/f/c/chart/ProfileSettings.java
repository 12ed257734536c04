/*
 * Holds which data series the three chart slots show and which chart view mode is active. The
 * slots are loaded from default shared preferences, where they are stored as numeric strings, and
 * are kept current by listening for preference changes. A change sets a flag that the chart side
 * reads and clears with consumeChange, so each change triggers one refresh. unregister removes the
 * listener again.
 */
package com.valdatia.trackdrive.f.c.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valdatia.trackdrive.StringResources;

public final class ProfileSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

	private Context context;
	
	/**
	 * The mode cycles through 1, 2 and 4, the same values TracePath.buildPath handles as its
	 * amplify argument; it starts at 4.
	 */
	private int viewMode = 4;

	// Profil aktuelle Ansicht als String
	private String label1 = "-";
	private String label2 = "-";
	private String label3 = "-";

	// Profil aktuelle Ansicht als Konstante
	public int profile1 = 1;
	public int profile2 = 1;
	public int profile3 = 1;

	// Anzeige aktualisieren falls sich Definition geändert hat
	protected boolean changed = false;

	public final void cycleMode() {
		// Any value other than 1 or 2 returns to 1, so the order is 1, 2, 4, 1.
		if (viewMode == 1)
			viewMode = 2;
		else if (viewMode == 2)
			viewMode = 4;
		else
			viewMode = 1;
	}

	public ProfileSettings(Context cx) {

		SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(cx);
		options.registerOnSharedPreferenceChangeListener(this);

		context = cx;

		// aktuelliges Profilset ermitteln
		profile1 = Integer.parseInt(options.getString("pref_td_option_Profil_w1", "1"));
		profile2 = Integer.parseInt(options.getString("pref_td_option_Profil_w2", "2"));
		profile3 = Integer.parseInt(options.getString("pref_td_option_Profil_w3", "7"));

		label1 = labelFor(profile1);
		label2 = labelFor(profile2);
		label3 = labelFor(profile3);
	}

	public final void unregister() {
		PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
	}

	public final int getMode() {
		return viewMode;
	}

	// Anzeigetext für Profilkonstante ermitteln
	private String labelFor(int profile) {
		String label;
		// Maps the profile constants 1 to 11 to their localized names; unknown values fall back to
		// the speed name, the same as 1.
		switch (profile) {
		case 1:
			label = context.getString(StringResources.TD_Geschwindigkeit);
			break;
		case 2:
			label = context.getString(StringResources.TD_Drehzahl);
			break;
		case 3:
			label = context.getString(StringResources.TD_Leistung);
			break;
		case 4:
			label = context.getString(StringResources.TD_Querbeschleunigung);
			break;
		case 5:
			label = context.getString(StringResources.TD_Beschleunigung);
			break;
		case 6:
			label = context.getString(StringResources.TD_Gang);
			break;
		case 7:
			label = context.getString(StringResources.TD_Drosselklappe);
			break;
		case 8:
			label = context.getString(StringResources.TD_Verbrauch);
			break;
		case 9:
			label = context.getString(StringResources.TD_Drehmoment);
			break;
		case 10:
			label = context.getString(StringResources.TD_Hoehe);
			break;
		case 11:
			label = context.getString(StringResources.TD_Verzogerung);
			break;
		default:
			label = context.getString(StringResources.TD_Geschwindigkeit);
		}
		return label;
	}

	// Konsumiere Änderungsmarker;
	public final boolean consumeChange() {
		// Read-and-clear: the first call after a change returns true, and later calls return false
		// until the next change.
		if (changed) {
			changed = false;
			return true;
		} else {
			return false;
		}
	}

	// ---------- PreferenceManager ----------------------

	@Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPref, String key) {

		// Gespeicherte Einstellungen neu laden
		if (key.compareTo("pref_td_option_Profil_w1") == 0)
			applyProfiles(Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w1", "1")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w2", "2")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w3", "7")));
		else if (key.compareTo("pref_td_option_Profil_w2") == 0)
			applyProfiles(Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w1", "1")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w2", "2")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w3", "7")));
		else if (key.compareTo("pref_td_option_Profil_w3") == 0)
			applyProfiles(Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w1", "1")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w2", "2")),
					Integer.parseInt(sharedPref.getString("pref_td_option_Profil_w3", "7")));

		// Set for every preference key, including keys other than the three profile keys, which
		// are not reloaded.
		changed = true;
	}

	/**
	 * All three profiles and labels are replaced together, because the listener rereads every key
	 * whichever of the three changed.
	 */
	private void applyProfiles(int p1, int p2, int p3) {
		profile1 = p1;
		label1 = labelFor(p1);

		profile2 = p2;
		label2 = labelFor(p2);

		profile3 = p3;
		label3 = labelFor(p3);
	}

}
