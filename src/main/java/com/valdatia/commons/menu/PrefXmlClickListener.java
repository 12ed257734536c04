/*
 * Opens a nested menu screen: a click starts another MenuActivity for result (request code 1),
 * passing the clicked PfeilPref's target resource id as "prefXml".
 */
package com.valdatia.commons.menu;

import android.content.Intent;
import android.preference.Preference;

final class PrefXmlClickListener implements Preference.OnPreferenceClickListener {
    final MenuActivity activity;

    PrefXmlClickListener(MenuActivity menuActivity) {
        activity = menuActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(activity.getBaseContext(), MenuActivity.class);
        // The clicked entry must be a PfeilPref, or the cast throws.
        intent.putExtra("prefXml", ((PfeilPref) preference).getTargetResId());
        activity.startActivityForResult(intent, 1);
        return true;
    }
}
