/*
 * Chooses one of nine gauge objects from the pref_td_farbwahl shared preference and hands both
 * route colouring and its own drawing to that active gauge. The constructor builds every gauge,
 * registers for preference changes and applies the stored value. From then on colorFor, draw and
 * the touch handlers all act on whichever gauge was activated last. A tap that starts and ends
 * inside the active gauge's area opens the colour settings menu.
 */
package com.valdatia.trackdrive.map.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import com.valdatia.trackdrive.SettingsMenuLauncher;
import com.valdatia.trackdrive.display.scale.LateralAccelGauge;
import com.valdatia.trackdrive.display.scale.SpeedScale;
import com.valdatia.trackdrive.display.scale.CurveScale;
import com.valdatia.trackdrive.display.scale.FuelScale;
import com.valdatia.trackdrive.display.scale.GaugeBase;
import com.valdatia.trackdrive.display.scale.GearGauge;
import com.valdatia.trackdrive.display.scale.LongitudinalAccelGauge;
import com.valdatia.trackdrive.display.scale.PowerScale;
import com.valdatia.trackdrive.display.scale.RpmGauge;
import com.valdatia.trackdrive.display.scale.ThrottleGauge;
import com.valdatia.trackdrive.track.TrackData;

public final class ColorModeOverlay extends TouchOverlay implements
    SharedPreferences.OnSharedPreferenceChangeListener
{  
  private GaugeBase speedMode;
  private GaugeBase rpmMode;
  private GaugeBase throttleMode;
  private GaugeBase powerMode;
  private GaugeBase longitudinalMode;
  private GaugeBase lateralMode;
  private GaugeBase fuelMode;
  private GaugeBase curveMode;
  private GaugeBase gearMode;

  private GaugeBase activeMode = rpmMode;
  
  /**
   * Set by a press inside the gauge and cleared when a drag leaves it; onRelease opens the menu
   * only while it is still set.
   */
  private boolean touchActive = false;
  
  public ColorModeOverlay()
  {
    final Context context = activity.getApplicationContext();
    final SharedPreferences prefs = PreferenceManager
        .getDefaultSharedPreferences(context);
    
    rpmMode = new RpmGauge(dataSource, context);
    speedMode = new SpeedScale(dataSource, context);
    throttleMode = new ThrottleGauge(context);
    powerMode = new PowerScale(dataSource, context);
    // LateralAccelGauge colours by lateralAccels, LongitudinalAccelGauge by accelerations (the longitudinal values).
    lateralMode = new LateralAccelGauge(context);
    fuelMode = new FuelScale(context);
    longitudinalMode = new LongitudinalAccelGauge(context);
    gearMode = new GearGauge(context);
    curveMode = new CurveScale(context);
    
    activeMode = rpmMode;
    
    // Android holds such listeners weakly, so changes keep arriving only while this overlay is
    // referenced elsewhere.
    prefs.registerOnSharedPreferenceChangeListener(this);
    
    applyPreference(prefs.getString("pref_td_farbwahl", "0"));
    activeMode.update();
  }
  
  public final int colorFor(TrackData _dataSource, int _dataSetIndex)
  {   
    // The colour for a data-set index comes entirely from the active gauge; RouteOverlay calls
    // this once per coloured line step.
    return activeMode.colorAt(_dataSource, _dataSetIndex);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
      String key)
  {    
    // Changes to any other key are ignored.
    if (key.compareTo("pref_td_farbwahl") == 0)
    {
      applyPreference(sharedPreferences.getString("pref_td_farbwahl", "0"));
    }    
  }
  
  /**
   * Matches by substring rather than equality, testing in this order and taking the first hit; a
   * value that contains none of the names, such as the default "0", falls back to the speed gauge.
   */
  private void applyPreference(String _name)
  {
    if(_name.contains("pref_td_farbwahl_Geschwindigkeit"))
    {
      activateMode(speedMode);
    }
    else if(_name.contains("pref_td_farbwahl_Drehzahl"))
    {   
      activateMode(rpmMode);
    }
    else if(_name.contains("pref_td_farbwahl_Leistung"))
    {   
      activateMode(powerMode);
    }
    else if(_name.contains("pref_td_farbwahl_Laengbeschleunigung"))
    {   
      activateMode(longitudinalMode);
    }
    else if(_name.contains("pref_td_farbwahl_Querbeschleunigung"))
    {   
      activateMode(lateralMode);
    }
    else if(_name.contains("pref_td_farbwahl_Gang"))
    {   
      activateMode(gearMode);
    }
    else if(_name.contains("pref_td_farbwahl_Verbrauch"))
    {   
      activateMode(fuelMode);
    }
    else if(_name.contains("pref_td_farbwahl_Drosselklappe"))
    {   
      activateMode(throttleMode);
    }
    else if(_name.contains("pref_td_farbwahl_Kurven"))
    {   
      activateMode(curveMode);
    }
    else
    {
      activateMode(speedMode);
    }
  }
  
  private void activateMode(GaugeBase gauge)
  {   
    // Calls update() on the gauge every time it becomes active, including when the same gauge is
    // selected again.
    activeMode = gauge;
    activeMode.update();
  }

  @Override
  public final void draw(Canvas canvas)
  {    
    activeMode.draw(canvas);
  }

  @Override
  public final boolean onPress(int x, int y)
  {
    boolean mayNeedUpdate = false;
    
    // Returning true tells the caller the press was taken and a redraw may be needed; presses
    // elsewhere are not claimed.
    if(activeMode.contains(x,y))
    {      
      touchActive = true;
      mayNeedUpdate = true;
    }
    
    return mayNeedUpdate;
  }

  @Override
  public final void onDrag(int x, int y)
  {
    if(touchActive)
    {
      if(activeMode.contains(x, y) == false)
      {
        touchActive = false;
      }      
    }    
  }

  @Override
  public final boolean onRelease(int x, int y)
  {
    boolean mayNeedUpdate = false;

    if (touchActive)
    {    
      // The menu opens only when both the press and the release fall inside the gauge and no drag
      // left it in between.
      if(activeMode.contains(x,y))
      {         
        SettingsMenuLauncher.startColorMenu();
        mayNeedUpdate = true;
      }
    }
    
    return mayNeedUpdate;
  }
}
