/*
 * Shows its owner's popup window at the top of the parent view's window when run; TimedPopup posts
 * it 100 ms after show() is called.
 */
package com.valdatia.commons;

import android.view.Gravity;
import android.view.View;

final class ShowPopupTask implements Runnable {
	private final View parentView;
	final TimedPopup owner;

	ShowPopupTask(TimedPopup owner, View parentView) {
		this.owner = owner;
		this.parentView = parentView;
	}

	@Override
	public final void run() {
		owner.popupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0); 
	}
}
