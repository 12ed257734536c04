/*
 * Keeps one lazily created tracker that turns connectivity changes into integer codes for
 * listeners. The constructor attaches an UpdateHandler to a ConnectionMonitor, so each
 * connectivity broadcast posts a message and the handler calls refresh. refresh reads the Wi-Fi
 * state, the mobile NetworkInfo and the SIM state, updates state and passes one or two codes to
 * each listener. A ScreenReceiver can stop and restart the monitoring. release unregisters that
 * receiver and disposes the monitor, and the next getInstance then builds a new tracker.
 */
package com.valdatia.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

public final class NetworkTracker {

    private ConnectivityManager connectivityManager;
    /**
     * Package-visible so ScreenReceiver can add it to the monitor again when the screen comes on.
     */
    Handler handler;
    private ArrayList listeners;
    private NetworkInfo networkInfo;
    ConnectionMonitor monitor;
    private BroadcastReceiver screenReceiver;
    private TelephonyManager telephonyManager;
    private WifiManager wifiManager;

    /**
     * state is -1 until refresh assigns it. refresh sets 0 for a connected mobile network or a
     * Wi-Fi network with a BSSID, and 2 for the failure codes. Codes 1, 9-less paths such as
     * CONNECTING and Wi-Fi enabled without a BSSID leave it unchanged.
     */
    public int state = -1;
    public int resultCode = -1;

    /**
     * Package-visible so ScreenReceiver can dispose the current tracker.
     */
    static NetworkTracker instance;

    /**
     * Registers two receivers: the connectivity one through monitor and the screen one on context.
     */
    private NetworkTracker(Context context) {
        listeners = new ArrayList(4);
        connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        handler = new UpdateHandler(this);
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        monitor = new ConnectionMonitor();
        // The handler is added before register, so any broadcast delivered after registration
        // already finds it.
        monitor.addHandler(handler);
        monitor.register(context);
        wifiManager = (WifiManager) context.getSystemService("wifi");
        telephonyManager = (TelephonyManager) context.getSystemService("phone");
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.intent.action.SCREEN_OFF");
        intentfilter.addAction("android.intent.action.SCREEN_ON");
        screenReceiver = new ScreenReceiver(this);
        context.registerReceiver(screenReceiver, intentfilter);
    }

    /**
     * The context is used only when the instance is first created; later calls ignore the
     * argument.
     */
    public static NetworkTracker getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTracker(context);
        }
        return instance;
    }

    public static synchronized void release(Context context) {
        if (instance != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered with this context; catching it lets release still dispose the monitor
                // and clear the instance.
                context.unregisterReceiver(instance.screenReceiver);
            } catch (IllegalArgumentException ignore) {
            }
            instance.dispose();
            instance = null;
        }
    }

    /**
     * Returns the current state so the caller knows the status without waiting for a change.
     * Adding a listener twice makes it receive each code twice.
     */
    public final int addListener(NetworkListener networklistener) {
        listeners.add(networklistener);
        return state;
    }

    public static void removeListener(NetworkListener networklistener) {
        if (instance != null) {
            // Removes only the first occurrence of the listener, and does nothing when no tracker
            // exists.
            instance.listeners.remove(networklistener);
        }
    }

    /**
     * Null entries are removed during the loop; k and j step back so the element that moves into
     * slot k is not skipped. For example, with [A, null, B], the null at k=1 is removed, k returns
     * to 0 and then reaches B at k=1 with j=2.
     */
    private void notifyListeners(int code) {
        int j = listeners.size();
        for (int k = 0; k < j; k++) {
            NetworkListener networklistener = (NetworkListener) listeners.get(k);
            if (networklistener == null) {
                listeners.remove(k);
                k--;
                j--;
            } else {
                networklistener.onStateChanged(code);
            }
        }
    }

    public final void refresh() {
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Takes the mobile path when Wi-Fi is disabled or has no BSSID, and the mobile
        // network is available.
        if ((wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED || wifiManager.getConnectionInfo().getBSSID() == null)
                && networkInfo != null && networkInfo.isAvailable()) {
            // Any other SIM state returns without notifying and leaves state unchanged.
            int simstate = telephonyManager.getSimState();
            switch (simstate) {
            case TelephonyManager.SIM_STATE_ABSENT:
                state = 2;
                notifyListeners(10);
                return;

            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                state = 2;
                notifyListeners(9);
                return;

            case TelephonyManager.SIM_STATE_READY:
                // When the network is connected, listeners get 0 and then a subtype code: EDGE
                // gives 0 then 6, and any subtype not listed, such as LTE, gives 7 like UMTS.
                // CONNECTING sends 1 without touching state. DISCONNECTED sends 2, and any other
                // network state sends -1; both set state to 2.
                switch (networkInfo.getState()) {
                case CONNECTED:
                    state = 0;
                    notifyListeners(0);
                    switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        notifyListeners(5);
                        return;

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        notifyListeners(6);
                        return;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        notifyListeners(7);
                        return;

                    // HSDPA, HSUPA and HSPA share one code.
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        notifyListeners(8);
                        return;

                    default:
                        notifyListeners(7);
                        return;
                    }

                case CONNECTING:
                    notifyListeners(1);
                    return;

                case DISCONNECTED:
                    state = 2;
                    notifyListeners(2);
                    return;

                default:
                    state = 2;
                    notifyListeners(-1);
                    return;
                }

            default:
                return;
            }
        }
        // An enabled radio without a BSSID reports -1 and leaves state unchanged.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            if (wifiinfo != null && wifiinfo.getBSSID() != null) {
                state = 0;
                notifyListeners(3);
            } else {
                notifyListeners(-1);
            }
        } else {
            // Reached for any Wi-Fi state other than ENABLED, including enabling and disabling, or
            // when mobile was unavailable with Wi-Fi disabled.
            state = 2;
            notifyListeners(4);
        }
    }

    /**
     * Stops connectivity messages to this tracker but keeps its listeners and screen receiver, so
     * a later SCREEN_ON can restart monitoring.
     */
    public final void dispose() {
        if (monitor != null) {
            monitor.unregister();
            monitor.handlers.remove(handler);
        }
    }
}
