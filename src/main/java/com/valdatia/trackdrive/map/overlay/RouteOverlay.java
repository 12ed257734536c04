/*
 * Draws the recorded track and remembers which index ranges were on screen, so nearestPointIndex
 * can search only those. draw projects points in order and skips ahead while they are off screen,
 * in proportion to how far away they are. It opens a segment when the route enters the screen and
 * closes it when the route leaves. Each step goes to an underlay picture and usually to a coloured
 * picture as well; the underlay is drawn beneath.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Projection;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.TDMapView;
import com.valdatia.trackdrive.TrackDrivePaints;

import java.util.ArrayList;

public final class RouteOverlay extends TouchOverlay
{
  /**
   * Each entry is an int[2] of first index and exclusive end index, rebuilt on every draw, so
   * nearestPointIndex reflects the most recent frame.
   */
  public ArrayList segments;
  private final Point currentPixel = new Point();
  private final Point lastPixel = new Point();
  /**
   * True while consecutive on-screen points are being joined; currentSegment then holds the open
   * range.
   */
  private boolean inSegment = false;
  private int[] currentSegment;
  private final ColorModeOverlay colors;

  public RouteOverlay(ColorModeOverlay _colors)
  {
    segments = new ArrayList(16);
    colors = _colors;
  }

  /**
   * Each corner helper returns the straight-line pixel distance from currentPixel to that screen
   * corner, truncated to int.
   */
  private int distanceToTopLeft()
  {
    return (int) Math.hypot(currentPixel.x, currentPixel.y);
  }

  private int distanceToTopRight()
  {
    return (int) Math.hypot(currentPixel.x - TrackDrivePaints.screenWidth,
        currentPixel.y);
  }

  private int distanceToBottomLeft()
  {
    return (int) Math.hypot(currentPixel.x, currentPixel.y
        - TrackDrivePaints.screenHeight);
  }

  private int distanceToBottomRight()
  {
    return (int) Math.hypot(currentPixel.x - TrackDrivePaints.screenWidth,
        currentPixel.y - TrackDrivePaints.screenHeight);
  }
  
  /**
   * Ends the open range at the given index, which nearestPointIndex treats as exclusive.
   */
  private void closeSegment(int _currentIndex)
  {
    inSegment = false;
    currentSegment[1] = _currentIndex;
    segments.add(currentSegment);
  }
  
  /**
   * Returns the index of the closest sampled point within the recorded segments whose scaled
   * distance is within rangeMax. It returns -1 when the data source is null or the smallest
   * accepted distance is not below rangeMax. Before any draw the segment list is empty and no
   * point is examined.
   */
  public final int nearestPointIndex(float _x, float _y)
  {
    if (dataSource == null) return -1;

    int returnIndex = 0;
    double minDistance = 2000;
    final int segmentCount = segments.size();
    final GeoPoint geoPoint = mapView.getProjection().fromPixels((int)_x, (int)_y);
    // Geographic distance is multiplied by mapView.getScale() before being compared with rangeMax.
    final double metersPerPixel = mapView.getScale();
    final int zoomDifference = 17 - mapView.getZoomLevel();
    // Uses the same stride as draw: every 4th point at zoom 15, every point from zoom 17 up.
    final int skipping = zoomDifference > 0 ? (int) Math.pow(2, zoomDifference)
        : 1;

    for (int seg = 0; seg < segmentCount; seg++)
    {
      int currentIndex = ((int[]) (segments.get(seg)))[0];
      final int maxIndex = ((int[]) (segments.get(seg)))[1];

      while (currentIndex < maxIndex)
      {
        final double distance = TDMapView.distanceMeters(geoPoint,
            dataSource.points[currentIndex])
            * metersPerPixel;
        // Using <= lets a later point at equal distance replace an earlier one.
        if (distance <= TrackDrivePaints.rangeMax && distance <= minDistance)
        {
          minDistance = distance;
          returnIndex = currentIndex;
        }

        currentIndex += skipping;
      }
    }
    
    return minDistance < TrackDrivePaints.rangeMax ? returnIndex : -1;
  }

  @Override
  public final void draw(Canvas canvas)
  {
    final int pointCount = dataSource.getSize();
  
    if(pointCount < 2) return; // too brief to be drawn
    
    segments.clear();
    inSegment = false;
    
    // routeA and routeB bound the section and training highlighting; in section mode they are
    // swapped if reversed, so the range test below works either way.
    int currentIndex = routeA.getIndex();
    int maxIndex = routeB.getIndex();
    
    boolean inSection = false;
    boolean inTraining = false;
    
    if(DriveModeController.isActiveMode(8))
    {
      inTraining = true;
    }
    else if(DriveModeController.isActiveMode(5))
    {
      inSection = true;
      if(maxIndex < currentIndex) // switch indexes
      {
        final int temp = currentIndex;
        currentIndex = maxIndex;
        maxIndex = temp;
      }
    }

    final Projection projection = mapView.getProjection();

    // Point 0 only seeds lastPixel and the paint; drawing starts at index 1.
    TrackDrivePaints.coloredLinePaint.setColor(colors.colorFor(dataSource, 0));
    projection.toPixels(dataSource.points[0], currentPixel);
    lastPixel.x = currentPixel.x;
    lastPixel.y = currentPixel.y;
    
    final Picture coloredPicture = new Picture();
    final Canvas coloredCanvas = coloredPicture.beginRecording(
        TrackDrivePaints.screenWidth, TrackDrivePaints.screenHeight);
    
    // Collects the black and grey underlay strokes separately, so all of them can be drawn beneath
    // every coloured stroke.
    final Picture moldPicture = new Picture();
    final Canvas moldCanvas = moldPicture.beginRecording(
        TrackDrivePaints.screenWidth, TrackDrivePaints.screenHeight);
    
    // Zoom 17 gives zoomFactor 1, skipPerPixel 0.2, step 1. Zoom 15 gives 4, 0.8, step 4. Zoom 19 gives
    // 0.25, 0.05, step 1.
    final int zoomDifference = 17 - mapView.getZoomLevel();
    final float zoomFactor = (float) Math.pow(2, zoomDifference);
    final float skipPerPixel = zoomFactor / 5;
    final int skipping = zoomDifference > 0 ? (int) zoomFactor : 1;
    boolean justRemoved = false;
    
    int index = 1;
    
    try
    {
      while (index < pointCount)
      {
        try
        {
          projection.toPixels(dataSource.points[index], currentPixel);

          // -1 means on screen; otherwise this holds the pixel distance to the nearest screen edge
          // or corner, e.g. a point at x = −30 with y on screen gives 30.
          int distance = -1;

          if (currentPixel.x < 0)
          {
            if (currentPixel.y < 0)
            {
              distance = distanceToTopLeft();
            }
            else if (currentPixel.y > TrackDrivePaints.screenHeight)
            {
              distance = distanceToBottomLeft();
            }
            else
            {
              distance = Math.abs(currentPixel.x);
            }
          }
          else if (currentPixel.x > TrackDrivePaints.screenWidth)
          {
            if (currentPixel.y < 0)
            {
              distance = distanceToTopRight();
            }
            else if (currentPixel.y > TrackDrivePaints.screenHeight)
            {
              distance = distanceToBottomRight();
            }
            else
            {
              distance = currentPixel.x - TrackDrivePaints.screenWidth;
            }
          }
          else
          {
            if (currentPixel.y < 0)
            {
              if (currentPixel.x < 0)
              {
                distance = distanceToTopLeft();
              }
              else if (currentPixel.x > TrackDrivePaints.screenWidth)
              {
                distance = distanceToTopRight();
              }
              else
              {
                distance = Math.abs(currentPixel.y);
              }
            }
            else if (currentPixel.y > TrackDrivePaints.screenHeight)
            {
              if (currentPixel.x < 0)
              {
                distance = distanceToBottomLeft();
              }
              else if (currentPixel.x > TrackDrivePaints.screenWidth)
              {
                distance = distanceToBottomRight();
              }
              else
              {
                distance = Math.abs(currentPixel.y - TrackDrivePaints.screenHeight);
              }
            }
          }
          
          if(distance >= 0 && !inSegment) // pixel out of screen
          {
            // skip ahead in proportion to the distance from the screen
            if (distance > 5)
            {
              // This extra skip comes on top of the normal stride: at zoom 17 a point 100 px off
              // screen advances 20 more indexes, and at zoom 15 it advances 80 more.
              index += (int) (distance * skipPerPixel);
            }
          }
          else
          {
            if(distance >= 0) // pixel out of screen, inSegment
            {
              // Leaving the screen closes the segment at this index and sets justRemoved, so the
              // line out to this off-screen point is still drawn below.
              closeSegment(index);
              justRemoved = true;
            }

            // Points projecting to the same pixel as the last one are passed over without drawing
            // or moving lastPixel.
            if (lastPixel.x != currentPixel.x || lastPixel.y != currentPixel.y)
            {
              if (inSegment || justRemoved)
              {
                if(inSection)
                {
                  // In section mode only steps inside the inclusive routeA–routeB range get orange
                  // with a black underlay; the rest get the grey underlay only.
                  if(index >= currentIndex && index <= maxIndex)
                  {
                    coloredCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                        currentPixel.y, TrackDrivePaints.orangeLinePaint);
                    
                    moldCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                        currentPixel.y, TrackDrivePaints.blackLinePaint);
                  }
                  else
                  {
                    moldCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                        currentPixel.y, TrackDrivePaints.greyThickLinePaint);
                  }
                }
                else if(inTraining && index > currentIndex)
                {
                  // In training mode, steps after routeA's index are grey over black; earlier
                  // steps fall through to the normal per-index colouring.
                  coloredCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                      currentPixel.y, TrackDrivePaints.greyThickLinePaint);
                  
                  moldCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                      currentPixel.y, TrackDrivePaints.blackLinePaint);
                }
                else
                {
                  // The colour is looked up per index from the active gauge, so each step can
                  // differ.
                  TrackDrivePaints.coloredLinePaint.setColor(colors.colorFor(
                      dataSource, index));
                  coloredCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                      currentPixel.y, TrackDrivePaints.coloredLinePaint);
                  
                  moldCanvas.drawLine(lastPixel.x, lastPixel.y, currentPixel.x, 
                      currentPixel.y, TrackDrivePaints.blackLinePaint);
                }
                
                lastPixel.x = currentPixel.x;
                lastPixel.y = currentPixel.y;
                justRemoved = false;
              }
              else //start drawing
              {
                // Entering the screen draws nothing yet; lastPixel is set to the point before this
                // one, and the next line starts there.
                inSegment = true;
                currentSegment = new int[] {index, 0};
                
                projection.toPixels(dataSource.points[index - 1], lastPixel);
              }
            }
          }
        }
        catch (Exception ex)
        {
          // stop drawing, keep what has been recorded so far
          break;
        }
        
        // The stride grows as the map zooms out, so at zoom 17−n only every 2^n-th point is
        // visited.
        index += skipping;
      }
    }
    finally
    {
      // Runs after a break as well: both recordings are ended, and an open segment is closed at
      // pointCount so no range is left open.
      coloredPicture.endRecording();
      moldPicture.endRecording();
      
      if (inSegment)
      {
        closeSegment(pointCount);
      }
    }
    
    canvas.drawPicture(moldPicture);
    canvas.drawPicture(coloredPicture);    
  }

  @Override
  public final boolean onPress(int _x, int _y)
  {
    return false;
  }

  @Override
  public final void onDrag(int _x, int _y)
  {
    // no drag
  }

  @Override
  public final boolean onRelease(int _x, int _y)
  {
    return false;
  }
}
