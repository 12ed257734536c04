/*
 * Parses each connectivity-change broadcast into the owning ConnectionMonitor's fields, then sends
 * a message to every handler the monitor holds. Broadcasts that arrive while the monitor is
 * unregistered are ignored, so no state is written after unregister.
 */
package com.valdatia.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import java.util.Set;

final class ConnectivityReceiver extends BroadcastReceiver {

    final ConnectionMonitor monitor;

    public ConnectivityReceiver(ConnectionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            boolean noConnection = false;
            if (monitor.registered) {

                noConnection = intent.getBooleanExtra("noConnectivity", false);
                monitor.networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                monitor.otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra("otherNetwork");
                monitor.reason = intent.getStringExtra("reason");
                monitor.failover = intent.getBooleanExtra("isFailover", false);

                // connectionType becomes 3 with NOT_CONNECTED when the broadcast reports no
                // connectivity. Otherwise it becomes 1 for a Wi-Fi network and 2 for any other
                // type, both CONNECTED; for example, a mobile connection coming up gives 2.
                if (noConnection) {
                    monitor.connectionType = 3;
                    monitor.connectionState = ConnectionState.NOT_CONNECTED;
                } else if (monitor.networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    monitor.connectionType = 1;
                    monitor.connectionState = ConnectionState.CONNECTED;
                } else {
                    monitor.connectionType = 2;
                    monitor.connectionState = ConnectionState.CONNECTED;
                }
                // Each message's what is the integer stored with its handler, which is 0 for
                // handlers added through addHandler; the cast is needed because handlers is a raw
                // HashMap.
                for (Handler h : (Set<Handler>) monitor.handlers.keySet()) {
                    h.sendMessage(Message.obtain(h, ((Integer) monitor.handlers.get(h)).intValue()));
                }
            }
        }
    }
}
