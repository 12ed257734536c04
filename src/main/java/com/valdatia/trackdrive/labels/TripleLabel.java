/*
 * Sizes three caller-supplied TextViews at fixed ratios of one pixel font size, then routes
 * description, unit and value text to the small, medium and large view respectively.
 */
package com.valdatia.trackdrive.labels;

import android.util.TypedValue;
import android.widget.TextView;

public final class TripleLabel
{
  private final TextView smallLabel;
  private final TextView mediumLabel;
  private final TextView largeLabel;
  
  public TripleLabel(TextView _smallLabel, TextView _mediumLabel,
                     TextView _largeLabel, int baseFontSize)
  {
    smallLabel = _smallLabel;
    // Sizes are raw pixels, not scaled points; a base of 30 gives 19.8, 30 and 45 px for the three
    // views.
    smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize*.66f);
    mediumLabel = _mediumLabel;
    mediumLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
    largeLabel = _largeLabel;
    largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize*1.5f);
  }

  public final void setDescription(String _text)
  {
    smallLabel.setText(_text);
  }

  public final void setUnit(String _text)
  {
    mediumLabel.setText(_text);    
  }

  public final void setValue(String _text)
  {
    largeLabel.setText(_text);
  }
}
