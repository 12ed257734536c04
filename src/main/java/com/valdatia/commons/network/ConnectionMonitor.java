/*
 * Registers ConnectivityReceiver for connectivity-change broadcasts and keeps the latest state it
 * parses in package-visible fields. handlers maps each Handler to the message code it receives on
 * every broadcast, and addHandler always stores 0. register and unregister are synchronized and
 * guarded by registered, so repeated calls have no effect. unregister clears the cached broadcast
 * details but keeps connectionType and connectionState.
 */
package com.valdatia.commons.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.HashMap;

public final class ConnectionMonitor {

	private ConnectivityReceiver receiver = null;

	boolean registered;
	HashMap handlers = new HashMap();
	private Context context;

	int connectionType = 0;
	ConnectionState connectionState = ConnectionState.UNKNOWN;
	String reason;
	boolean failover;
	NetworkInfo networkInfo;
	NetworkInfo otherNetworkInfo;

	public ConnectionMonitor() {
		receiver = new ConnectivityReceiver(this);
	}

	public final synchronized void register(Context context) {
		if (!registered) {
			this.context = context;
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			context.registerReceiver(receiver, filter);
			registered = true;
		}
	}

	public final synchronized void unregister() {
		if (registered) {
			context.unregisterReceiver(receiver);

			this.context = null;
			this.networkInfo = null;
			this.otherNetworkInfo = null;
			this.failover = false;
			this.reason = null;
			registered = false;
		}
	}

	/**
	 * Adding the same handler again only replaces its map entry, so it still gets one message per
	 * broadcast.
	 */
	public final void addHandler(Handler handler) {
		handlers.put(handler, 0);
	}
}
