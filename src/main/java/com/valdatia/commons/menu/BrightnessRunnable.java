/*
 * Applies the stored brightness percentage "pref_global_display_helligkeit" to both the system
 * brightness setting and the current window, but only when the preference's context is an
 * Activity, because the window is reached through it.
 */
package com.valdatia.commons.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class BrightnessRunnable implements Runnable {
    final HelligkeitSeekbarPref pref;

    BrightnessRunnable(HelligkeitSeekbarPref helligkeitSeekbarPref) {
        pref = helligkeitSeekbarPref;
    }

    public void run() {
        if (pref.getContext() instanceof Activity) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pref.getContext());
            // The stored integer percent becomes a 0 to 1 fraction. For example, 60 gives 0.6,
            // which is 153 on the system's 0 to 255 scale.
            double brigthness = (double) prefs.getInt("pref_global_display_helligkeit", 0) / 100;
            // Zero is raised to 0.1 so the screen is never set fully dark: the system value
            // becomes 25 (25.5 truncated) and the window value 0.1.
            if (brigthness == 0) {
                brigthness = 0.1;
            }
            android.provider.Settings.System.putInt(pref.getContext().getContentResolver(), "screen_brightness", (int) (255 * brigthness));
            android.view.WindowManager.LayoutParams params = ((Activity) pref.getContext()).getWindow().getAttributes();
            params.screenBrightness = (float) brigthness;
            ((Activity) pref.getContext()).getWindow().setAttributes(params);
        }
    }
}
