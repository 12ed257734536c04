/*
 * A menu row that combines an on/off checkbox with a slider. The slider value is persisted under
 * the preference's own key, and the checkbox state is written to shared preferences under a
 * separate XML-given key. The constructor reads step, unit, range and that key from XML.
 * onCreateView builds the row from the persisted value, and the slider and checkbox callbacks keep
 * the title, the on/off text and both stored values in step. The slider accepts input only while
 * the checkbox is on.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StringResources;
import com.valdatia.commons.StyleableRes;
import com.valdatia.commons.format.NumberFormatter;

/**
 * Erstellt einen Seekbar im Menu.
 */
public final class SeekbarWithCheckbox extends Preference implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    // XML
    private final int minValue;
    /**
     * Range bounds from XML, defaulting to 0 and 100.
     */
    private final int maxValue;
    private final int defaultValue;
    /**
     * Slider positions are counted in units of step, which divides every mapping below and
     * defaults to 1.
     */
    private int step;
    private String unit;
    /**
     * Checkbox state, loaded from and saved under key rather than under the preference's own key.
     */
    private Boolean enabled;
    //Layout
    private CheckBox checkBox;
    private SeekBar seekBar;
    private Context context;
    private TextView titleView;
    private TextView unitView;
    private TextView currentValueText;
    private TextView currentGText;
    private View view;
    private LayoutInflater inflater;
    boolean initialized = false;
    //Prefs
    private int currentValue;
    private String key;

    public SeekbarWithCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.com_valdatia_commons);

        // Voreinstellungen aus XML
        step = typedArray.getInt(StyleableRes.com_valdatia_commons_seekbar_steps, 1); // das steps zum hochzählen
        unit = typedArray.getString(StyleableRes.com_valdatia_commons_unit);

        minValue = typedArray.getInt(StyleableRes.com_valdatia_commons_minValue, 0); // Minimalwert
        maxValue = typedArray.getInt(StyleableRes.com_valdatia_commons_maxValue, 100);// Maximalwert
        // Fixed at 50, not read from XML; it is used only when no slider value is persisted yet.
        defaultValue = 50;// Standardwert

        key = typedArray.getString(StyleableRes.com_valdatia_commons_checkbox_key);

        typedArray.recycle();

        // Without a checkbox_key attribute, the lookup key is null and the state starts as off.
        enabled = prefs.getBoolean(key, false);

        initialized = true;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The value is re-read each time the row view is built, so a rebuilt row shows the latest
        // stored value.
        currentValue = getPersistedInt(defaultValue);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(LayoutRes.preference_seekbar_checkbox, null);

        unitView = (TextView) view.findViewById(IdRes.unit_seekbar_checkbox_pref);
        unitView.setTextSize(MenuActivity.textScale);
        if (!(unit == null)) {
            unitView.setText(unit);
        }
        else {
            unit = "";
            unitView.setText(unit);
        }

        seekBar = (SeekBar) view.findViewById(IdRes.seek_bar);
        // Integer division of both bounds. For example, min 0, max 100 and step 5 give 20
        // positions, and a current value of 50 sets progress to 10.
        seekBar.setMax((maxValue / step) - (minValue / step));
        seekBar.setProgress((currentValue - minValue) / step);
        // The listener is attached after the initial setProgress, so building the view does not
        // write the value back.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.bringToFront();

        // Must follow the inflate above, because updateOnOffText looks up its text view in view.
        updateOnOffText(enabled);

        checkBox = (CheckBox) view.findViewById(IdRes.einstellungen_slider_dialog_checkBox);
        checkBox.setChecked(enabled);
        checkBox.setOnCheckedChangeListener(this);

        // The slider takes touches only while the checkbox is on; onCheckedChanged updates it
        // afterwards.
        if (!enabled) {
            seekBar.setEnabled(false);
        }

        titleView = (TextView) view.findViewById(IdRes.seekbar_pref_title);
        titleView.setTextSize(MenuActivity.textScale);
        // The title shows the value divided by 9.81 with one decimal and "g". For example, 50
        // gives 5.0968, shown as "5.1g".
        titleView.setText(getTitle() + " " + NumberFormatter.format(currentValue / 9.81f, "#0.0") + "g");

        currentValueText = (TextView) view.findViewById(IdRes.current_value);
        currentValueText.setTextSize(MenuActivity.textScale);
        // These texts and the unit are hidden, so only the title shows the value.
        currentValueText.setVisibility(View.INVISIBLE);
        currentGText = (TextView) view.findViewById(IdRes.current_value_g);
        currentGText.setTextSize(MenuActivity.textScale);
        currentGText.setVisibility(View.INVISIBLE);
        unitView.setVisibility(View.INVISIBLE);

        TextView einAus = (TextView) view.findViewById(IdRes.einAus);
        einAus.setTextSize(MenuActivity.textScale);

        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // super enables every view of the row, so the slider follows the checkbox again here.
        view.findViewById(IdRes.seek_bar).setEnabled(enabled);
    }

    /**
     * Sets the row's on/off label to the ein or aus string. It needs view to be built already.
     */
    private void updateOnOffText(boolean onOff) {
        if (onOff) {
            ((TextView) view.findViewById(IdRes.einAus)).setText(context.getString(StringResources.ein));
        }
        else {
            ((TextView) view.findViewById(IdRes.einAus)).setText(context.getString(StringResources.aus));
        }

    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reverses the mapping in onCreateView. For example, min 10, step 5 and progress 3 give (2
        // + 3) × 5 = 25.
        currentValue = ((minValue / step) + progress) * step;
        titleView.setText(getTitle() + " " + NumberFormatter.format(currentValue / 9.81f, "#0.0") + "g");
        // Saved on every change, whether or not the user made it.
        persistInt(currentValue);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Redraws the slider as dragging starts and stops.
        seekBar.invalidate();
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.invalidate();
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Enables or disables the slider and sets the label. The new state is committed under key
        // at once, without waiting for the preference's own persistence.
        enabled = isChecked;
        seekBar.setEnabled(enabled);

        updateOnOffText(enabled);
        //Zum schreiben aller einstellungen direkt in die Shared Preferences!
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, enabled);
        edit.commit();
    }
}
