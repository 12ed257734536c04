/*
 * Applies the stored brightness percentage "pref_global_display_helligkeit" to the system
 * brightness setting on a 0 to 255 scale and to the menu activity's window on a 0 to 1 scale.
 */
package com.valdatia.commons.menu;

import android.content.SharedPreferences;

final class PreferencesBrightnessRunnable implements Runnable {
    final MenuActivity activity;
    private final SharedPreferences prefs;

    PreferencesBrightnessRunnable(MenuActivity menuActivity, SharedPreferences sharedPreferences) {
        activity = menuActivity;
        prefs = sharedPreferences;
    }

    public void run() {
        double brigthness = (double) prefs.getInt("pref_global_display_helligkeit", 0) / 100;
        // Zero becomes 0.1, so the screen is never set fully dark. For example, 0 gives a system
        // value of 25 and a window value of 0.1, and 80 gives 204 and 0.8.
        if (brigthness == 0) {
            brigthness = 0.1;
        }
        android.provider.Settings.System.putInt(activity.getContentResolver(), "screen_brightness", (int) (255 * brigthness));
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = (float) brigthness;
        activity.getWindow().setAttributes(params);
    }
}
