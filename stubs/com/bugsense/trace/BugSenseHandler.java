// Plain stand-in for the BugSense crash-reporting service (com.bugsense.trace.BugSenseHandler),
// which can't be had: the calls this app makes only write to the log.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {
	private static final String TAG = "BugSense";

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i(TAG, "initAndStartSession");
	}

	public static void flush(Context context) {
		Log.i(TAG, "flush");
	}

	public static void sendException(Exception e) {
		Log.w(TAG, "sendException", e);
	}
}
