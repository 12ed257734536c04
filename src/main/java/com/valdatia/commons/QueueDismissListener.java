/*
 * Advances PopupQueue when a popup closes: it drops the head entry and shows the next queued
 * popup, if there is one.
 */
package com.valdatia.commons;

import android.widget.PopupWindow;

final class QueueDismissListener implements PopupWindow.OnDismissListener {
	final PopupQueue queue;

	QueueDismissListener(PopupQueue queue) {
		this.queue = queue;
	}

	@Override
	public final void onDismiss() {
		if (queue.queue.size() > 0)
			queue.queue.remove(0);
		if (queue.queue.size() > 0)
			((TimedPopup) queue.queue.get(0)).show();
	}
}
