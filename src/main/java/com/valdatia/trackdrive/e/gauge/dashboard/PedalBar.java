/*
 * Draws a small pedal bar above the value line, and only when the vehicle has a gas pedal. It
 * shows a green bar filled in proportion to throttle, a full red bar with the brake label when
 * braking, or a full yellow bar labelled "Schub" when overrun is set. setThrottle stores the state
 * as one float, where a negative value selects the brake view.
 */
package com.valdatia.trackdrive.e.gauge.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.StringResources;

public final class PedalBar extends GaugeStyle {

	private float throttle;
	boolean overrun = false;
	private boolean hasGasPedal;

	private final Paint gasPaint, brakePaint, overrunPaint, textPaint2;
	private final Rect barRect;
	private final int barWidth, textMargin;
	final String brakeLabel, gasLabel;

	public PedalBar(int screenWidth, int screenHeight, boolean hasGasPedal) {
		super(screenWidth, screenHeight);
		this.hasGasPedal = hasGasPedal;
		gasPaint = new Paint();
		overrunPaint = new Paint();
		brakePaint = new Paint();
		textPaint2 = new Paint(tinyTextPaint);
		textPaint2.setColor(Color.LTGRAY);
		textPaint2.setTextSize(height * 0.04f);
		
		// The bar spans 20% of the width centred on centerX and sits between 7% and 1% of the
		// height above valueY. Its labels are drawn textMargin above its bottom.
		barRect = new Rect(
				(int) (centerX - width * 0.1f),
				(int) (valueY - height * 0.07),
				(int) (centerX + width * 0.1f),
				(int) (valueY - height * 0.01));

		barWidth = barRect.right - barRect.left;
		
		textMargin = (int) (height * 0.02);

		gasPaint.setShader(new LinearGradient(barRect.left, barRect.top,
				barRect.left, barRect.bottom, 0xff87a400, 0xff263a00,
				Shader.TileMode.CLAMP));
		brakePaint.setShader(new LinearGradient(barRect.left, barRect.top,
				barRect.left, barRect.bottom, 0xffcd0000, 0xff5b0000,
				Shader.TileMode.CLAMP));
		overrunPaint.setShader(new LinearGradient(barRect.left, barRect.top,
				barRect.left, barRect.bottom, 0xffffcc33, 0xffcc9933,
				Shader.TileMode.CLAMP));

		// Create labels:
		if(hasGasPedal) gasLabel = AppState.getAppContext().getString(StringResources.TD_video_gaspedal);
		else gasLabel = "";
		brakeLabel = AppState.getAppContext().getString(StringResources.TD_video_bremse);
	}

	@Override
	public final void draw(Canvas canvas) {
		// Without a gas pedal nothing is drawn at all, so the empty gasLabel is never shown.
		if(hasGasPedal){
			canvas.drawRect(barRect, this.shadowPaint);
			if(overrun) {
				canvas.drawRect(barRect.left, barRect.top, barRect.right,
						barRect.bottom, overrunPaint);
				canvas.drawText("Schub", centerX, barRect.bottom - textMargin, textPaint2);
			}else if (throttle >= 0) {
				if(hasGasPedal){
					canvas.drawRect(barRect.left, barRect.top, barRect.left+barWidth*throttle, 
							barRect.bottom, gasPaint);
					canvas.drawText(gasLabel, centerX, barRect.bottom - textMargin, textPaint2);
				}
			} else {
				canvas.drawRect(barRect.left, barRect.top, barRect.right,
						barRect.bottom, brakePaint);
				canvas.drawText(brakeLabel, centerX, barRect.bottom - textMargin, textPaint2);
			}
		}
	}

	/* Below -0.3 the bar shows braking instead of the throttle */
	public final void setThrottle(float throttle, float acceleration) {
		// throttle is read as a percentage. 40 with acceleration 0 stores 0.4 and fills 40% of
		// barWidth, while acceleration -0.5 stores -1 and draws the brake bar. Each call clears
		// overrun.
		if (acceleration > -0.3) {
			this.throttle = throttle/100f;
		} else {
			this.throttle = -1.0f;
		}
		overrun = false;
	}
}
