/*
 * Builds and holds every overlay drawn over the map, and exposes each one through a getter for the
 * code that draws them and passes touches to them. The constructor first fills MapOverlay's shared
 * static state, then creates the overlays. The two readout panels depend on the profile edition. A
 * SkinnedOverlay wrapping the primary panel exists only for archived data. release and
 * refreshMarkers act on the chart and on that skin. The manager only creates and hands out
 * overlays; draw order and touch dispatch are left to its callers.
 */
package com.valdatia.trackdrive.map.overlay;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.Refreshable;
import com.valdatia.trackdrive.labels.StatsPanel;
import com.valdatia.trackdrive.f.c.chart.TrackChartView;
import com.valdatia.trackdrive.display.readout.PeakTorqueReadout;
import com.valdatia.trackdrive.display.readout.BlankReadout;
import com.valdatia.trackdrive.display.readout.GearReadout;
import com.valdatia.trackdrive.display.readout.FuelReadout;
import com.valdatia.trackdrive.display.readout.TorqueReadout;
import com.valdatia.trackdrive.display.readout.SpeedReadout;
import com.valdatia.trackdrive.display.readout.MaxLabelReadout;
import com.valdatia.trackdrive.display.readout.PeakSpeedReadout;
import com.valdatia.trackdrive.display.readout.PeakGForceReadout;
import com.valdatia.trackdrive.display.readout.PeakRpmReadout;
import com.valdatia.trackdrive.display.readout.PeakPowerReadout;
import com.valdatia.trackdrive.display.readout.PeakLateralReadout;
import com.valdatia.trackdrive.display.readout.DistanceReadout;
import com.valdatia.trackdrive.display.readout.LongitudinalReadout;
import com.valdatia.trackdrive.display.readout.ReadoutPanel;
import com.valdatia.trackdrive.display.readout.RpmReadout;
import com.valdatia.trackdrive.display.readout.PowerReadout;
import com.valdatia.trackdrive.display.readout.LateralReadout;
import com.valdatia.trackdrive.display.readout.TimeReadout;
import com.valdatia.trackdrive.display.readout.ThrottleReadout;
import com.valdatia.trackdrive.display.readout.AltitudeReadout;
import com.valdatia.trackdrive.track.TrackCursor;
import com.valdatia.trackdrive.track.TrackData;

public final class OverlayManager {
  // display objects
  TouchOverlay baseMap;
  TouchOverlay mapTouchLayer;
  TouchOverlay primaryOverlays;
  TouchOverlay secondaryOverlays;
  TouchOverlay zoomControls;
  TouchOverlay primaryTrack;
  TouchOverlay secondaryTrack;
  TouchOverlay dPadOverlay;
  TouchOverlay skin;

  //display labels
  MapOverlay poiOverlay;
  MapOverlay markerOverlay;
  MapOverlay headingOverlay;
  MapOverlay analysisModeLabel;
  MapOverlay liveModeLabel;
  MapOverlay infoOverlay;
  MapOverlay scaleBar;
  MapOverlay noInternetOverlay;

  //chart and statistics
  TouchOverlay chartOverlay;
  MapOverlay extraOverlay;

