/*
 * Shows a text as a toast built from the custom toast layout, with a short or a long duration; the
 * two methods run the same steps and differ only in duration.
 */
package com.valdatia.commons;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @category misc
 */
public final class ToastHelper {
	public static void showShortToast(Context context, String s) {

		// this construct makes sure only runs in the UI thread
		if (Looper.myLooper() == Looper.getMainLooper()) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Toast toast = new Toast(context);

			View layout = inflater.inflate(LayoutRes.custom_toast, null);
			((TextView) layout.findViewById(IdRes.toast_text)).setText(s);

			// The custom view takes the place of the default toast view, so the text has to be set
			// on toast_text before show().
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public static void showLongToast(Context context, String s) {

		// this construct makes sure only runs in the UI thread
		if (Looper.myLooper() == Looper.getMainLooper()) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Toast toast = new Toast(context);

			View layout = inflater.inflate(LayoutRes.custom_toast, null);
			((TextView) layout.findViewById(IdRes.toast_text)).setText(s);

			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}

	}
}
