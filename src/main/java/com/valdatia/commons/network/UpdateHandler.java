/*
 * Calls NetworkTracker.refresh for every message it handles, whatever the message's what value, so
 * each connectivity broadcast triggers a refresh on the Looper of the thread that created the
 * tracker.
 */
package com.valdatia.commons.network;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {

    final NetworkTracker tracker;

    UpdateHandler(NetworkTracker networktracker) {
        tracker = networktracker;
    }

    @Override
    public final void handleMessage(Message message) {
        tracker.refresh();
    }
}
