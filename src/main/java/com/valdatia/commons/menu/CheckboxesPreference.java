/*
 * Offers up to four mutually exclusive unit choices for one int preference, each shown as a
 * checkbox with a label. The slot values come from the XML attributes checkbox1_unit to
 * checkbox4_unit, where 100 marks an unused slot, and getUnitLabel turns a value into its label.
 * onCreateView inflates the row once, reuses that view afterwards, and ticks the box whose value
 * matches the persisted int. onCheckedChanged unticks the other boxes whenever one is ticked and
 * stores the ticked box's value under the preference key. The ticked box is made unclickable, so
 * tapping it again cannot clear the choice.
 */
package com.valdatia.commons.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.StyleableRes;

public final class CheckboxesPreference extends Preference implements CompoundButton.OnCheckedChangeListener{

	/**
	 * This stays true until the first onCreateView has inflated rootView; later calls reuse that
	 * view instead of inflating again.
	 */
	private boolean firstCreate = true;
	private View rootView;
	/**
	 * These are the stored values of the four slots, read from XML. 100 is the default and marks
	 * an unused slot, whose checkbox and title are not made visible.
	 */
	private int value1,value2,value3,value4;
	private String unitLabel1, unitLabel2, unitLabel3, unitLabel4;

	private CheckBox checkBox1, checkBox2, checkBox3, checkBox4;
	/**
	 * This stays true until the checkboxes have been looked up, given listeners and set from the
	 * persisted value, which happens once per instance.
	 */
	private boolean needsBinding = true;
	private LayoutInflater inflater;

