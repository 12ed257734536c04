/*
 * Opens a dialog when the header is tapped, so the user can edit the car name stored under the
 * preference key "tdlite fzgname". Confirming hands the edit field, the prefilled name and the
 * header to CarNameSaveListener.
 */
package com.valdatia.trackdrivegps;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatia.trackdrivelite.R;

final class CarNameClickListener implements View.OnClickListener
{
  /**
   * Left package-visible because CarNameSaveListener reaches the activity through parent.screen.
   */
  final TrackDriveAuswahlScreen screen;
  private final TextView titleView;

  CarNameClickListener(TrackDriveAuswahlScreen trackDriveAuswahlScreen, TextView header)
  {
    screen = trackDriveAuswahlScreen;
    titleView = header;
  }

  @Override
  public final void onClick(View v)
  {
    final EditText editText = new EditText(screen.getApplicationContext());
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(screen.getApplicationContext());
    // Uses the same key and default as TD_GPS_App, so both show the same name while nothing has
    // been saved.
    final String storedName = settings.getString("tdlite fzgname",
        screen.getString(R.string.default_car_name));
    editText.setText(storedName);

    new AlertDialog.Builder(screen)
    .setTitle(R.string.dialog_fahrzeugeingabe_titel)
    .setMessage(R.string.dialog_fahrzeugeingabe_message)
    .setView(editText)
    .setPositiveButton(R.string.dialog_fahrzeugeingabe_button_ok,
        new CarNameSaveListener(this, editText, storedName, titleView))
    .show();
  }
}
