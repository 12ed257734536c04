/*
 * Activation screen that takes a 12-character key and submits it to the server, or moves on to the
 * main screen once activated. onCreate sets up the key field, whose filter rejects input holding
 * non-alphanumerics, and an ActivationClient that reports back through ActivationHandler. onClick
 * starts com.valdatia.MAIN when the stored flag says activated. Otherwise, with a network present,
 * it launches an ActivationTask, and aktivierungProzess blocks a second submission while one runs.
 */
package com.valdatia.commons.aktivierung;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.app.AppState;

/**
 * this class asks for an activation key and checks it against the server
 */
public class AktivierungActivity extends Activity implements View.OnClickListener{
	private EditText eingabe;
	private Button button;
	private Handler handler;
	/**
	 * ActivationTask calls activate on this client from a worker thread.
	 */
	ActivationClient activation;
	/**
	 * True from the start of ActivationTask's background work until its onPostExecute; onClick
	 * reads it to refuse another submission.
	 */
	boolean aktivierungProzess = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.aktivierung);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		TextView header = (TextView) findViewById(IdRes.header_title);
		header.setTypeface(AppState.typeface);
		header.setText("Softwareaktivierung");
		// Text sizes are fractions of the screen's short side via TextSizeHelper: 5.3% here, 6.4%
		// for the button.
		header.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));
		
		((TextView) findViewById(IdRes.aktivieren)).setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));
		
		eingabe = ((EditText) findViewById(IdRes.eingabe));
		
		AlphanumericFilter filter = new AlphanumericFilter(this);
		eingabe.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));
		// setFilters replaces any existing filters, including a maxLength limit from the layout,
		// so key length is enforced only by the check in onClick.
		eingabe.setFilters(new InputFilter[] { filter });
				
		button = (Button) findViewById(IdRes.button);
		button.setText(getString(StringResources.activate));
		button.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
		button.setOnClickListener(this);

		// Create the handler to display the result.
	    handler = new ActivationHandler(this);
	    // The client reads and writes default SharedPreferences through the application context.
	    activation = new ActivationClient(handler, getApplicationContext());

	    // An already activated install shows the success state at once, and the button then leads
	    // to the main screen.
	    if(activation.isActivated()) 
	    	showActivated();
	}

	/**
	 * Only the views change here; onClick still decides by isActivated, not by this state.
	 */
	final void showActivated() {
		 ((TextView) findViewById(IdRes.aktivieren)).setText(getString(StringResources.erfolgreich_freigeschaltet));
  		 eingabe.setVisibility(View.INVISIBLE);
  		 // setText with a resource id looks up the string itself.
  		 button.setText(StringResources.weiter);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.button) {
			AppState.playSound();
			
			if (activation.isActivated()) {
	        	// Activation is successful so far - continue to the main screen
				Intent main = new Intent("com.valdatia.MAIN");
				startActivity(main);
				// finish takes the activation screen off the back stack.
				finish();
	        } else {
	        	// Start activation (if allowed) and return (show)result via own handler
					
				 // Check if network may be available
				boolean mobile = false;
				// Only checks that some network is connected or connecting; whether the server
				// answers comes back later as code -2.
				ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = conMan.getActiveNetworkInfo();
				if (info != null)
					mobile = info.isConnectedOrConnecting();
				
				if (mobile) { 
					final String key = eingabe.getText().toString();
		    		// The key must be exactly 12 characters, such as "AB12CD34EF56"; an
		    		// 11-character key gets the valid-key toast. AsyncTask runs the blocking HTTP
		    		// call off the UI thread, and the result arrives through the handler.
		    		if (key.length() == 12 && !aktivierungProzess){
		        		// activate() http Outgoing
				        new ActivationTask(this, key).execute();
				        ToastHelper.showShortToast(getApplicationContext(), getString(StringResources.aktivierungsschluessel_wird_gechecked));
		    		} 
		    		else if(aktivierungProzess) ToastHelper.showShortToast(getApplicationContext(), getString(StringResources.schluessel_ueberpruefung_laeuft));		    		
		    		else ToastHelper.showLongToast(getApplicationContext(), getString(StringResources.bitte_einen_gueltigen_aktivierungsschluessel_eingeben_));
		    		 			       
		        } else {
		        	// No network availability
		        	ToastHelper.showLongToast(getApplicationContext(), getString(StringResources.aktivierung_nur_mit_internet));
		        }
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Disable adjusting volume by pressing volume buttons
	    if ( (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || 
	         (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ) {      
	            // Returning true consumes volume key presses, so the system volume does not change
	            // on this screen.
	            return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
