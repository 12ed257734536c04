package com.valdatia.commons.menu;

import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.StyleableRes;

/**
 * Brightness slider preference with a checkbox for automatic brightness. The constructor also
 * copies the phone's current music volume and screen brightness into the default shared
 * preferences.
 */
public final class HelligkeitSeekbarPref extends Preference implements
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener
{

	private SeekBar seekBar;
	private TextView valueText;
	private TextView titleText;

	private final int minValue;
	private final int maxValue;
	/** Anzahl der Abstufungen. */
	private int step;

	private int brightnessPercent;

	/** View in der das SeekBar angezeigt wird. */
	private View layoutView;
	private LayoutInflater inflater;
	/** Checkbox fuer die automatische Helligkeitssteuerung **/
	private CheckBox autoCheckBox;
	private final int defaultValue;
	/** Wird am Ende des Konstruktors auf true gesetzt. */
	private boolean initialized = false;
	/** Soll automatisch Gesteuert werden. **/
	private boolean autoBrightness = false;
	/** Zuletzt gewaehlter Zustand der Checkbox. **/
	private Boolean autoChecked;
	/** Der von diesem Seekbar abhaengige Key **/
	private String dependencyKey;

	@SuppressWarnings("deprecation")
	/**
	 * setzt alle Globalen einstellungen auf die des handys.
	 * 
	 */
	public HelligkeitSeekbarPref(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		//ton

		AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

		// Music volume as a fraction of its maximum. The float cast keeps the division from
		// truncating to 0.
		float tone = audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // lautstaerke des handy ohne sysyemklänge
		tone = tone * 10; //in %
		// Truncating after scaling by 10 rounds down to a multiple of ten. For example, volume 7
		// of 15 gives 4.66, which is stored as 40.
		int intTone = (int) tone;

		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(
			getContext()).edit();

		e.putInt("pref_global_toene", intTone * 10);

		//helligkeit

		ContentResolver cResolver = getContext().getApplicationContext().getContentResolver();
		try
		{
			// For example, brightness 200 of 255 gives 7.84, which is stored as 70. If the setting
			// is missing, the key keeps its previous value.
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

		//Auto Brightness

		try
		{
			final int sbMode = android.provider.Settings.System.getInt(cResolver,
						android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
			// Any mode other than manual counts as automatic. If the setting is missing,
			// autoBrightness stays false.
			if (sbMode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
				autoBrightness = false;
			else
				autoBrightness = true;
		}
		catch (Settings.SettingNotFoundException e1)
		{
		}

		// Both values are written in one commit, before the styled attributes are read.
		e.commit();

		// get values

		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.com_valdatia_commons);

		// step divides every slider conversion, so it must not be 0. minValue and maxValue should
		// be multiples of it.
		step = styledAttributes.getInt(StyleableRes.com_valdatia_commons_seekbar_steps, 1);
		minValue = styledAttributes.getInt(StyleableRes.com_valdatia_commons_minValue, 0);
		maxValue = styledAttributes.getInt(StyleableRes.com_valdatia_commons_maxValue, 100);
		defaultValue = 50;

		this.dependencyKey = styledAttributes.getString(StyleableRes.com_valdatia_commons_checkbox_key);

		autoChecked = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
			dependencyKey, false);

		initialized = true;
		styledAttributes.recycle();
	}

	@Override
	/**
	 * This View is filled with a slider when the preference is clicked.
	 */
	protected final View onCreateView(ViewGroup parent)
	{
		brightnessPercent = getPersistedInt(defaultValue);

		inflater = (LayoutInflater) getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutView = inflater.inflate(LayoutRes.preference_helligkeit_seekbar_checkbox, null);

		seekBar = (SeekBar) layoutView.findViewById(IdRes.seek_bar);

		// Slider positions count steps. For example, min 0, max 100 and step 10 give 10 positions,
		// and 50% starts at position 5.
		seekBar.setMax(maxValue / step - minValue / step); // Falls Nur step 2,4,5,10 erlaubt, wird der max wert verkleinert
		seekBar.setProgress((brightnessPercent - minValue) / step);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.bringToFront();

		if (autoChecked)
		{

		}

		((TextView) layoutView.findViewById(IdRes.einAus)).setText(getContext().getString(StringResources.automatisch));
		((TextView) layoutView.findViewById(IdRes.einAus)).setTextSize(MenuActivity.textScale);

		autoCheckBox = (CheckBox) layoutView.findViewById(IdRes.einstellungen_slider_dialog_checkBox);
		autoCheckBox.setChecked(autoBrightness);
		autoCheckBox.setOnCheckedChangeListener(this);

		// In automatic mode only the slider is hidden here. The percentage label stays visible.
		if (autoBrightness)
		{
			seekBar.setVisibility(View.INVISIBLE);
			seekBar.setClickable(false);
		}
		else
		{
			seekBar.setVisibility(View.VISIBLE);
			seekBar.setClickable(true);
		}

		titleText = (TextView) layoutView.findViewById(IdRes.seekbar_pref_title);
		titleText.setText(getTitle());
		titleText.setTextSize(MenuActivity.textScale);

		valueText = (TextView) layoutView.findViewById(IdRes.current_value);
		valueText.setTextSize(MenuActivity.textScale);
		valueText.setText(Integer.toString(brightnessPercent) + "%");

		return layoutView;
	}

	/**
	 * Sets the value of the text that displayed in the middle of the SeekBar.
	 * This method is called automatically every time the SeekBar value is adjusted.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int newValueInSteps, boolean fromTouch)
	{
		if (fromTouch)
		{
			// Converts a position back to percent. For example, position 7 with step 10 and min 0
			// gives 70.
			brightnessPercent = (minValue / step + newValueInSteps) * step; //fuer die SeekBar usw 

			valueText.setText(Integer.toString(brightnessPercent) + "%");
		}

		// Persists on every callback, not only on touch.
		persistInt(brightnessPercent); //speichert "value" 	

	}

	public void onStartTrackingTouch(SeekBar seekBar)
	{
		seekBar.invalidate();
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
		seekBar.invalidate();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		autoChecked = isChecked;

		if (isChecked)
		{
			seekBar.setClickable(false);
			seekBar.setVisibility(View.INVISIBLE);

			valueText.setVisibility(View.INVISIBLE);
		}
		else
		{
			seekBar.setClickable(true);
			seekBar.setVisibility(View.VISIBLE);

			valueText.setVisibility(View.VISIBLE);
		}

		ContentResolver cResolver = getContext().getContentResolver();
		// Writing system settings needs the WRITE_SETTINGS permission.
		android.provider.Settings.System.putInt(cResolver,
			android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, (isChecked) ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

		if (isChecked)
		{
			if (getContext() instanceof Activity)
			{
				WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
				// Leaves this window's brightness to the system setting. This is applied only
				// when the preference's context is an Activity.
				params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE; //-1: auto
				((Activity) getContext()).getWindow().setAttributes(params);
			}
		}
		else
		{
			new Thread(new BrightnessRunnable(HelligkeitSeekbarPref.this)).run();
		}
	}
}
