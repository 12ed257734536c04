/*
 * A clickable preference row, built on IconPref, that carries one option value from XML.
 * onBindView draws the title in orange when that value equals what is stored for the row's key. It
 * knows seven keys, each with its own default for an unset string; for any other key the title
 * keeps its color. getValue and isSelectable expose the XML value and the instant_close flag.
 */
package com.valdatia.commons.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valdatia.commons.ColorRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.StyleableRes;

public class ClickPref extends IconPref {

	private String value;
	private boolean selectable;

	public ClickPref(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClickPref(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);


		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.com_valdatia_commons);
		value = a.getString(StyleableRes.com_valdatia_commons_value);
		selectable = a.getBoolean(StyleableRes.com_valdatia_commons_instant_close, false);
		a.recycle();

		notifyChanged();
	}

	public final String getValue() {		
		return value;
	}

	public final boolean isSelectable(){
		return selectable;
	}
	@Override
	public void onBindView(View view) {
		// title set
		((TextView)view.findViewById(android.R.id.title)).setTextSize(MenuActivity.textScale);

		// Auswahl
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		int orange = getContext().getResources().getColor(ColorRes.orange);
		boolean aktuelleAuswahl = false;
		// getKey must be non-null here, and value must be set for the keys matched below, since
		// both are dereferenced directly.
		String prefKey = getKey();

		//Entscheiden über Art der PreferenceView
		if(prefKey.equals("pref_td_farbwahl")){
			// Each branch compares value with the stored string, falling back to that key's
			// default when it is unset. For example, for pref_td_option_Profil_w3 with nothing
			// stored, the ClickPref whose value is "7" is highlighted.
			String farbwahlWert = preferences.getString("pref_td_farbwahl", "pref_td_farbwahl_Geschwindigkeit");
			if(value.equals(farbwahlWert)) aktuelleAuswahl = true;
		}else if(prefKey.equals("pref_td_option_Profil_w3")){
			String pw = preferences.getString("pref_td_option_Profil_w3", "7");
			if(value.equals(pw)) aktuelleAuswahl = true;
		}else if(prefKey.equals("pref_td_option_Profil_w2")){
			String pw = preferences.getString("pref_td_option_Profil_w2", "2");
			if(value.equals(pw)) aktuelleAuswahl = true;
		}else if(prefKey.equals("pref_td_option_Profil_w1")){
			String pw = preferences.getString("pref_td_option_Profil_w1", "1");
			if(value.equals(pw)) aktuelleAuswahl = true;
		}else if(prefKey.equals("pref_skin")){
			String pw = preferences.getString("pref_skin", StringResources.pref_skin_default+"");
			// For pref_skin and pref_video_res, every "@" is removed from value first, so a value
			// "@5" matches a stored "5". The pref_skin default is
			// StringResources.pref_skin_default turned into text.
			if(value.replace("@", "").equals(pw)) aktuelleAuswahl = true;
		}else if(prefKey.equals("pref_video_res")){
			String pw = preferences.getString("pref_video_res", "1");
			if(value.replace("@", "").equals(pw)) aktuelleAuswahl = true;
		}
		else if(prefKey.equals("pref_td_video_skin")){
			String pw = preferences.getString("pref_td_video_skin", "2");
			if(value.equals(pw)) aktuelleAuswahl = true;
		}
		if(aktuelleAuswahl) ((TextView)view.findViewById(android.R.id.title)).setTextColor(orange);
		super.onBindView(view);
	}
}
