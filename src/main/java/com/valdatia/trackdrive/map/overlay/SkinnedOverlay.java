/*
 * Shows one of two gauge skins during playback of archived data and passes touches on to the skin
 * in use. The "pref_td_video_skin" preference picks the skin when the object is built and again on
 * every change, as long as the listener stays registered until release. Each draw turns the
 * recording position into a data index plus a fraction between points. It hands both to the active
 * skin, together with any event marked at that index in the table that reloadMarkers builds.
 */
package com.valdatia.trackdrive.map.overlay;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrive.e.gauge.Gauge;
import com.valdatia.trackdrive.e.gauge.dashboard.GaugeDashboard;
import com.valdatia.trackdrive.e.gauge.wrapper.GaugeWrapper;

public final class SkinnedOverlay extends TouchOverlay implements SharedPreferences.OnSharedPreferenceChangeListener {
  private Gauge activeOverlay;
  private Gauge defaultSkin;
  private Gauge alternateSkin;
  
  private Event[] markersByIndex; 

  public SkinnedOverlay(TouchOverlay readouts) {
    defaultSkin = new GaugeDashboard(trackDrive, screenWidth, screenHeight, dataSource);
    alternateSkin = new GaugeWrapper(readouts);
    
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(trackDrive);
    // The preference string is parsed as an int with "2" as default; a value that does not parse
    // throws NumberFormatException. Only 1 selects the wrapper around the readout panel; any other
    // value selects the dashboard.
    applySkin(Integer.parseInt(prefs.getString("pref_td_video_skin", "2")));
    prefs.registerOnSharedPreferenceChangeListener(this);
    
    reloadMarkers();
  }
  
  /**
   * Meldet den Listener für Einstellungsänderungen wieder ab.
   */
  public final void release() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(trackDrive);
    prefs.unregisterOnSharedPreferenceChangeListener(this);
  }

  /**
   * Ordnet die anzeigbaren Ereignisse ihrem Datenpunkt zu.
   */
  public final void reloadMarkers() {
    // Each event's age is used as a data index. Events whose age is outside the data, or whose
    // type the profile settings disable, are left out. When two events share an index, the later
    // one in the list wins.
    markersByIndex = new Event[dataSource.getSize()];
    int length = dataSource.overlay.events.size();
    for (int i = 0; i < length; i++) {
      Event event = dataSource.overlay.events.get(i);
      // if this event can be shown
      if (event.getAge() < markersByIndex.length && trackDrive.profileSettings.isEnabled(event.getType())) {
        markersByIndex[event.getAge()] = event;
      }
    }
  }

	public final void draw(Canvas canvas) {
	  // find data point
    int index = routeA.getIndex();
    float subindex;

    // calculate interpolation factor after note
    float timeOffset = dataSource.recordingSource.getPosition() - (dataSource.timestamps[index] - dataSource.timestamps[0]);
    subindex = timeOffset / 200.0f; // 200 ms

    // consider interpolation factor greater than 1
    if (subindex >= 2.0f || subindex < 0) {
      // out of range - reset the factor
      subindex = 0.0f;
    } else if (subindex >= 1.0f) {
      index++;
      subindex -= 1.0f;
    }

    // consider the track overhang at the end
    if (index >= dataSource.getSize() - 1) {
      index = dataSource.getSize() - 2;
    }

    // make interpolated data set available
    activeOverlay.update(dataSource, index, subindex);

    // overlay markers
    Event marker = markersByIndex[index];
    if (marker != null) {
      // a marker is set - give it to the overlay
      activeOverlay.setData(marker);
    }

    // zeichnen!
    activeOverlay.draw(canvas);
	}

	@Override
	public final boolean onPress(int x, int y) {
	  return activeOverlay.onPress(x, y);
	}
	
	@Override
	public final void onDrag(int x, int y) {
	  activeOverlay.onDrag(x, y);
	}
	
	@Override
	public final boolean onRelease(int x, int y) {
	  return activeOverlay.onRelease(x, y);
	}
	
  /**
   * Any key that contains the preference name triggers a reload, not only an exact match.
   */
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    if (key.contains("pref_td_video_skin")) {
      applySkin(Integer.parseInt(prefs.getString("pref_td_video_skin", "2")));
    }
  }

  private void applySkin(int skin) {
    switch (skin) {
      case 1:
        activeOverlay = alternateSkin;
        break;
      default:
        activeOverlay = defaultSkin;
    }
  }
}
