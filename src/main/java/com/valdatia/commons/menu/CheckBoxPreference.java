/*
 * Shows a boolean preference as a title, a checkbox and an on/off status text, using the cb
 * layout. Binding reads the persisted value (false if none) into the box and the status text. Each
 * change of the box is written straight to the default shared preferences under this preference's
 * key, and then reflected in the status text.
 */
package com.valdatia.commons.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;

public class CheckBoxPreference extends Preference implements CompoundButton.OnCheckedChangeListener{

	/**
	 * This is set on each bind, so updateStatusText may only run after onBindView has found this
	 * view.
	 */
	private TextView statusText;

	public CheckBoxPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public CheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayoutResource(LayoutRes.cb);
	}

	@Override
    protected void onBindView(View view) {	

		// status text
		statusText = (TextView) view.findViewById(IdRes.einAus);
		statusText.setTextSize(MenuActivity.textScale);
		updateStatusText(getPersistedBoolean(false));

		// checkbox
		CheckBox cb = (CheckBox) view.findViewById(IdRes.checkbox_single);
		// The listener is attached before setChecked, so restoring the persisted value also fires
		// onCheckedChanged when the state changes. That call writes the same value back and
		// updates the status text again.
		cb.setOnCheckedChangeListener(this);
		cb.setChecked(getPersistedBoolean(false));

		// title
		TextView title = (TextView) view.findViewById(IdRes.checkbox_pref_title);
		title.setText(getTitle());
		title.setTextSize(MenuActivity.textScale);
		
		super.onBindView(view);
	}
	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getBoolean(index, false);
	}

	/** android:defaultValue is stored while nothing is, so the box shows what its readers assume. */
	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (!restorePersistedValue) persistBoolean((Boolean) defaultValue);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// commit writes synchronously, so the next read of this key already sees the new value.
		preferences.edit().putBoolean(getKey(), isChecked).commit();
		updateStatusText(isChecked);
	}
	private void updateStatusText(final boolean b){
		if(b) statusText.setText(getContext().getString(StringResources.ein));
		else statusText.setText(getContext().getString(StringResources.aus));
	}
}
