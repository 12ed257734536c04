/*
 * Shows the calibration screen and turns tilt samples into two stored offsets. Each onTilt call
 * sets inRange for the current step and, when in range, passes a reading to processSample.
 * processSample restarts on any jump above threshold and otherwise counts progress while
 * measuring. A tap released in range starts measuring; enough stable samples store the step 1
 * offset and switch to step 2, whose result is stored before the activity finishes.
 */
package com.valdatia.gservice.kalib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.valdatia.commons.ToastHelper;
import com.valdatia.gservice.ResourceIds;
import com.valdatia.gservice.TiltListener;

public class KalibView extends View implements TiltListener {

	private final Paint bgPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private final Paint textPaint = new Paint();
	private final Paint hintPaint = new Paint();

	/**
	 * -10 = kein Messvorgang begonnen, ab 201 ist fertig kalibriert
	 */
	private int progress = -10;
	/**
	 * Previous sample, used as the stability baseline; NaN means the next sample only sets a new
	 * baseline.
	 */
	private double lastValue = Double.NaN;
	/**
	 * Set by a tap released in range; progress only advances while it is true.
	 */
	private boolean measuring = false;

	/**
	 * <li> 1 = langsaxe
	 * <li> 2 = quersaxe
	 */
	private int step = 1;
	private double threshold = 0.05;

	/**
	 * Sides independent of orientation; x positions use longSide and y positions use shortSide, so
	 * drawing lines up with the display in landscape.
	 */
	private final int longSide;
	private final int shortSide;
	private final Rect barRect;

	private final StaticLayout text1Layout;
	private final StaticLayout text2Layout;

	private final String calmText, unsteadyText, abortText, rightText, wrongText, toastText;

	// ***************************************************

