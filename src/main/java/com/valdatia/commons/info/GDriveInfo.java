/*
 * Shows a full-screen, dimmed dialog with a header and a text body, both filled from optional
 * intent extras. The OK button (through GDriveInfoClickListener) and the back key close it, and
 * both call AppState.playSound first. The volume keys are swallowed while it is shown.
 */
package com.valdatia.commons.info;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.app.AppState;

public class GDriveInfo extends Activity {

	private TextView headerTitle;
	private Button okButton;
	private TextView infoContent;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutRes.gdrive_info);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		headerTitle = (TextView) findViewById(IdRes.header_title);
		headerTitle.setText(StringResources.information);
		// Skalierung Headline Text
		headerTitle.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));

		// OK Button
		okButton = (Button) findViewById(IdRes.confirmCarDialog_buttonOK);
		okButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
		okButton.setOnClickListener(new GDriveInfoClickListener(this));

		// Info content TextView
		infoContent = (TextView) findViewById(IdRes.InfoContent);
		infoContent.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));

		// Extras are applied in order, so a later one overwrites an earlier one. With info,
		// infotitel and versionNR all present, both body and header come from versionNR. "info"
		// and "infotitel" must hold string resource ids stored as ints. With no extras, the header
		// stays StringResources.information and the body keeps the layout's text.
		if(getIntent().hasExtra("info")){
			infoContent.setText(getText(getIntent().getExtras().getInt("info")));
		}
		if(getIntent().hasExtra("infotitel")){
			headerTitle.setText(getText(getIntent().getExtras().getInt("infotitel")));
		}
		if(getIntent().hasExtra("versionNR")){
			infoContent.setText(getIntent().getStringExtra("versionNR"));
			headerTitle.setText(StringResources.geraet_info);
		}


	}

	@Override
	public void onBackPressed() { 	// zurück Taste
		AppState.playSound();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Lautstärke Tasten abfangen
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			// Returning true consumes both volume keys, so neither super nor the default handling
			// sees them. Every other key goes on to super.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