	public CheckboxesPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public CheckboxesPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, 0);
		needsBinding = true;
		firstCreate = true;

		// Infos aus der XML Datei holen
		TypedArray a = context.obtainStyledAttributes(attrs,StyleableRes.com_valdatia_commons);

		value1 = a.getInt(StyleableRes.com_valdatia_commons_checkbox1_unit, 100);
		value2 = a.getInt(StyleableRes.com_valdatia_commons_checkbox2_unit, 100);
		value3 = a.getInt(StyleableRes.com_valdatia_commons_checkbox3_unit, 100);
		value4 = a.getInt(StyleableRes.com_valdatia_commons_checkbox4_unit, 100);

		// recycle returns the TypedArray to the system, so it must not be read after this.
		a.recycle();
	}





	@Override
	protected final View onCreateView(ViewGroup parent) {
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Only the first call inflates. Because rootView is kept, every later call returns the
		// same view object with its checkboxes and their state.
		if(firstCreate){
			rootView = inflater.inflate(LayoutRes.preference_checkboxes, null);
			// For example, checkbox1_unit=1 and checkbox2_unit=2 with the others omitted shows two
			// boxes labelled unit_kmh and unit_mph. Slots 3 and 4 keep the visibility the layout
			// gives them.
			if(value1!=100){
				unitLabel1 = getUnitLabel(value1);
				rootView.findViewById(IdRes.checkbox_1).setVisibility(View.VISIBLE);
				rootView.findViewById(IdRes.checkboxes_1_title).setVisibility(View.VISIBLE);
				((TextView)rootView.findViewById(IdRes.checkboxes_1_title)).setText(unitLabel1);
			}
			if(value2!=100){
				unitLabel2 = getUnitLabel(value2);
				rootView.findViewById(IdRes.checkbox_2).setVisibility(View.VISIBLE);
				rootView.findViewById(IdRes.checkboxes_2_title).setVisibility(View.VISIBLE);
				((TextView)rootView.findViewById(IdRes.checkboxes_2_title)).setText(unitLabel2);
			}
			if(value3!=100){
				unitLabel3 = getUnitLabel(value3);
				rootView.findViewById(IdRes.checkbox_3).setVisibility(View.VISIBLE);
				rootView.findViewById(IdRes.checkboxes_3_title).setVisibility(View.VISIBLE);
				((TextView)rootView.findViewById(IdRes.checkboxes_3_title)).setText(unitLabel3);
			}
			if(value4!=100){
				unitLabel4 = getUnitLabel(value4);
				rootView.findViewById(IdRes.checkbox_4).setVisibility(View.VISIBLE);
				rootView.findViewById(IdRes.checkboxes_4_title).setVisibility(View.VISIBLE);
				((TextView)rootView.findViewById(IdRes.checkboxes_4_title)).setText(unitLabel4);
			}

			firstCreate = false;
		}

		// title set
		((TextView)rootView.findViewById(IdRes.checkboxes_pref_title)).setText(getTitle());

		if(needsBinding) {
			checkBox1 = (CheckBox)rootView.findViewById(IdRes.checkbox_1);
			checkBox2 = (CheckBox)rootView.findViewById(IdRes.checkbox_2);
			checkBox3 = (CheckBox)rootView.findViewById(IdRes.checkbox_3);
			checkBox4 = (CheckBox)rootView.findViewById(IdRes.checkbox_4);

			checkBox1.setOnCheckedChangeListener(this);
			checkBox2.setOnCheckedChangeListener(this);
			checkBox3.setOnCheckedChangeListener(this);
			checkBox4.setOnCheckedChangeListener(this);

			//Markiere abhängig von den sharedPreferences die aktuelle Auswahl

			if(getPersistedInt(value1)==value1) {		
				checkBox1.setChecked(true);
				checkBox1.setClickable(false);
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
			}
			else if(getPersistedInt(value1)==value2){
				checkBox1.setChecked(false);
				checkBox2.setChecked(true);
				checkBox2.setClickable(false);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
			}
			else if(getPersistedInt(value1)==value3){
				checkBox1.setChecked(false);
				checkBox2.setChecked(false);
				checkBox3.setChecked(true);
				checkBox3.setClickable(false);
				checkBox4.setChecked(false);
			}
			else if(getPersistedInt(value1)==value4){
				checkBox1.setChecked(false);
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				checkBox4.setChecked(true);
				checkBox4.setClickable(false);
			}
			needsBinding = false;
		}

		return rootView;
	}




	@Override
	protected final void onBindView(View view) {		
		//set text size
		((TextView)view.findViewById(IdRes.checkboxes_pref_title)).setTextSize(MenuActivity.textScale);
		((TextView)view.findViewById(IdRes.checkboxes_1_title)).setTextSize(MenuActivity.textScale);
		((TextView)view.findViewById(IdRes.checkboxes_2_title)).setTextSize(MenuActivity.textScale);
		((TextView)view.findViewById(IdRes.checkboxes_3_title)).setTextSize(MenuActivity.textScale);
		((TextView)view.findViewById(IdRes.checkboxes_4_title)).setTextSize(MenuActivity.textScale);

		super.onBindView(view);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,final boolean isChecked) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		SharedPreferences.Editor edit = preferences.edit();

		// settingsSave stays 100 only when the event was an untick, so nothing is committed. The
		// nested callbacks from the setChecked(false) calls below produce exactly this case.
		int settingsSave = 100;	//sollte niemals eine settings value sein
		// Each branch needs both the matching id and a ticked state, so unticking a box, for
		// example through another branch's setChecked(false) calls, matches none. The chosen box
		// becomes unclickable and the others clickable, so the user can only move the choice, not
		// clear it.
		if(buttonView.getId() == checkBox1.getId() && checkBox1.isChecked()) {
			checkBox1.setChecked(true);
			settingsSave = value1;
			edit.putInt(getKey(), settingsSave);
			checkBox1.setClickable(false);
			checkBox2.setClickable(true);
			checkBox3.setClickable(true);
			checkBox4.setClickable(true);

			checkBox2.setChecked(false);
			checkBox3.setChecked(false);
			checkBox4.setChecked(false);
		}
		if(buttonView.getId() == checkBox2.getId() && checkBox2.isChecked()) {
			checkBox2.setChecked(true);
			settingsSave = value2;
			edit.putInt(getKey(), settingsSave);
			checkBox2.setClickable(false);
			checkBox1.setClickable(true);
			checkBox3.setClickable(true);
			checkBox4.setClickable(true);

			checkBox1.setChecked(false);
			checkBox3.setChecked(false);
			checkBox4.setChecked(false);
		}		
		if(buttonView.getId() == checkBox3.getId() && checkBox3.isChecked()) {
			checkBox3.setChecked(true);
			settingsSave = value3;
			edit.putInt(getKey(), settingsSave);
			checkBox3.setClickable(false);
			checkBox1.setClickable(true);
			checkBox2.setClickable(true);
			checkBox4.setClickable(true);

			checkBox1.setChecked(false);
			checkBox2.setChecked(false);
			checkBox4.setChecked(false);
		}
		if(buttonView.getId() == checkBox4.getId() && checkBox4.isChecked()) {
			checkBox4.setChecked(true);
			settingsSave = value4;
			edit.putInt(getKey(), settingsSave);
			checkBox4.setClickable(false);
			checkBox1.setClickable(true);
			checkBox2.setClickable(true);
			checkBox3.setClickable(true);

			checkBox1.setChecked(false);
			checkBox2.setChecked(false);
			checkBox3.setChecked(false);
		}



		// Only a tick event commits; ticking the second box, for instance, synchronously stores
		// value2 under the key.
		if(settingsSave != 100) 
			edit.commit();
	}



	/**
	 * Maps a slot value to a display string: 1 to 17 give unit names, 18 to 20 give duration
	 * choices, and anything else gives "NA". Each test is independent, but the values are
	 * distinct, so at most one of them applies.
	 */
	private String getUnitLabel(final int settingsValue){
		String unitLabel = "NA";
		if(settingsValue == 1) unitLabel = getContext().getString(StringResources.unit_kmh);
		if(settingsValue == 2) unitLabel = getContext().getString(StringResources.unit_mph);

		if(settingsValue == 3) unitLabel = getContext().getString(StringResources.unit_ms2);
		if(settingsValue == 4) unitLabel = getContext().getString(StringResources.unit_g);

		if(settingsValue == 5) unitLabel = getContext().getString(StringResources.unit_ps);
		if(settingsValue == 6) unitLabel = getContext().getString(StringResources.unit_kw);
		if(settingsValue == 7) unitLabel = getContext().getString(StringResources.unit_bhp);

		if(settingsValue == 8) unitLabel = getContext().getString(StringResources.unit_meter);
		if(settingsValue == 9) unitLabel = getContext().getString(StringResources.unit_feet);

		if(settingsValue == 10) unitLabel = getContext().getString(StringResources.unit_nm);
		if(settingsValue == 11) unitLabel = getContext().getString(StringResources.unit_lbfft);

		if(settingsValue == 12) unitLabel = getContext().getString(StringResources.unit_lpkm);
		if(settingsValue == 13) unitLabel = getContext().getString(StringResources.unit_lph);
		if(settingsValue == 14) unitLabel = getContext().getString(StringResources.unit_mpg);
		if(settingsValue == 15) unitLabel = getContext().getString(StringResources.unit_kmpl);
		if(settingsValue == 16) unitLabel = getContext().getString(StringResources.unit_gpkm);
		if(settingsValue == 17) unitLabel = getContext().getString(StringResources.unit_kgph);

		if(settingsValue == 18) unitLabel = getContext().getString(StringResources.pref_gd_u1Dauer_5s);
		if(settingsValue == 19) unitLabel = getContext().getString(StringResources.pref_gd_u1Dauer_10s);
		if(settingsValue == 20) unitLabel = getContext().getString(StringResources.pref_gd_u1Dauer_manuell);

		return unitLabel;
	}



}
