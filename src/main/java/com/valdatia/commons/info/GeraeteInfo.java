/*
 * Shows a full-screen, dimmed dialog listing version details. It lists the app's version name, a
 * stored sensor MAC address and sensor version when present, and the Android release, built as
 * HTML and rendered into the body text. The values are read once, from the default shared
 * preferences and the package manager, at creation; nothing refreshes them afterwards. The OK
 * button (through GeraeteInfoClickListener) and the back key close it after AppState.playSound,
 * and the volume keys are swallowed.
 */
package com.valdatia.commons.info;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.aktivierung.ActivationClient;
import com.valdatia.commons.app.AppState;

public class GeraeteInfo extends Activity {

	private TextView headerTitle;
	private Button okButton;
	private TextView infoContent;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must precede setContentView, because window features cannot be requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutRes.info_layout);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);


		headerTitle = (TextView) findViewById(IdRes.header_title);
		// Skalierung Headline Text
		headerTitle.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));

		// OK Button
		okButton = (Button) findViewById(IdRes.confirmCarDialog_buttonOK);
		okButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
		okButton.setOnClickListener(new GeraeteInfoClickListener(this));

		// Info content TextView
		infoContent = (TextView) findViewById(IdRes.InfoContent);
		infoContent.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));


		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
        String androidVersion = Build.VERSION.RELEASE;
		
		StringBuilder content = new StringBuilder();
		// Each entry ends in two <br> tags, so Html.fromHtml renders a blank line between entries.
		// The resource texts are joined as plain strings, so any styling spans in them are dropped
		// before the HTML is parsed.
		content.append(getText(StringResources._b_drivedeck_sport_pro_version_b_br_v_pro)+ getAppVersion()+"<br><br>");
		// An empty value, which is also the default when the key is absent, skips the line. The
		// MAC is upper-cased, so a stored "ab:cd" shows as "AB:CD"; the dongle version below
		// follows the same rule.
		String mac = preferences.getString(ActivationClient.macPrefKey, "").toUpperCase();
		if(!mac.equals("")    ) {
			content.append(getText(StringResources._b_drivedeck_sensor_mac_adresse_b_br_)+mac+"<br><br>");
		}
		String dongleVersion = preferences.getString("dd_dongleversion", "").toUpperCase();
		if(!dongleVersion.equals("")) {			
			content.append(getText(StringResources._b_drivedeck_sensor_version_b_br_)+dongleVersion+"<br><br>");
		}
		
		if(androidVersion != null) {
			content.append(getText(StringResources._b_android_version_b_br_) + androidVersion +"<br><br>");
		}

		infoContent.setText(Html.fromHtml(content.toString()));
		
		headerTitle.setText(StringResources.ger_teinformationen);


	}

	private String getAppVersion() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A missing package yields "-1" as the version text instead of an exception, so the
			// dialog still opens.
			return "-1";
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
			// Returning true consumes the volume keys before super sees them; all other keys fall
			// through.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
