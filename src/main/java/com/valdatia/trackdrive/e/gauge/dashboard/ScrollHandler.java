package com.valdatia.trackdrive.e.gauge.dashboard;

import android.os.Handler;
import android.os.Message;

/**
 * ScrollHandler for scrolling the gear display. Checks which action is to be performed (scroll
 * left/right), and by which value. Rescheduling continues until the step count in the low byte
 * runs out.
 */
final class ScrollHandler extends Handler {

	final GearDisplay owner;

	ScrollHandler(GearDisplay gauge) {
		owner = gauge;
	}

	@Override
	public final void handleMessage(Message msg) {
		// decode the step
		int step;
		// Bit 31 set means a positive step; the magnitude is in bits 8-15.
		if ((msg.what & (1 << 31)) != 0) {
			// positive step
			step = (msg.what & 0x0000FF00) >> 8;
		} else {
			// negative step
			step = -((msg.what & 0x0000FF00) >> 8);
		}
		// The low byte counts the steps left, including this one.
		int reschedule = (msg.what & 0x000000FF) - 1;

		owner.scrollPosition += step;

		// On the last step the gear settles at the reached decade, e.g. position 40 gives gear 4.
		if (reschedule == 0) {
			owner.gear = owner.scrollPosition / 10;
		} else {
			owner.scheduleScroll(step, reschedule);
		}
	}
}
