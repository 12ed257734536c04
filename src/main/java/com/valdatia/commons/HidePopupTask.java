/*
 * Dismisses its owner's popup window when run; TimedPopup posts it 3000 ms after show().
 */
package com.valdatia.commons;

final class HidePopupTask implements Runnable {
	final TimedPopup owner;

	HidePopupTask(TimedPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.popupWindow.dismiss();
	}
}
