/*
 * Turns ActivationClient's result codes into toasts on the activation screen: -1 reports a
 * rejected key, -2 an unreachable server, and any other code shows the activated state before the
 * success toast.
 */
package com.valdatia.commons.aktivierung;

import android.os.Handler;
import android.os.Message;

import com.valdatia.commons.StringResources;
import com.valdatia.commons.ToastHelper;

/**
 * Handler class which is supplied to activationclient
 *
 */
final class ActivationHandler extends Handler{
	
	final AktivierungActivity activity;
		
	/**
	 * The no-argument Handler binds to the creating thread's Looper; built in onCreate, it handles
	 * messages sent from ActivationTask's worker thread on the UI thread, where showActivated may
	 * change views.
	 */
	ActivationHandler(AktivierungActivity activity){
		this.activity=activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		if (msg.what == -1) {
			ToastHelper.showLongToast(activity.getApplicationContext(), activity.getString(StringResources.dd_konnte_nicht_freigeschaltet_werden));
		}
		else if (msg.what == -2) {
		    ToastHelper.showLongToast(activity.getApplicationContext(), activity.getString(StringResources.drivedeck_server_nicht_erreichbar_));
		}
		else {
			activity.showActivated();
		    ToastHelper.showLongToast(activity.getApplicationContext(), activity.getString(StringResources.erfolgreich_freigeschaltet));			    
		}
	}
}
