/*
 * ConnectivityReceiver moves the state from UNKNOWN to CONNECTED or NOT_CONNECTED.
 */
package com.valdatia.commons.network;

public enum ConnectionState {
	UNKNOWN, CONNECTED, NOT_CONNECTED
}
