package com.valdatia.commons.aktivierung;

import android.os.AsyncTask;

/**
 * Class to send an http-request with given key to server
 * in a separate thread
 *
 */
final class ActivationTask extends AsyncTask<Object, Object, Object> {
	
	final AktivierungActivity activity;
	private final String key;
	
	ActivationTask(AktivierungActivity activity, String key){
		this.activity=activity;
		this.key=key;
	}
    
    @Override
    protected final void onPostExecute(Object result) {
    	activity.aktivierungProzess = false;
    }

    @Override
	protected final Object doInBackground(Object... params) {
    	activity.aktivierungProzess = true;
		activity.activation.activate(key);
		return null;
	}
    
}
