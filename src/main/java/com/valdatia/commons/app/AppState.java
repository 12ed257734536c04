/*
 * Holds process-wide static state for the app. The constructor, given a Context, fills the static
 * fields: the shared settings manager, the font, the sound player, the storage locator and the
 * screen dimensions. It also creates the app's directory on external storage. The static accessors
 * only read those fields, so getAppContext, warnIfNoSdCard, isSdCardAvailable, getSdCardPath and
 * playSound need an AppState to have been constructed first. The two settings getters also need
 * setCurrentConfig to have been called with a non-null DisplayConfig.
 */
package com.valdatia.commons.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import com.valdatia.commons.*;
import com.valdatia.commons.SettingsManager;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.StorageLocator;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.sound.SoundPlayer;
import com.valdatia.commons.product.ProductInfo;

import java.io.File;

public final class AppState {

    static DisplayConfig currentConfig;
    private static Context appContext;
    private static StorageLocator sdCardHelper;
    private static SoundPlayer soundPlayer;

    /**
     * preferences and units always refer to the same SettingsManager, because the constructor
     * assigns both in one chained assignment.
     */
    public static SettingsManager preferences, units;
    // Namen fuer Objekte von preferences; der SettingsManager setzt sie
    public static SpeedUnit speedUnit;
    public static PowerUnit powerUnit;
    public static RotationFormat rpmUnit;
    public static LateralAccelUnit lateralAccelUnit;
    public static LongitudinalAccelUnit accelerationUnit, gForceUnit;
    public static ConsumptionUnit fuelUnit;
    public static TripUnit distanceUnit;
    public static AltitudeUnit altitudeUnit;
    public static GearFormat gearUnit;
    public static ThrottleFormat throttleUnit;
    public static Typeface typeface;
    public static double reserveC = 0.0d;
    public static double reserveD = 0.0d;

    /**
     * Both values start at 1 and stay there until the constructor measures the display. They then
     * hold the larger and smaller display side whatever the orientation.
     */
    public static int screenLong = 1;
    public static int screenShort = 1;

    public static boolean active = false;

    public AppState(Context context) {

        appContext = context;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // The chained assignment makes units and preferences one object, so changes made through
        // either name are seen through the other.
        units = preferences = new SettingsManager(sharedPreferences, appContext);

        typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/Arimo-Regular.ttf");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // The default is written only when the key is absent, so a value the user already chose is
        // kept; commit writes it synchronously before construction goes on.
        if (!prefs.contains("pref_video_res")) {
            prefs.edit().putString("pref_video_res", "low").commit();
        }

        soundPlayer = new SoundPlayer(context);
        sdCardHelper = new StorageLocator();
        // make sure the app's storage directory exists
        new File(Environment.getExternalStorageDirectory().getPath() + StoragePaths.driveDeckDir).mkdirs();

        // A portrait 1080x1920 and a landscape 1920x1080 display both give screenLong 1920 and
        // screenShort 1080.
        Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // API level 13 and later use getSize; older levels fall back to getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenLong = Math.max(size.x, size.y);
            screenShort = Math.min(size.x, size.y);
        } else {
            screenLong = Math.max(display.getWidth(), display.getHeight());
            screenShort = Math.min(display.getWidth(), display.getHeight());
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Detects the external SD card again first, so the check reflects the current mount state
     * rather than the state at construction.
     */
    public static void warnIfNoSdCard() {
        sdCardHelper.detectExternalSd();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        if (prefs.getBoolean("DRIVEDECK_SAVE_SDCARD", false) && !sdCardHelper.hasExternalSd()) {
            // The toast is shown only on the main thread, because a Toast needs a Looper thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                String msg = appContext.getString(StringResources.toast_no_sdcard_found);
                if (msg == null) msg = "";
                ToastHelper.showShortToast(appContext, msg);
            }
            // The preference is cleared on any thread, so later calls stay silent until something
            // sets it back to true.
            prefs.edit().putBoolean("DRIVEDECK_SAVE_SDCARD", false).commit();
        }
    }

    public static boolean isSdCardAvailable() {
        return sdCardHelper.hasExternalSd();
    }

    public static String getSdCardPath() {
        return sdCardHelper.getStoragePath();
    }

    public static boolean isActive() {
        return active;
    }

    public static DisplayConfig getCurrentConfig() {
        return currentConfig;
    }

    public static void setCurrentConfig(DisplayConfig config) {
        currentConfig = config;
    }

    public static boolean isConfigured() {
        DisplayConfig cfg = currentConfig;
        return false;
    }

    public static void playSound() {
        soundPlayer.playBtSound();
    }

    /**
     * Returns 7% of the short screen side; for example, screenShort 1080 gives 75.6.
     */
    public static float getScaledHeight() {
        return 0.07F * screenShort;
    }

    /**
     * Throws NullPointerException if setCurrentConfig has not supplied a non-null config.
     */
    public static ProductInfo getPrimarySettings() {
        return currentConfig.getPrimaryConfig();
    }

    public static ProductInfo getSecondarySettings() {
        return currentConfig.getSecondaryConfig();
    }

    public static void refreshConfig() {
        if (currentConfig != null) {
            DisplayConfig cfg = currentConfig;
        }
    }

    public static void releaseConfig() {
        if (currentConfig != null) {
            DisplayConfig cfg = currentConfig;
        }
    }

    /**
     * Called by TrackLoadTask once the track file is closed; nothing is held open for it.
     */
    public static void onFileClosed() {
    }
}
