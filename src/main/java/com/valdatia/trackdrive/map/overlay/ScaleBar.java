/*
 * Draws a map scale bar with a label such as "500m" in the lower left. It recomputes the bar
 * length and label only when the map reports a scale change, or before the first computation.
 * Between computations it keeps the results in its fields. Position and thickness come from the
 * shared screen size when the object is constructed.
 */
package com.valdatia.trackdrive.map.overlay;

import android.graphics.Canvas;

import com.valdatia.trackdrive.TrackDrivePaints;

public final class ScaleBar extends MapOverlay {
  // scale data
  private int scaleLength = 0;
  private int scaleExponent = 0;
  private int labelValue = 0;
  
  // drawing data
  private final int barStartX = (int) (0.008f * screenWidth);
  private final int barY = (int) (0.785f * screenHeight);
  private final int labelY = (int) (0.830f * screenHeight);
  private final int barThickness = (int) (0.005f * screenWidth);
  
  public final void draw(Canvas canvas) {
    // Recomputes only on a scale change or before the first computation, since scaleExponent 0 means
    // it has not been computed yet.
    if (mapView.hasScaleChanged() || scaleExponent == 0) {
      double scale = mapView.getScale();
  
      // Einstellung der Skalengröße
      int exponent = 1;
      // Raises the exponent until scale × 10^(exponent−1) exceeds 3. With scale 0.5: 10^0 × 0.5 =
      // 0.5 ≤ 3, so exponent becomes 2, and 10 × 0.5 = 5 > 3 ends the loop.
      while (Math.pow(10, exponent - 1) * scale <= 3) {
        exponent++;
      }
      scaleExponent = exponent;
      double labelVal = scale * Math.pow(10, exponent - 1);
      // The bar length is always scale × labelled distance in metres. In the example above,
      // labelVal 5 falls in (3, 6], so the length is round(5 × 50) = 250 pixels for a label of 5
      // with unit "00m", which reads "500m". When scale is above 30 at exponent 1, no branch
      // matches and the previous length and label stay.
      if (labelVal > 15f && labelVal <= 30f) {
        scaleLength = (int) Math.round(labelVal * 10);
        labelValue = 1;
      } else if (labelVal > 6f && labelVal <= 15f) {
        scaleLength = (int) Math.round(labelVal * 20);
        labelValue = 2;
      } else if (labelVal > 3f && labelVal <= 6f) {
        scaleLength = (int) Math.round(labelVal * 50);
        labelValue = 5;
      }
    }

    // The white rectangle is one pixel larger on every side and is drawn first, so it shows as a
    // border around the black bar.
    canvas.drawRect(barStartX - 1, barY - barThickness - 1, barStartX + scaleLength + 1, barY + 1, TrackDrivePaints.whiteAntiAliasPaint);
    canvas.drawRect(barStartX, barY - barThickness, barStartX + scaleLength, barY, TrackDrivePaints.blackAntiAliasPaint);

    // einzeichnen der Beschriftung
    String unit = "";
    // The unit suffix supplies the trailing zeros: labelValue 5 at exponent 2 gives "5" + "00m".
    // Exponents outside 1 to 7 print the default text.
    switch (scaleExponent) {
    case 1:
      unit = "0m";
      break;
    case 2:
      unit = "00m";
      break;
    case 3:
      unit = "km";
      break;
    case 4:
      unit = "0km";
      break;
    case 5:
      unit = "00km";
      break;
    case 6:
      unit = "000km";
      break;
    case 7:
      unit = "0000km";
      break;
    default:
      unit = " SCALE ERROR";
      break;
    }

    String scalePrint = labelValue + unit;
    // The same text is drawn twice at one position, first with the stroke paint and then with the
    // fill paint on top. The x offset is a fixed 95 pixels.
    canvas.drawText(scalePrint, barStartX + 95, labelY, TrackDrivePaints.whiteHeaderStrokePaint);
    canvas.drawText(scalePrint, barStartX + 95, labelY, TrackDrivePaints.blackHeaderPaint);
  }
}
