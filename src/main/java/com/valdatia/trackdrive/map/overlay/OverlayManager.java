package com.valdatia.trackdrive.map.overlay;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.Refreshable;
import com.valdatia.trackdrive.labels.StatsPanel;
import com.valdatia.trackdrive.f.c.chart.TrackChartView;
import com.valdatia.trackdrive.display.readout.AccelerationReadout;
import com.valdatia.trackdrive.display.readout.BlankReadout;
import com.valdatia.trackdrive.display.readout.ByteReadout;
import com.valdatia.trackdrive.display.readout.FuelReadout;
import com.valdatia.trackdrive.display.readout.GearReadout;
import com.valdatia.trackdrive.display.readout.LoadReadout;
import com.valdatia.trackdrive.display.readout.MaxLabelReadout;
import com.valdatia.trackdrive.display.readout.MaxPressureReadout;
import com.valdatia.trackdrive.display.readout.PeakGForceReadout;
import com.valdatia.trackdrive.display.readout.PeakRpmReadout;
import com.valdatia.trackdrive.display.readout.PeakSpeedReadout;
import com.valdatia.trackdrive.display.readout.PeakTemperatureReadout;
import com.valdatia.trackdrive.display.readout.PeakValueReadout;
import com.valdatia.trackdrive.display.readout.PressureReadout;
import com.valdatia.trackdrive.display.readout.ReadoutPanel;
import com.valdatia.trackdrive.display.readout.RpmReadout;
import com.valdatia.trackdrive.display.readout.SpeedReadout;
import com.valdatia.trackdrive.display.readout.TemperatureReadout;
import com.valdatia.trackdrive.display.readout.TimeReadout;
import com.valdatia.trackdrive.display.readout.TorqueReadout;
import com.valdatia.trackdrive.display.readout.VoltageReadout;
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
  TouchOverlay status;
  TouchOverlay skin;

  //display labels
  MapOverlay speedOverlay;
  MapOverlay markerOverlay;
  MapOverlay legendOverlay;
  MapOverlay analysisModeLabel;
  MapOverlay liveModeLabel;
  MapOverlay infoOverlay;
  MapOverlay scaleBar;
  MapOverlay noInternetOverlay;

  //chart and statistics
  TouchOverlay cacheOverlay;
  MapOverlay extraOverlay;

  /**
   * Owns every overlay of the map screen. Statics must be initialized first, because all overlay
   * constructors below read them.
   */
  public OverlayManager(Refreshable labelRefreshRequestee,TrackDrive theContext, MapViewControl mapView, TrackCursor primaryTrack, TrackCursor secondaryTrack, TrackData s, int width, int height) {
    MapOverlay.initialize(theContext, width, height, s, mapView, primaryTrack, secondaryTrack);

    // create and remember all overlays
    noInternetOverlay = new TrialLabelOverlay(theContext.getString(StringResources.TD_noInetString));

    zoomControls = new ZoomControls(labelRefreshRequestee);
    
    baseMap = new ColorModeOverlay();
    // RouteOverlay receives the base map, which is why baseMap must be a ColorModeOverlay.
    mapTouchLayer = new RouteOverlay((ColorModeOverlay) baseMap);
    this.primaryTrack = new MarkerOverlay(primaryTrack);
    this.secondaryTrack = new MarkerOverlay(secondaryTrack);
    analysisModeLabel = new OutlinedTextOverlay(theContext.getString(StringResources.TD_Analysemode));
    liveModeLabel = new OutlinedTextOverlay(theContext.getString(StringResources.TD_Livemode));
    infoOverlay = new RecordingLabelOverlay();
    speedOverlay = new PoiOverlay();
    markerOverlay = new RouteMarkers();
    scaleBar = new ScaleBar();
    legendOverlay = new HeadingArrowOverlay();
    status = new DPadOverlay();
    cacheOverlay = new TrackChartView();
    extraOverlay = new StatsPanel();
    
    // getting the readout-layers right
    switch(s.profile.getEdition()) {
      case PRO:
        primaryOverlays = new ReadoutPanel(new LoadReadout(), new RpmReadout(), 
            new SpeedReadout(),new GearReadout(), new TemperatureReadout(), 
            new PressureReadout(),new TorqueReadout(), new ByteReadout(), 
            new FuelReadout(),new VoltageReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), new MaxPressureReadout(), 
            new PeakRpmReadout(),new PeakSpeedReadout(), new AccelerationReadout(), 
            new PeakTemperatureReadout(),new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new PeakValueReadout());
      break;
      case UNI:
        primaryOverlays = new ReadoutPanel(new LoadReadout(), new RpmReadout(), 
            new TemperatureReadout(),new PressureReadout(), 
            new TorqueReadout(), new FuelReadout(),new VoltageReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), new MaxPressureReadout(), 
            new PeakRpmReadout(),new PeakTemperatureReadout(),
            new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new PeakValueReadout());
      break;
      case GPS:
        primaryOverlays = new ReadoutPanel(new LoadReadout(), 
            new TemperatureReadout(),new PressureReadout(),
            new VoltageReadout(), 
            new TimeReadout(),new PeakValueReadout());
        secondaryOverlays = new ReadoutPanel(new MaxLabelReadout(), 
            new BlankReadout(),new MaxPressureReadout(),
            new PeakTemperatureReadout(),new PeakGForceReadout(), new BlankReadout(), 
            new TimeReadout(),new PeakValueReadout());
      break;
    }
    
    // create skin
    if(s.archived) {
      // The skin wraps the primary readout panel, so the panels must be built before this line.
      skin = new SkinnedOverlay(primaryOverlays);
    }
  }

  /**
   * Gibt die Ressourcen der Overlays wieder frei.
   */
  public final void release() {
    ((TrackChartView) cacheOverlay).zoom.unregister();
    if(skin != null) {
      ((SkinnedOverlay) skin).release();
    }
  }
  
  /**
   * Lädt die Marker des Skin-Overlays neu.
   */
  public final void refreshMarkers() {    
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
  public final MapOverlay getSpeedOverlay() {
    return speedOverlay;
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

  /**
   * May return null if the edition matched no case.
   */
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
  
  public final TouchOverlay getCacheOverlay() {
    return cacheOverlay;
  }
  
  public final TouchOverlay getStatusOverlay() {
    return status;
  }
  
  /**
   * Returns null unless the data is archived.
   */
  public final TouchOverlay getSkinOverlay() {
    return skin;
  }
  
  public final MapOverlay getLegendOverlay() {
    return legendOverlay;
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
