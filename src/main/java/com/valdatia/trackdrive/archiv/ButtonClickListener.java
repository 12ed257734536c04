/*
 * Handles clicks on the archive screen's bottom-bar buttons by view id: back, settings, open,
 * export and delete. Open, export and delete act on the gallery's selected position and use the
 * shared tracks list, context and deleteDialog of LadeBildschirm. Export and delete first check
 * that external storage is mounted, and show a toast when it is not.
 */
package com.valdatia.trackdrive.archiv;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.trackdrive.PreferenceIds;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.export.ExportTask;

final class ButtonClickListener implements View.OnClickListener {
	final LadeBildschirm screen;
	
	ButtonClickListener(LadeBildschirm screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		// Returns before the click sound at the end because onBackPressed plays AppState's sound
		// itself.
		if (id == ViewIds.bbb_backbutton) {
			screen.onBackPressed();
			return;
		} else if (id == ViewIds.bbb_settings) {
			Intent mIntent = new Intent(screen.getApplicationContext(), MenuActivity.class);
			mIntent.putExtra("infotitel", StringResources.info_titel_archiv_track);
			mIntent.putExtra("prefXml", PreferenceIds.pref_td_ladebildschirm);
			mIntent.putExtra("info", StringResources.info_td_archiv);
			mIntent.putExtra("title", StringResources.pref_td_auswahl_header);
			screen.startActivity(mIntent);
		} else if (id == ViewIds.bbb_button1) {
			screen.openTrack(screen.coverFlow.getSelectedItemPosition());
    	} else if (id == ViewIds.bbb_button2) {
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				new ExportTask(screen.context).execute((ContentValues) screen.tracks.get(screen.coverFlow.getSelectedItemPosition()));
			} else {
				// can't export. SD-card not available anymore
				ToastHelper.showShortToast(screen.context, screen.getString(StringResources.TD_error_kein_zugriff_sdcard_wg_usb));
			}
        } else if (id == ViewIds.bbb_button3) {
        	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
        		// Only shows the confirmation; the deletion runs in DeleteConfirmListener when the
        		// user agrees.
        		screen.deleteDialog.show();
        	} else {
        		// can't delete. SD-card not available anymore
    			ToastHelper.showShortToast(screen.context, screen.getString(StringResources.TD_error_kein_zugriff_sdcard_wg_usb));
    		}
        } else {
        	// Unknown ids return without playing the click sound.
        	return;
        }
		// Reached by settings, open, export and delete, including when the storage check failed
		// and a toast was shown.
		LadeBildschirm.playClickSound();	
	}
}
