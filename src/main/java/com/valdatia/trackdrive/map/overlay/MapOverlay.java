/*
 * Holds the state that every map overlay shares, all kept in static fields, and declares the draw
 * call each overlay implements. initialize must run before any overlay is constructed, because
 * subclass constructors and field initializers read screenWidth, screenHeight, dataSource and
 * trackDrive. Several fields are aliases for one object: trackDrive, activity and context get the
 * same activity; dataSource and track get the same data; routeA and cursor get the primary cursor.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;

import com.valdatia.commons.TextSizeHelper;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.track.TrackCursor;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Superklasse aller Overlays (Objekte, die über die Karte gezeichnet werden).
 */
public abstract class MapOverlay {
  // global dashboard shared resources
  protected static TrackDrive trackDrive;
  protected static TrackDrive activity;
  protected static TrackDrive context;
  protected static MapViewControl mapView;
  protected static int screenWidth;
  protected static int screenHeight;
  protected static TrackData dataSource;
  protected static TrackData track;
  protected static TrackCursor routeA;
  protected static TrackCursor cursor;
  protected static TrackCursor routeB;
  protected static float labelTextSize;
  protected static float zoomInTextSize;
  protected static float zoomOutTextSize;

  /**
   * Calling this again replaces the shared state for every overlay at once, including ones already
   * built.
   */
  public static void initialize(TrackDrive theContext, int width, int height, TrackData source, MapViewControl mapView, TrackCursor primaryTrack,
      TrackCursor secondaryTrack) {
    MapOverlay.screenWidth = width;
    MapOverlay.screenHeight = height;
    MapOverlay.dataSource = source;
    MapOverlay.track = source;
    MapOverlay.mapView = mapView;
    MapOverlay.routeA = primaryTrack;
    MapOverlay.cursor = primaryTrack;
    MapOverlay.routeB = secondaryTrack;
    MapOverlay.trackDrive = theContext;
    MapOverlay.activity = theContext;
    MapOverlay.context = theContext;

    // The three text sizes are fixed here once. ZoomControls uses labelTextSize for its layer
    // label, zoomInTextSize for "+" and zoomOutTextSize for "-".
    labelTextSize = TextSizeHelper.getTextSize(trackDrive, 0.064f, false);
    zoomInTextSize = TextSizeHelper.getTextSize(trackDrive, 0.09f, false);
    zoomOutTextSize = TextSizeHelper.getTextSize(trackDrive, 0.12f, false);
  }

  /**
   * Called with the map canvas; subclasses read the shared static fields rather than taking
   * parameters.
   */
  public abstract void draw(Canvas canvas);
}
