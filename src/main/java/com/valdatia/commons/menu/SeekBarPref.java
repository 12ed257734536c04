package com.valdatia.commons.menu;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StyleableRes;

/**
 * Ein SeekBar
 */
public final class SeekBarPref extends Preference implements SharedPreferences.OnSharedPreferenceChangeListener, SeekBar.OnSeekBarChangeListener
{
	private SeekBar seekBar;
	private TextView valueText;
	private TextView unitText;
	private int value;
	private final int defaultValue;
	private int minValue;
	/** Der max wert kann auch Abhaengig sein. **/
	private int maxValue;
	/** Anzahl der Abstufungen. */
	private int step;
	private String unitStringRef;
	private View contentView;
	/** Set True when this Pref yielded the min value. **/
	private boolean hasMinDependency = false;
	/** Set True when this Pref yielded the max value. **/
	private boolean hasMaxDependency = false;
	/** Ist Keine Dependency bei diesem Seekbar, ist es null. **/
	private String minDependencyKey, maxDependencyKey;

	@SuppressWarnings("deprecation")
	/**
	 * setzt alle Globalen einstellungen auf die des handys.
	 * 
	 */
	public SeekBarPref(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		//ton

		AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

		float tone = audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // lautstaerke des handy ohne sysyemklänge
		tone = tone * 10; //in %
		int intTone = (int) tone;

		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();

		e.putInt("pref_global_toene", intTone * 10);

		//helligkeit

		ContentResolver cResolver = getContext().getApplicationContext().getContentResolver();
		try
		{
			int screenBrightness = android.provider.Settings.System.getInt(cResolver,
						android.provider.Settings.System.SCREEN_BRIGHTNESS); //0 bis 255
			float helligkeit = screenBrightness / (float) 255;
			helligkeit = helligkeit * 10; //helligkeit in %
			int percentBrightness = (int) helligkeit;

			e.putInt("pref_global_display_helligkeit", percentBrightness * 10);
		}
		catch (Settings.SettingNotFoundException e1)
		{
		}

		e.commit();

		// Listens to every change in the default shared preferences so it can follow its
		// dependency keys. SharedPreferences holds listeners only weakly, so the registration
		// lasts only while this object is referenced elsewhere.
		PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);

