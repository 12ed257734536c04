package com.valdatia.trackdrive.map.overlay;

/**
 * Overlays mit dieser Superklasse reagieren auf Touch-Events.
 */
public abstract class TouchOverlay extends MapOverlay {
  /**
   * Returns true when the touch lands on this overlay and it takes the gesture.
   */
  public abstract boolean onPress(int x, int y);

  public abstract void onDrag(int x, int y);

  public abstract boolean onRelease(int x, int y);
}
