/*
 * Dialog button handler that opens the system date and time settings screen from the owning
 * listener's menu activity, then closes the dialog.
 */
package com.valdatia.commons.menu;

import android.content.DialogInterface;
import android.content.Intent;

final class DateSettingsClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener owner;

    DateSettingsClickListener(MenuClickListener menuclicklistener) {
        owner = menuclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int which) {
        // The settings screen is started from the owner's activity, so it opens on top of the
        // menu.
        owner.activity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
        dialoginterface.dismiss();
    }
}
