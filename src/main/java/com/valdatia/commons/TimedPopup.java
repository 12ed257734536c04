package com.valdatia.commons;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Wrapper class around PopupWindow to adjust the hide time.
 */
public final class TimedPopup {

	final PopupWindow popupWindow;
	private final Handler handler;

	/** whether the popup stays visible instead of hiding itself after a while */
	private final boolean persistent;
	private final Runnable showRunnable;
	private final Runnable hideRunnable;

	public TimedPopup(View parentView, View popupView, int m_width, int m_height,
			PopupWindow.OnDismissListener listener) {
		popupWindow = new PopupWindow(popupView, m_width, m_height);
		popupWindow.setOnDismissListener(listener);
		persistent = false;
		// Bound to the looper of the constructing thread, so construct on a thread that has one,
		// normally the UI thread.
		handler = new Handler();
		showRunnable = new ShowPopupTask(this, parentView);
		hideRunnable = new HidePopupTask(this);
	}

	/**
	 * Shows the popup after a short delay and hides it again after the hide time unless it is persistent.
	 */
	public final void show() {
		// Both delays count from this call, so the popup is visible for about 2.9 seconds.
		handler.postDelayed(showRunnable, 100);

		// case persistent is false, then we invoke the remove popup task after the hide time
		if (!persistent)
			handler.postDelayed(hideRunnable, 3000);
	}

	public final void dismiss() {
		// Removing pending tasks keeps a queued show from reopening the popup after dismissal.
		handler.removeCallbacks(showRunnable);
		if (hideRunnable != null)
			handler.removeCallbacks(hideRunnable);
		popupWindow.dismiss();
	}
}
