/*
 * Handles clicks on menu entries and turns each click into an action. The "start_info" entry, and
 * the "pref_infos" value, open the info screen with text ids from the menu's intent extras. Other
 * entries are ClickPrefs, and their value string chooses an action: open a screen from another
 * package by class name, show a date-settings dialog, or open a device or drive info screen. Every
 * other value is saved to shared preferences under the entry's key, and the menu then closes. A
 * selectable entry closes every menu screen on the shared stack, and other entries close only this
 * one.
 */
package com.valdatia.commons.menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.valdatia.commons.AnimRes;
import com.valdatia.commons.CustomDialog;
import com.valdatia.commons.DialogBuilder;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.info.GDriveInfo;
import com.valdatia.commons.info.GeraeteInfo;
import com.valdatia.commons.info.InfoActivity;

final class MenuClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Kept as an Object and cast to CustomDialog for showing.
     */
    private Object dialog;
    final MenuActivity activity;
    /**
     * The entry this listener was made for. It is compared with "start_info" and checked for
     * selectability, while the clicked argument supplies the value and key.
     */
    private final Preference preference;

    MenuClickListener(MenuActivity menuActivity, Preference preference) {
        activity = menuActivity;
        this.preference = preference;
    }

    public boolean onPreferenceClick(Preference clicked) {
        Intent intent;
        int i;
        // Compares references, so it matches only the exact Preference instance the activity finds
        // under that key.
        if (preference == activity.findPreference("start_info")) {
            // Infos
            intent = new Intent(activity.context, InfoActivity.class);
            // Both extras must be present; otherwise the click starts nothing but is still
            // reported as handled.
            if (activity.getIntent().hasExtra("info") && activity.getIntent().hasExtra("infotitel")) {
                intent.putExtra("infotitel", activity.getIntent().getExtras().getInt("infotitel"));
                intent.putExtra("info", activity.getIntent().getExtras().getInt("info"));
                activity.startActivity(intent);
            }
        } else {
            // Every other clicked entry must be a ClickPref, or this cast throws.
            String value = ((ClickPref) clicked).getValue();
            if (value.equals("pref_fd_benzinkosten")) {
                //benzinkosten
                try {
                    // Screens in other packages are looked up by name at run time. If the class is
                    // not in the app, the exception is caught and the click does nothing.
                    Class<?> activityClass = Class.forName("com.valdatia.zeiger.SpritEingabe");
                    intent = new Intent(activity.getApplicationContext(), activityClass);
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                }
            } else if (value.equals("pref_kalib")) {
                //Kalibrieren
                try {
                    Class<?> activityClass = Class.forName("com.valdatia.gservice.kalib.Kalib");
                    intent = new Intent(activity.getApplicationContext(), activityClass);
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                }
            } else if (value.equals("pref_datum_uhrzeit")) {
                // Datum, Uhrzeit -> Meldung
                dialog = null;
                DialogBuilder con = new DialogBuilder(activity.context);
                // OK opens the system date settings and dismisses the dialog. Abbrechen cancels
                // it.
                con.setTitle("Informationen").setMessage(activity.getString(StringResources.datum_uhrzeit_popup)).setPositiveButton("OK", new DateSettingsClickListener(this)).setNegativeButton("Abbrechen", new CancelClickListener(this));

                dialog = con.create();
                // Any exception from show is caught, so a failed show leaves the menu as it was.
                try {
                    ((CustomDialog) dialog).show();
                } catch (Exception e) {
                }
            } else if (value.equals("pref_infos")) {
                // Infos
                int infoindex = StringResources.info_cdrive;
                int title = StringResources.information;

                // Each extra replaces its default on its own, so a missing one falls back to
                // info_cdrive or information.
                if (activity.getIntent().hasExtra("info")) {
                    infoindex = activity.getIntent().getExtras().getInt("info");
                }
                if (activity.getIntent().hasExtra("infotitel")) {
                    title = activity.getIntent().getExtras().getInt("infotitel");
                }
                intent = new Intent(activity.context, InfoActivity.class);
                intent.putExtra("info", infoindex);
                intent.putExtra("infotitel", title);
                activity.startActivity(intent);
            } else if (value.equals("pref_geraet")) {

                // Geräteinformationen
                intent = new Intent(activity.context, GeraeteInfo.class);
                activity.startActivity(intent);

            } else if (value.equals("pref_gdrive_info")) {
                // Google Drive Informationen
                intent = new Intent(activity.context, GDriveInfo.class);
                activity.startActivity(intent);

            } else if (value.equals("pref_updater")) {
                //Updater
                try {
                    Class<?> activityClass = Class.forName("com.valdatia.drivedeck.update.UpdaterActivity");
                    Intent intentConfig = new Intent(activity.getApplicationContext(), activityClass);
                    activity.startActivity(intentConfig);
                } catch (ClassNotFoundException cE) {
                }
            } else if (value.equals("pref_fzinfo_update")) {
                //FzInfo Updater
                try {
                    Class<?> activityClass = Class.forName("com.valdatia.drivedeck.update.UpdateFzInfoActivity");
                    Intent intentConfig = new Intent(activity.getApplicationContext(), activityClass);
                    activity.startActivity(intentConfig);
                } catch (ClassNotFoundException cE) {
                }
            } else if (value.equals("pref_flasher")) {
                //Flasher
                try {
                    Class<?> activityClass = Class.forName("com.valdatia.cardataservice.flash.FlashActivity");
                    Intent intentConfig = new Intent(activity.getApplicationContext(), activityClass);
                    activity.startActivity(intentConfig);
                } catch (ClassNotFoundException cE) {
                }
            } else {

                //Benzinkorrektur
                if (value.equals("pref_fd_korrektur")) {
                    try {
                        Class<?> activityClass = Class.forName("com.valdatia.cardataservice.kalib.BenzinKorrektur");
                        Intent intentConfig = new Intent(activity.getApplicationContext(), activityClass);
                        // All extras of the menu's own intent are passed on to the correction
                        // screen.
                        intentConfig.putExtras(activity.getIntent());
                        activity.startActivity(intentConfig);
                    } catch (ClassNotFoundException e) {
                    }
                }

                //Zur Gangerkennung wechseln
                if (value.equals("pref_global_gangerkennung")) {
                    // The returned config is not used here.
                    com.valdatia.commons.app.AppState.getCurrentConfig();

                    try {
                        Class<?> activityClass;
                        activityClass = Class.forName("com.valdatia.cardataservice.auto_erkenn.GangErkennung");
                        Intent intentConfig = new Intent(activity.getApplicationContext(), activityClass);
                        activity.startActivity(intentConfig);
                    } catch (ClassNotFoundException e) {
                    }
                }

                // Every value that reaches this point, including the two launches above, is saved
                // under the clicked key with each "@" removed. For example, "@abc" is stored as
                // "abc". commit writes it before the screens close.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.context);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(clicked.getKey(), ((ClickPref) clicked).getValue().replace("@", ""));
                edit.commit();

                // A selectable entry closes the whole menu chain. Each stacked screen is hidden
                // and finished, and the stack is emptied before returning.
                if (((ClickPref) (preference)).isSelectable()) {
                    // Schließe alle untergeordneten Fenster!
                    for (i = 0; i < MenuActivity.activityStack.size(); i++) {
                        // Null entries are skipped. A failed cast or finish is caught, so the
                        // remaining screens still close.
                        if (MenuActivity.activityStack.get(i) != null) {
                            try {
                                ((PreferenceActivity) MenuActivity.activityStack.get(i)).setVisible(false);
                                ((PreferenceActivity) MenuActivity.activityStack.get(i)).finish();
                            } catch (Exception e) {
                            }
                        }
                    }
                    MenuActivity.activityStack.clear();
                    return true;
                }

                try {
                    // Pops this screen. On an empty stack the index is -1, and the exception is
                    // caught.
                    MenuActivity.activityStack.remove(MenuActivity.activityStack.size() - 1); // Entferne aktuelles Fenster aus Stack
                } catch (Exception e) {
                }
                activity.finish();
                // The fade animation replaces the default exit transition of the finishing screen.
                activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
            }
        }
        // The click always counts as handled.
        return true;
    }
}