  public OverlayManager(Refreshable labelRefreshRequestee,TrackDrive theContext, MapViewControl mapView, TrackCursor primaryTrack, TrackCursor secondaryTrack, TrackData s, int width, int height) {
    // Must stay first: constructors below, such as RouteMarkers and SkinnedOverlay, read screen
    // size, data and activity from MapOverlay's static fields.
    MapOverlay.initialize(theContext, width, height, s, mapView, primaryTrack, secondaryTrack);

    // create and remember all overlays
    noInternetOverlay = new TrialLabelOverlay(theContext.getString(StringResources.TD_noInetString));

    zoomControls = new ZoomControls(labelRefreshRequestee);
    
    baseMap = new ColorModeOverlay();
    // RouteOverlay receives the same ColorModeOverlay instance that baseMap holds. The cast holds
    // because baseMap was assigned a ColorModeOverlay on the line before.
    mapTouchLayer = new RouteOverlay((ColorModeOverlay) baseMap);
    // The parameter primaryTrack shadows the field, so "this." is needed here. Without it the
    // TrackCursor parameter would be reassigned instead of the overlay field being set.
    this.primaryTrack = new MarkerOverlay(primaryTrack);
    this.secondaryTrack = new MarkerOverlay(secondaryTrack);
    analysisModeLabel = new OutlinedTextOverlay(theContext.getString(StringResources.TD_Analysemode));
    liveModeLabel = new OutlinedTextOverlay(theContext.getString(StringResources.TD_Livemode));
    infoOverlay = new RecordingLabelOverlay();
    poiOverlay = new PoiOverlay();
    markerOverlay = new RouteMarkers();
    scaleBar = new ScaleBar();
    headingOverlay = new HeadingArrowOverlay();
    dPadOverlay = new DPadOverlay();
    chartOverlay = new TrackChartView();
    extraOverlay = new StatsPanel();
    
    // getting the readout-layers right
    switch(s.profile.getEdition()) {
      case PRO:
        primaryOverlays = new ReadoutPanel(new SpeedReadout(), new RpmReadout(), 
            new PowerReadout(),new TorqueReadout(), new LateralReadout(), 
            new LongitudinalReadout(),new ThrottleReadout(), new GearReadout(), 
            new FuelReadout(),new AltitudeReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), new PeakSpeedReadout(), 
            new PeakRpmReadout(),new PeakPowerReadout(), new PeakTorqueReadout(), 
            new PeakLateralReadout(),new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new DistanceReadout());
      break;
      case UNI:
        primaryOverlays = new ReadoutPanel(new SpeedReadout(), new RpmReadout(), 
            new LateralReadout(),new LongitudinalReadout(), 
            new ThrottleReadout(), new FuelReadout(),new AltitudeReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), new PeakSpeedReadout(), 
            new PeakRpmReadout(),new PeakLateralReadout(),
            new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new DistanceReadout());
      break;
      case GPS:
        primaryOverlays = new ReadoutPanel(new SpeedReadout(), 
            new LateralReadout(),new LongitudinalReadout(),
            new AltitudeReadout(), 
            new TimeReadout(),new DistanceReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), 
            new BlankReadout(),new PeakSpeedReadout(),
            new PeakLateralReadout(),new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new DistanceReadout());
      break;
    }
    
    // create skin
    if(s.archived) {
      skin = new SkinnedOverlay(primaryOverlays);
    }
  }

  /**
   * Gibt die Ressourcen der Overlays wieder frei.
   */
  public final void release() {
    ((TrackChartView) chartOverlay).zoom.unregister();
    if(skin != null) {
      ((SkinnedOverlay) skin).release();
    }
  }
  
  /**
   * Lädt die Marker des Skin-Overlays neu.
   */
  public final void refreshMarkers() {    
    // Rebuilds the skin's event-to-point table, for example after the events or their enabled
    // types change. For live data this does nothing.
    if(skin != null) {
      ((SkinnedOverlay) skin).reloadMarkers();
    }
  }

  //getter
  public final TouchOverlay getBaseMap() {
    return baseMap;
  }
  public final TouchOverlay getMapTouchLayer() {
    return mapTouchLayer;
  }
  public final MapOverlay getPoiOverlay() {
    return poiOverlay;
  }
  public final MapOverlay getMarkerOverlay() {
    return markerOverlay;
  }
  public final MapOverlay getNoInternetOverlay() {
    return noInternetOverlay;
  }

  public final MapOverlay getScaleBar() {
    return scaleBar;
  }

  public final TouchOverlay getPrimaryOverlays() {
    return primaryOverlays;
  }

  public final TouchOverlay getSecondaryOverlays() {
    return secondaryOverlays;
  }

  public final TouchOverlay getZoomControls() {
    return zoomControls;
  }
  
  public final TouchOverlay getPrimaryTrack() {
    return primaryTrack;
  }
  
  public final TouchOverlay getSecondaryTrack() {
    return secondaryTrack;
  }
  
  public final TouchOverlay getChartOverlay() {
    return chartOverlay;
  }
  
  public final TouchOverlay getDPadOverlay() {
    return dPadOverlay;
  }
  
  /**
   * Returns null unless the data is archived.
   */
  public final TouchOverlay getSkinOverlay() {
    return skin;
  }
  
  public final MapOverlay getHeadingOverlay() {
    return headingOverlay;
  }
  public final MapOverlay getAnalysisModeLabel() {
    return analysisModeLabel;
  }
  public final MapOverlay getLiveModeLabel() {
    return liveModeLabel;
  }
  public final MapOverlay getInfoOverlay() {
    return infoOverlay;
  }

}
