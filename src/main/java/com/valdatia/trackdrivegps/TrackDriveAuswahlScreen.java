/*
 * Runs the selection screen for a drive with or without video, for the archive and for exit. Each
 * drive choice checks for mounted storage, more than 200 MiB free, a camera for video and GPS, and
 * shows a message or dialog instead of starting when one check fails. A full wake lock is taken
 * just before a drive starts and is released when this screen resumes. Tracker and crash-report
 * teardown happens in onPause, and only once the activity is finishing.
 */
package com.valdatia.trackdrivegps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.DigitalClock;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bugsense.trace.BugSenseHandler;
import com.valdatia.commons.DialogBuilder;
import com.valdatia.commons.PopupQueue;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.archiv.LadeBildschirm;
import com.valdatia.trackdrivegps.alt.MenuListener;
import com.valdatia.trackdrivegps.alt.TDMenuPanel;
import com.valdatia.trackdrivegps.status.LocationTracker;
import com.valdatia.trackdrivegps.status.StatusPanel;
import com.valdatia.trackdrivelite.R;

import java.io.File;

public class TrackDriveAuswahlScreen extends Activity implements MenuListener
{
  /**
   * Destroyed and set to null in onPause once the activity is finishing.
   */
  private StatusPanel statusBar;
  private TDMenuPanel menuPanel;
  /**
   * All pending popups are dismissed on every pause.
   */
  private PopupQueue messagePanel;
  /**
   * Stays false without a camera feature, and then the video choice shows a toast instead of
   * starting.
   */
  private boolean hasCamera = false;
  private WakeLock wakeLock;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Until this screen finishes, the network tracker stops and restarts with the screen.
    AppState.active = true;
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    setContentView(R.layout.td_auswahl_menu);
    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) hasCamera = true;
    wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
        PowerManager.FULL_WAKE_LOCK, "DriveDeck");
    messagePanel = new PopupQueue(getApplicationContext(), findViewById(R.id.root));
    menuPanel = (TDMenuPanel) findViewById(R.id.TDMenuPanel);
    menuPanel.setListener(this);
    DigitalClock clock = ((DigitalClock) findViewById(R.id.uhrzeit));
    clock.setTextSize(TextSizeHelper.getTextSize(this, 0.05F, true));
    TextView batLevel = ((TextView) findViewById(R.id.battery_level));
    batLevel.setTextSize(TextSizeHelper.getTextSize(this, 0.05F, true));
    statusBar = new StatusPanel(this, findViewById(R.id.status_leiste));
    TextView header = (TextView) findViewById(R.id.header_title);
    // Tapping the header opens the car-name dialog, whose save listener rewrites this same
    // TextView.
    header.setText(AppState.getPrimarySettings().getDisplayName());
    header.setTextSize(TextSizeHelper.getTextSize(this, 0.053F,
        true));
    header.setTypeface(AppState.typeface);
    header.setOnClickListener(new CarNameClickListener(this, header));
    // Button für neuer Screen
    ImageButton button = (ImageButton) findViewById(R.id.bt_Einstellungen);
    button.setOnClickListener(new MenuClickListener(this));
  }

  @Override
  protected void onStart()
  {
    statusBar.resume();
    super.onStart();
  }

  @Override
  protected void onResume()
  {
    // When this screen is back, any drive started under the wake lock is no longer in front, so
    // the lock is dropped; isHeld guards against releasing a lock that was never acquired.
    if (wakeLock.isHeld()) wakeLock.release();
    // GPS, the SD card warning and the free-space figure are refreshed on every resume.
    statusBar.registerGps();
    AppState.warnIfNoSdCard();
    menuPanel.updateFreeSpace();
    super.onResume();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // Preparing the options menu launches MenuActivity with the same extras as MenuClickListener
    // instead of filling a menu.
    Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
    intent.putExtra("prefXml", R.xml.pref_global_options);
    intent.putExtra("info", R.string.info_td_welcome);
    intent.putExtra("infotitel", R.string.info_titel_td);
    intent.putExtra("title", "Wählen Sie eine Aktion...");
    startActivity(intent);
    AppState.playSound();
    return super.onPrepareOptionsMenu(menu);
  }

  static void playClickSound()
  {
    AppState.playSound();
  }

  @Override
  protected void onPause()
  {
    if (messagePanel != null) messagePanel.dismissAll();
    // A pause for a started drive skips this block, so the status bar and trackers keep running;
    // only finish(), as called from ExitConfirmListener, tears them down.
    if (isFinishing())
    {
      if (statusBar != null)
      {
        statusBar.destroy();
        statusBar = null;
      }
      // AppState.active, set true in onCreate, goes false before the trackers are shut down.
      AppState.active = false;
      NetworkTracker.release(getApplicationContext());
      LocationTracker.shutdown();
      BugSenseHandler.flush(getApplicationContext());
    }
    super.onPause();
  }

  @Override
  protected void onDestroy()
  {
    menuPanel.release();
    menuPanel = null;
    super.onDestroy();
  }

  /* MENUPUNKTE */
  @Override
  public final void onMenuItemSelected(int which)
  {
    // Without mounted external storage no case runs and only a toast appears; the click sound at
    // the end plays in both cases.
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    {
      // es ist kein speicher verfügbar
      ToastHelper.showShortToast(getApplicationContext(),
          getString(R.string.massenspeicher_deaktivieren));
    }
    else
    {
      // speicher ist verfügbar
      switch (which)
      {
        // Free space is checked before GPS, and the first failure stops the start; a value of
        // which outside 0 to 3 matches no case.
        case 0: // TrackDrive
          if (!hasFreeStorage()) messagePanel.enqueue(getString(R.string.meldung_speicherplatz));
          else if (!isGpsEnabled()) showGpsDialog();
          else
          {
            wakeLock.acquire();
            startActivity((new Intent(this, TrackDrive.class)).putExtra("novideo", true));// no
                                                                                          // video
          }
          break;
        // Video mode checks for the camera ahead of the same storage and GPS checks.
        case 1: // TrackDrive+CaRecords
          if (!hasCamera) ToastHelper.showShortToast(getApplicationContext(),
              getString(R.string.TD_no_camera_device));
          else if (!hasFreeStorage()) messagePanel.enqueue(getString(R.string.meldung_speicherplatz));
          else if (!isGpsEnabled()) showGpsDialog();
          else
          {
            wakeLock.acquire();
            startActivity((new Intent(this, TrackDrive.class)).putExtra("video", true));// video
          }
          break;
        // The archive opens without any storage or GPS check.
        case 2: // Archiv
          startActivity((new Intent(this, LadeBildschirm.class))
              .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
          break;
        case 3:// Beenden
          onBackPressed();
          break;
      }
    }
    AppState.playSound();
  }

  /** Zeig ob ein aktivierter GPS Provider gefunden wird. */
  private boolean isGpsEnabled()
  {
    // A missing location service counts as GPS disabled.
    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (lm == null) return false;
    else return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
  }

  private static boolean hasFreeStorage()
  {
    // Storage shared over USB counts as no free space.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) return false;
    // mounted
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppState.getAppContext());
    File path = null;
    // With DRIVEDECK_SAVE_SDCARD set (off by default), the SD card path from AppState is measured
    // instead of the primary external storage.
    if (sp.getBoolean("DRIVEDECK_SAVE_SDCARD", false)) path = new File(AppState.getSdCardPath());
    else path = Environment.getExternalStorageDirectory();

    StatFs stat = new StatFs(path.getAbsolutePath());
    long blockSize = stat.getBlockSize();
    // For example, 51200 blocks × 4096 bytes = 209715200 bytes = 200 MiB.
    float mibAvailable = (stat.getAvailableBlocks() * blockSize) / 1024F / 1024F;
    // More than 200 MiB is required: exactly 51200 blocks of 4096 bytes gives 200.0 and fails.
    if (mibAvailable > 200) return true;
    else return false;
  }

  @Override
  public void onBackPressed()
  {
    // Back never closes the screen directly; OK in this dialog finishes the activity, and cancel
    // only dismisses the dialog.
    DialogBuilder db = new DialogBuilder(this);
    db.setTitle(getString(R.string.tx_beenden))
        .setMessage(getString(R.string.tx_beenden_content))
        .setPositiveButton(getString(R.string.ok), new ExitConfirmListener(this))
        .setNegativeButton(getString(R.string.tx_abbrechen), new DismissDialogListener(this));
    (db.create()).show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  { /* LAUTSTAERKE AUF DRIVEDECK UNTERBINDEN */
    // Returning true consumes both volume keys, so they change nothing here; all other keys get
    // the default handling.
    if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP))
      return true;
    else return super.onKeyDown(keyCode, event);
  }

  private void showGpsDialog()
  {
    // The positive button opens the location settings, and the negative one only closes the
    // dialog.
    DialogBuilder db = new DialogBuilder(this);
    db.setTitle(getString(R.string.gps_akt))
        .setMessage(getString(R.string.gps_popup))
        .setPositiveButton(getString(R.string.TD_premenu_noGPS_dialog_positiv),
            new GpsSettingsListener(this)).setNegativeButton(getString(R.string.TD_premenu_noGPS_dialog_abbrechen),
            new GpsCancelListener(this));
    (db.create()).show();
  }
}
