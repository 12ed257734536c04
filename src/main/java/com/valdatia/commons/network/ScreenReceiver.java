/*
 * Stops and restarts connectivity monitoring with the screen, but only while AppState.isActive is
 * true. Screen off disposes the singleton tracker's monitor. Screen on adds the handler back and
 * registers the monitor again, and the monitor's registered flag prevents a double registration.
 */
package com.valdatia.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdatia.commons.app.AppState;

final class ScreenReceiver extends BroadcastReceiver {

    final NetworkTracker tracker;

    ScreenReceiver(NetworkTracker nt) {
        tracker = nt;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            if (AppState.isActive()) {
                NetworkTracker.instance.dispose();
            }
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            if (AppState.isActive()) {
                tracker.monitor.addHandler(tracker.handler);
                tracker.monitor.register(context);
            }
        }
    }
}
