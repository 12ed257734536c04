/*
 * Prepares process-wide state when the application starts. It opens a crash-reporting session,
 * creates the shared AppState and installs a CarHolder built from the stored car name as the
 * current configuration. It then starts the GPS and text-to-speech services and finally sets the
 * preference "rdy" to true. CarNameSaveListener later casts this same CarHolder to rename the car.
 */
package com.valdatia.trackdrivegps;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bugsense.trace.BugSenseHandler;
import com.valdatia.commons.product.ProductInfo;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.tts.TtSService;
import com.valdatia.gservice.GService;
import com.valdatia.trackdrivelite.R;

public class TD_GPS_App extends Application
{
  AppState dataManager;


  @Override
  public void onCreate()
  {
    BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
    dataManager = new AppState(this);
    // hole auto name aus den shared preferences
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    String autoName = settings.getString("tdlite fzgname", getString(R.string.default_car_name));
    // erstelle das ProduktInfo-Objekt und den CarHolder
    AppState.setCurrentConfig(new CarHolder(new ProductInfo(autoName)));
    // starte den GService
    startService(new Intent(getApplicationContext(), GService.class));
    // starte den TTS Dienst
    startService(new Intent(getApplicationContext(), TtSService.class));
    // auf ready setzen
    SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
    // This flag is set last, after both services have been started, and commit() writes it
    // synchronously.
    ed.putBoolean("rdy", true);
    ed.commit();
  }
}