	public KalibView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/**
	 * Requires the view's context to be an Activity, since both this constructor and processSample
	 * cast it to one.
	 */
	public KalibView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);

		// laengere und kuerzere Bildschirmseite bestimmen
		if (dm.widthPixels > dm.heightPixels) {
			longSide = dm.widthPixels;
			shortSide = dm.heightPixels;
		} else {
			longSide = dm.heightPixels;
			shortSide = dm.widthPixels;
		}

		// The bar spans the middle 60% horizontally; e.g. on 800x480 it is left 160, top 302,
		// right 640, bottom 326.
		barRect = new Rect((int) (longSide * 0.2f), (int) (shortSide * 0.63f), (int) (longSide * 0.8f),
				(int) (shortSide * 0.68f));

		bgPaint.setColor(Color.BLACK);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(5);
		textPaint.setTextSize(shortSide * 0.04f);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setShadowLayer(3, 0, 0, Color.BLACK);
		hintPaint.setTextSize(shortSide * 0.05f);
		hintPaint.setColor(Color.LTGRAY);
		final TextPaint pt = new TextPaint(hintPaint);

		text1Layout = new StaticLayout(context.getString(ResourceIds.kalib_text_1), pt, (int) (longSide * 0.85f),
				Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
		text2Layout = new StaticLayout(context.getString(ResourceIds.kalib_text_2), pt, (int) (longSide * 0.85f),
				Layout.Alignment.ALIGN_NORMAL, 1, 1, false);

		calmText = context.getString(ResourceIds.kalib_bar_ruhig);
		unsteadyText = context.getString(ResourceIds.kalib_bar_unruhig);
		abortText = context.getString(ResourceIds.kalib_text_abbruch);
		rightText = context.getString(ResourceIds.kalib_text_lage_richtig);
		wrongText = context.getString(ResourceIds.kalib_text_lage_falsch);
		toastText = context.getString(ResourceIds.kalib_text_lage_toast);
	}

	/** {@inheritDoc} */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// view text
		canvas.save();
		canvas.translate(longSide * 0.1f, shortSide * 0.05f);
		if (step == 1) {
			text1Layout.draw(canvas);
		} else {
			text2Layout.draw(canvas);
		}
		canvas.restore();

		// -10 means no stable sample has been counted in a running measurement yet, which gives a
		// red outline and the unsteady label; any other value draws green.
		if (progress == -10) {
			borderPaint.setColor(Color.rgb(255, 32, 32));
			canvas.drawRect(barRect, borderPaint);
			textPaint.setColor(Color.rgb(255, 32, 32));
			canvas.drawText(unsteadyText, barRect.centerX(), barRect.bottom - textPaint.descent(),
					textPaint);
			if (!inRange) {
				textPaint.setColor(Color.rgb(255, 32, 32));
				canvas.drawText(wrongText, barRect.centerX(), barRect.top + textPaint.ascent(),
						textPaint);
			} else {
				textPaint.setColor(Color.rgb(32, 255, 32));
				canvas.drawText(rightText, barRect.centerX(), barRect.top + textPaint.ascent(),
						textPaint);
			}
		} else {

			borderPaint.setColor(Color.rgb(32, 255, 32));
			canvas.drawRect(barRect, borderPaint);
			textPaint.setColor(Color.rgb(32, 255, 32));
			// Progress counts up from -10, so the fill starts only after 11 stable samples; it
			// covers progress/200 of the width, so 100 fills half.
			if (progress > 0) {
				canvas.drawRect(barRect.left, barRect.top,
						barRect.left + barRect.width() * (progress / 200.0f), barRect.bottom, textPaint);
			}
			canvas.drawText(calmText, barRect.centerX(), barRect.bottom - textPaint.descent(), textPaint);
			if (!inRange) {
				textPaint.setColor(Color.rgb(255, 32, 32));
				canvas.drawText(wrongText, barRect.centerX(), barRect.top + textPaint.ascent(),
						textPaint);
			} else {
				textPaint.setColor(Color.rgb(32, 255, 32));
				canvas.drawText(rightText, barRect.centerX(), barRect.top + textPaint.ascent(),
						textPaint);
			}
		}
	}

	/**
	 * Stoppt die Kalibrierung, setzt alles wieder zurück
	 */
	public final void reset() {
		// Only an interrupted running measurement gets the abort toast.
		if (measuring) {
			ToastHelper.showShortToast(getContext(), abortText);
		}
		measuring = false;
		lastValue = Double.NaN;
		progress = -10;
	}

	// INTERFACE BESCHLEUNIGUNGSSENSOR ////////////////////////////////////////////////////////
	private boolean inRange = false;

	@Override
	public final void onTilt(double relAxis, double relQ) {
		if (step == 1) {
			// Step 1 is in range only when relAxis is at least 9, close to standard gravity.
			if (relAxis < 9) {
				inRange = false;
				if (measuring) {
					reset();
				}
			} else {
				inRange = true;
				processSample(relAxis);
			}
		} else if (step == 2) {
			// Step 2 needs both readings within 1 of zero and then tracks relQ instead.
			if ((Math.abs(relAxis) > 1) || (Math.abs(relQ) > 1)) {
				inRange = false;
				if (measuring) {
					reset();
				}
			} else {
				inRange = true;
				processSample(relQ);
			}
		}

		invalidate();
	}

	/**
	 * Macht die Grundarbeit. <li>Probiert die übergebenen Samples durch <li>update des Ladebalkens <li>ggf.
	 * Abbruch bei zu grossen Schwingungen
	 * 
	 * @param sample
	 */
	private void processSample(double sample) {
		if (Double.isNaN(lastValue)) {
			lastValue = sample;
		} else if (Math.abs(sample - lastValue) > threshold) {
			reset();
		} else {
			lastValue = sample;
			if (measuring) {
				progress++;
				// Starting from -10, 211 consecutive stable samples are needed to pass 200.
				if (progress > 200) {
					// Captured before reset, which sets lastValue to NaN; measuring is cleared
					// first so reset shows no abort toast.
					final double value = lastValue;
					measuring = false;
					reset();
					if (step == 1) {
						// Stores standard gravity minus the reading; e.g. 9.60 gives about 0.207.
						PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit()
								.putFloat("GService_kalib_langs", -((float) value - SensorManager.STANDARD_GRAVITY)).commit();
						ToastHelper.showShortToast(getContext(), getContext().getString(ResourceIds.kalib_text_erfolg1));
						// Step 2 changes the instruction text, the range check and the tracked
						// reading; the user must tap again to start measuring.
						step = 2;
						threshold = 0.05;
					} else if (step == 2) {
						// Stores the negated relQ reading, so 0.3 gives -0.3, then closes the
						// activity.
						PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit()
								.putFloat("GService_kalib_quer", -(float) value).commit();
						ToastHelper.showShortToast(getContext(), getContext().getString(ResourceIds.kalib_text_erfolg2));
						((Activity) getContext()).finish();
					}
				}
			}
		}
	}

	// TOUCH //////////////////////////////////////////////////////////////////////////////////
	/** {@inheritDoc} */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A press during a measurement aborts it; returning false declines the gesture, so its
		// release does not immediately restart measuring.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			if (measuring) {
				reset();
				return false;
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			// A release starts measuring only when the current step's last range check passed;
			// otherwise a hint toast appears.
			if (!inRange) {
				ToastHelper.showShortToast(getContext(), toastText);
			} else {
				measuring = true;
			}
		}
		invalidate();
		return true;
	}
}
