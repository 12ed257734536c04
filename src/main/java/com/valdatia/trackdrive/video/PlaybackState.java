/*
 * Holds a position and a handler; reset drops queued tick messages (what 3) and sets the position
 * back to 0.
 */
package com.valdatia.trackdrive.video;

import android.os.Handler;

public final class PlaybackState
{
	private boolean	active;
	int position;
	Handler handler;

	protected final void reset()
	{
		handler.removeMessages(3);
		active = false;
		position = 0;
	}
}
