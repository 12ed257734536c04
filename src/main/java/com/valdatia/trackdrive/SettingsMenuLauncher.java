/*
 * Builds, per product edition, the intents that open MenuActivity with a chosen preference XML. It
 * keeps them and a context in static fields so that any caller can start those menus later.
 * prepareMenus must run first: it stores the context that createPrefIntent and the start methods
 * read, then fills the five intents. startMenu, startColorMenu and startAssistMenu only launch a
 * stored intent, and clearMenus nulls every field, after which prepareMenus is needed again.
 */
package com.valdatia.trackdrive;

import android.content.Context;
import android.content.Intent;

import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.product.Edition;
import com.valdatia.commons.product.ProductInfo;

/**
 * Startet die Preference Menüs für Profileinstellungen für TD und TD Pro
 * 
 */
public final class SettingsMenuLauncher {

	/**
	 * Static, so one set of menus exists for the whole process and the latest prepareMenus call
	 * replaces the previous one.
	 */
	private static Intent profileIntent1, profileIntent2, profileIntent3;
	private static Intent colorIntent, assistIntent;

	private static Context context;

	/**
	 * Bereitet die Menü-Intents je nach Edition auf.
	 */
	public static void prepareMenus(Context baseContext, ProductInfo pi) {
		// Must be set before the switch, because createPrefIntent builds each Intent from this
		// static context.
		context = baseContext;

		// The switch has no default, so an edition other than PRO, UNI or GPS leaves the intents
		// as they were, which is null on a first call.
		switch (pi.getEdition()) {
		case PRO:
			profileIntent1 = createPrefIntent(PreferenceIds.pref_td_profil_w1, baseContext.getString(StringResources.profil_menu_wahltext) + " 1");
			profileIntent2 = createPrefIntent(PreferenceIds.pref_td_profil_w2, baseContext.getString(StringResources.profil_menu_wahltext) + " 2");
			profileIntent3 = createPrefIntent(PreferenceIds.pref_td_profil_w3, baseContext.getString(StringResources.profil_menu_wahltext) + " 3");
			colorIntent = createPrefIntent(PreferenceIds.pref_td_farbwahl, baseContext.getString(StringResources.TD_EinfaerbMenuFrage));
			assistIntent = createPrefIntent(PreferenceIds.pref_td_assist, "");
			break;
		case UNI:
			// For UNI, isActive selects the benzin XML set when true and the diesel set otherwise,
			// while PRO and GPS share the plain set.
			if (pi.isActive()) {
				profileIntent1 = createPrefIntent(PreferenceIds.pref_td_profil_w1_benzin, baseContext.getString(StringResources.profil_menu_wahltext) + " 1");
				profileIntent2 = createPrefIntent(PreferenceIds.pref_td_profil_w2_benzin, baseContext.getString(StringResources.profil_menu_wahltext) + " 2");
				profileIntent3 = createPrefIntent(PreferenceIds.pref_td_profil_w3_benzin, baseContext.getString(StringResources.profil_menu_wahltext) + " 3");

				colorIntent = createPrefIntent(PreferenceIds.pref_td_farbwahl_benzin, baseContext.getString(StringResources.TD_EinfaerbMenuFrage));
				assistIntent = createPrefIntent(PreferenceIds.pref_td_assist_benzin, "");
			} else {
				profileIntent1 = createPrefIntent(PreferenceIds.pref_td_profil_w1_diesel, baseContext.getString(StringResources.profil_menu_wahltext) + " 1");
				profileIntent2 = createPrefIntent(PreferenceIds.pref_td_profil_w2_diesel, baseContext.getString(StringResources.profil_menu_wahltext) + " 2");
				profileIntent3 = createPrefIntent(PreferenceIds.pref_td_profil_w3_diesel, baseContext.getString(StringResources.profil_menu_wahltext) + " 3");

				colorIntent = createPrefIntent(PreferenceIds.pref_td_farbwahl_diesel, baseContext.getString(StringResources.TD_EinfaerbMenuFrage));
				assistIntent = createPrefIntent(PreferenceIds.pref_td_assist_benzin, ""); // auch hier die Benzin-Variante
			}
			break;

		case GPS:
			profileIntent1 = createPrefIntent(PreferenceIds.pref_td_profil_w1, baseContext.getString(StringResources.profil_menu_wahltext) + " 1");
			profileIntent2 = createPrefIntent(PreferenceIds.pref_td_profil_w2, baseContext.getString(StringResources.profil_menu_wahltext) + " 2");
			profileIntent3 = createPrefIntent(PreferenceIds.pref_td_profil_w3, baseContext.getString(StringResources.profil_menu_wahltext) + " 3");
			colorIntent = createPrefIntent(PreferenceIds.pref_td_farbwahl, baseContext.getString(StringResources.TD_EinfaerbMenuFrage));
			assistIntent = createPrefIntent(PreferenceIds.pref_td_assist, "");

			break;
		}

	}

	public static void clearMenus() {
		profileIntent1 = null;
		profileIntent2 = null;
		profileIntent3 = null;
		colorIntent = null;
		assistIntent = null;

		context = null;
	}

	private static Intent createPrefIntent(int menuRessId, String menuTitle) {
		Intent intent = new Intent(context, MenuActivity.class);
		// The preference XML id travels as an int extra under prefXml, and the title as a String
		// extra under title.
		intent.putExtra("prefXml", menuRessId);
		intent.putExtra("title", menuTitle);
		return intent;
	}

	public static void startMenu(int nr) {
		// Numbers other than 1, 2 or 3 fall through and start nothing; for example, 2 after a PRO
		// prepare launches the intent carrying pref_td_profil_w2 and the profil_menu_wahltext
		// string followed by " 2".
		switch (nr) {
		case 1:
			context.startActivity(profileIntent1);
			break;
		case 2:
			context.startActivity(profileIntent2);
			break;
		case 3:
			context.startActivity(profileIntent3);
			break;
		}
	}

	public static void startColorMenu() {
		context.startActivity(colorIntent);
	}

	public static void startAssistMenu() {
		context.startActivity(assistIntent);
	}
}
