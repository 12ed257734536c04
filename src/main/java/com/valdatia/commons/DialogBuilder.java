/*
 * Builds a dialog from a shared dialog layout in place of the stock Android dialog builder. The
 * setters record the title, message, up to three buttons and their listeners. Each setter returns
 * the builder, so calls can be chained. create() inflates the layout, sizes the window against the
 * display, fills or hides each view and returns a CustomDialog. Button clicks go through the
 * positive, negative and neutral listener classes, which read this builder's listener fields at
 * click time, so only values set before create() shape the views.
 */
package com.valdatia.commons;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Class used to replace Android dialogs.
 * 
 */
public final class DialogBuilder {

	/**
	 * Must be an Activity, because create() casts it to Activity for every text size lookup, the
	 * title's included; any other Context type throws ClassCastException there.
	 */
	private Context context;
	private String positiveText;
	private String negativeText;
	private String neutralText;
	private String message;
	private String title;
	/**
	 * When false, create() sets the message to Gravity.LEFT; when true the message keeps the
	 * gravity from the layout.
	 */
	private boolean centerMessage = true;
	/**
	 * Used only when message is null; it then replaces every child of the content view.
	 */
	private View customView;

	/**
	 * Package-private so the button listener classes can call them; a null listener leaves its
	 * button visible but without a click handler.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener neutralListener;

	/** Constructor */
	public DialogBuilder(Context context) {
		this.context = context;
	}

	/** Sets the text of the message */
	public final DialogBuilder setMessage(String text) {
		message = text;
		return this;
	}

	/** Sets the title of the dialog. */
	public final DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * @param text
	 *            of the positive button
	 * @param listener
	 *            of the positive button, may be null
	 */
	public final DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	/**
	 * @see DialogBuilder#setPositiveButton(String, android.content.DialogInterface.OnClickListener)
	 */
	public final DialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
		neutralText = text;
		neutralListener = listener;
		return this;
	}

	/**
	 * @see DialogBuilder#setPositiveButton(String, android.content.DialogInterface.OnClickListener)
	 */
	public final DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}

	/** Creates the dialog. */
	public final CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		CustomDialog mydialog = new CustomDialog(context, StyleRes.Dialog);
		// Inflated with a null parent, so the match-parent layout params are supplied when the
		// view is added to the dialog.
		View layout = inflater.inflate(LayoutRes.dialog, null);

				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);

				// Has to run before content is added to the window, which addContentView and
				// setContentView below do.
				mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mydialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				// Takes half the display height and 80 percent of its width, e.g. a 1080x1920
				// portrait display gives 864 by 960 pixels.
				mydialog.getWindow().getAttributes().height =  (int) (0.5f * metrics.heightPixels);
				mydialog.getWindow().getAttributes().width =  (int) (0.8f * metrics.widthPixels);

		((TextView) layout.findViewById(IdRes.title)).setText(title); // title 
		((TextView) layout.findViewById(IdRes.title)).setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.053f, true)); // title 
		

		// A null text hides the button with GONE so it takes no space; the same rule holds for the
		// negative and neutral buttons below.
		if (positiveText != null) {
			((Button) layout.findViewById(IdRes.positiveButton)).setText(positiveText); // positive button
			((Button) layout.findViewById(IdRes.positiveButton)).setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.058f, true)); // positive button
			if (positiveListener != null)
				((Button) layout.findViewById(IdRes.positiveButton)).setOnClickListener(new PositiveButtonListener(this, mydialog));
		} else {
			layout.findViewById(IdRes.positiveButton).setVisibility(View.GONE); // positive button
		}
		if (negativeText != null) {
			((Button) layout.findViewById(IdRes.negativeButton)).setText(negativeText); // negative button
			((Button) layout.findViewById(IdRes.negativeButton)).setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.058f, true)); // negative button
			if (negativeListener != null)
				((Button) layout.findViewById(IdRes.negativeButton)).setOnClickListener(new NegativeButtonListener(this, mydialog));
		} else {
			layout.findViewById(IdRes.negativeButton).setVisibility(View.GONE); // negative button
		}
		if (neutralText != null) {
			((Button) layout.findViewById(IdRes.neutralButton)).setText(neutralText); // neutral button
			((Button) layout.findViewById(IdRes.neutralButton)).setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.058f, true)); // neutral button
			if (neutralListener != null)
				((Button) layout.findViewById(IdRes.neutralButton)).setOnClickListener(new NeutralButtonListener(this, mydialog));
		} else {
			layout.findViewById(IdRes.neutralButton).setVisibility(View.GONE); // neutral button
		}
		// A message takes precedence: with both a message and a custom view set, the custom view
		// is ignored, and with neither the content stays as inflated.
		if (message != null) {
			((TextView) layout.findViewById(IdRes.message)).setText(message); // message
			((TextView) layout.findViewById(IdRes.message)).setTextSize(TextSizeHelper.getTextSize((Activity) context, 0.0522f, true)); // message
			if (!centerMessage)
				((TextView) layout.findViewById(IdRes.message)).setGravity(Gravity.LEFT); // message
		} else if (customView != null) {
			((LinearLayout) layout.findViewById(IdRes.content)).removeAllViews();
			((LinearLayout) layout.findViewById(IdRes.content)).addView(customView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		mydialog.setContentView(layout);
		return mydialog;
	}

}