		// get values

		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.com_valdatia_commons);

		// step must not be 0. min and max should be multiples of it, because positions are
		// computed with integer division.
		step = styledAttributes.getInt(StyleableRes.com_valdatia_commons_seekbar_steps, 1);
		// Expected as "@" followed by a numeric string resource id, which onCreateView resolves.
		unitStringRef = styledAttributes.getString(StyleableRes.com_valdatia_commons_unit);
		minValue = styledAttributes.getInt(StyleableRes.com_valdatia_commons_minValue, 0);
		maxValue = styledAttributes.getInt(StyleableRes.com_valdatia_commons_maxValue, 100);
		defaultValue = 50;
		
		// Null when the attribute is absent, which means no dependency.
		minDependencyKey = styledAttributes.getString(StyleableRes.com_valdatia_commons_dependency_bigger);
		maxDependencyKey = styledAttributes.getString(StyleableRes.com_valdatia_commons_dependency_smaller);

		styledAttributes.recycle();
	}

	@Override
	/**
	 * This View is filled with a slider when the preference is clicked.
	 */
	protected final View onCreateView(ViewGroup parent)
	{

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = li.inflate(LayoutRes.preference_seekbar, null);

		seekBar = (SeekBar) contentView.findViewById(IdRes.seek_bar);

		LinearLayout layout = new LinearLayout(getContext());
		layout.addView(contentView);
		// The inflated content is wrapped in a LinearLayout that carries the widget_frame id.
		layout.setId(android.R.id.widget_frame);

		value = getPersistedInt(defaultValue);

		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
		e.putInt("pref_temp_no_dependency", value);
		e.commit();
		
		if (minDependencyKey != null)
		{
			hasMinDependency = true;
			hasMaxDependency = false;
			
			SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
			// With a dependency, value is read from this preference's key directly, with 50 as the
			// default.
			value = currentPreferences.getInt(getKey() , defaultValue);
						
			// One above the other slider's value. For example, if the other is 20 the minimum is
			// 21. The min dependency wins when both keys are set.
			minValue = currentPreferences.getInt(minDependencyKey , minValue) + 1;
				
			SharedPreferences.Editor editor = currentPreferences.edit();
			editor.putInt ( "pref_temp_smaller" , value );
			editor.commit();
			
		}
		else if (maxDependencyKey != null)
		{
			hasMaxDependency = true;
			hasMinDependency = false;
			
			SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
			value = currentPreferences.getInt(getKey() , defaultValue);
						
			// One below the other slider's value. For example, if the other is 80 the maximum is
			// 79.
			maxValue = currentPreferences.getInt(maxDependencyKey , maxValue) - 1;
				
			SharedPreferences.Editor editor = currentPreferences.edit();
			editor.putInt ( "pref_temp_bigger", value );
			editor.commit();

		}
	
		((TextView) contentView.findViewById(IdRes.min_value)).setText(Integer.toString(minValue));
		((TextView) contentView.findViewById(IdRes.max_value)).setText(Integer.toString(maxValue));
		((TextView) contentView.findViewById(IdRes.seekbar_pref_title)).setText(getTitle());
		
		((TextView) contentView.findViewById(IdRes.min_value)).setTextSize(MenuActivity.textScale);
		((TextView) contentView.findViewById(IdRes.max_value)).setTextSize(MenuActivity.textScale);		
		((TextView) contentView.findViewById(IdRes.seekbar_pref_title)).setTextSize(MenuActivity.textScale);

		valueText = (TextView) contentView.findViewById(IdRes.current_value);
		valueText.setTextSize(MenuActivity.textScale);
		valueText.setText(Integer.toString(value));

		unitText = (TextView) contentView.findViewById(IdRes.unit_seekbar_checkbox_pref);

		unitText.setTextSize(MenuActivity.textScale);

		if (unitStringRef != null)
		{
			try
			{
				// "@123" becomes resource id 123. Any non-numeric remainder leaves the unit empty.
				unitText.setText(getContext().getString(
					Integer.valueOf(unitStringRef.replace("@", ""))));
			}
			catch (NumberFormatException nfe)
			{
				unitText.setText("");
			}
		}
		else
		{
			unitStringRef = "";
			unitText.setText(unitStringRef);
		}

		// For example, min 0, max 100 and step 5 give 20 positions, and value 50 starts at
		// position 10.
		seekBar.setMax(maxValue / step - minValue / step); // Falls Nur step 2,4,5,10 erlaubt, wird der max wert verkleinert
		seekBar.setProgress((value - minValue) / step);
		seekBar.setOnSeekBarChangeListener(this);
		return layout;
	}

	/**
	 * Sets the value of the text that displayed in the middle of the SeekBar.
	 * This method is called automatically every time the SeekBar value is adjusted.
	 */
	public void onProgressChanged(SeekBar seekBar, int newValueInSteps, boolean fromTouch)
	{
		if (fromTouch)
		{
			// Converts a position to a value. For example, min 0, step 5 and position 7 give 35.
			value = (minValue / step + newValueInSteps) * step;
			
			if (maxDependencyKey != null || minDependencyKey != null)
			{
				// Wert darf nicht groesser sein als bigger..
				
				if (maxDependencyKey != null)
				{
					SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
					int dependencyValue = currentPreferences.getInt(maxDependencyKey , defaultValue);
					
					// A move is kept only while it is strictly below the other slider's value,
					// which defaults to 50 when that key is missing. Otherwise the label and the
					// stored value stay unchanged.
					if (value < dependencyValue)
					{
						this.seekBar.setProgress((value - minValue) / step);
						valueText.setText(Integer.toString(value));					
						persistInt(value); //speichert "value"	
					}						
				}
				
				if (minDependencyKey != null)
				{
					// Wert darf nicht kleiner sein als mindere..		
					SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
					int dependencyValue = currentPreferences.getInt(minDependencyKey , defaultValue);
					
					// Kept only while strictly above the lower slider's value, with the same
					// default.
					if (value > dependencyValue)
					{
						this.seekBar.setProgress((value - minValue) / step);
						valueText.setText(Integer.toString(value));					
						persistInt(value); //speichert "value"	
					}
					
				}
			}
			else
			{
				this.seekBar.setProgress((value - minValue) / step);
				valueText.setText(Integer.toString(value));
				persistInt(value); //speichert "value"
			}
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Nothing
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Nothing
	}
	
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// hasMinDependency and hasMaxDependency are set only in onCreateView, so these branches
		// never touch the views before they exist.
		if (key.equals(minDependencyKey) && hasMinDependency )
		{
			SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
			
			// -1 stands for a missing key, so a stored -1 is ignored as well.
			int newIntValue = currentPreferences.getInt ( minDependencyKey , -1 );
			
			if ( newIntValue != -1 )
			{
				// For example, if the other is 20 and step is 5, the minimum is 25, and with max
				// 100 the bar gets 15 positions.
				minValue = newIntValue 	+ 1 * step;
				seekBar.setMax((maxValue - minValue) / step);
				
				seekBar.setProgress((value - minValue) / step);
				
				((TextView) contentView.findViewById(IdRes.min_value)).setText(Integer.toString(newIntValue + 1 * step));
				//NICHT value auf temp value setzen. Wir wollen den gewaehlten Wert speichern damit das im klaren bleibt..
			}
			
		}
		
		if (key.equals(maxDependencyKey) && hasMaxDependency)
		{
			SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
			
			int newIntValue = currentPreferences.getInt ( maxDependencyKey , -1 );
			
			if ( newIntValue != -1 )
			{
				// For example, if the other is 80, step is 5 and min is 0, the last position is 15.
				// The maxValue field itself stays unchanged.
				seekBar.setMax((newIntValue - 1 * step) / step - minValue / step);
				seekBar.setProgress((value - minValue) / step);
				
				((TextView) contentView.findViewById(IdRes.max_value)).setText(Integer.toString(newIntValue - 1 * step));
				//NICHT value auf temp value setzen. Wir wollen den gewaehlten Wert speichern damit das im klaren bleibt..
			}
			
		}
	}
}
