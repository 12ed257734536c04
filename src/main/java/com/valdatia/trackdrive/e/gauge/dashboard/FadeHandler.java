package com.valdatia.trackdrive.e.gauge.dashboard;

import android.os.Handler;
import android.os.Message;

/**
 * The FadeHandler removes a message from the screen by fading it out.
 * 
 */
final class FadeHandler extends Handler {

	final TextPanel owner;

	FadeHandler(TextPanel textPanel) {
		owner = textPanel;
	}

	@Override
	public final void handleMessage(Message msg) {
		// deactivate the shadow
		if (owner.messagePaint != null) {
			// The shadow goes on the first fade step and returns with the next showMessage.
			owner.messagePaint.setShadowLayer(0F, 0F, 0F, 0xFF000000);

			// From 250, five steps 100 ms apart reach 0, about 4.4 s after showMessage.
			if (owner.alpha > 0) {
				owner.alpha -= 50;

				// Once hidden, the panel shows the speed value again.
				if (owner.alpha <= 0) {
					// The message has been shown fully long enough. Stop showing.
					owner.showing = false;
					owner.messagePaint.setAlpha(0);
					owner.title = "";
					owner.subtitle = "";
					owner.footer = "";
				} else {
					// still fading...
					owner.messagePaint.setAlpha(owner.alpha);
					this.sendEmptyMessageDelayed(0, 100); // call fader as alpha not yet 0
				}
			}
		}

	}

}
