/*
 * Saves the name typed into the car-name dialog if it differs from the prefilled one: it writes
 * the preference, swaps the car in the current configuration and refreshes the header text.
 */
package com.valdatia.trackdrivegps;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatia.commons.app.AppState;

final class CarNameSaveListener implements DialogInterface.OnClickListener
{
  final CarNameClickListener parent;
  private final EditText input;
  private final String oldName;
  private final TextView titleView;

  CarNameSaveListener(CarNameClickListener clickListener, EditText editText, String storedName,
      TextView header)
  {
    parent = clickListener;
    input = editText;
    oldName = storedName;
    titleView = header;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton)
  {
    String newName = input.getText().toString();
    // An unchanged name skips all work; an empty field counts as a change and is stored as it is.
    if (!newName.equals(oldName))
    {
      SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(parent.screen.getApplicationContext())
          .edit();
      ed.putString("tdlite fzgname", newName);
      // commit() writes synchronously, and the next line's cast requires the current config to be
      // a CarHolder such as the one TD_GPS_App installs, or a ClassCastException follows.
      ed.commit();
      ((CarHolder) AppState.getCurrentConfig()).setCar(newName);
      titleView.setText(AppState.getPrimarySettings().getDisplayName());
    }
  }
}
