/*
 * Represents an entry that stands for another preference menu. It reuses the icon row but swaps in
 * its own layout, and it keeps an XML resource id and a boolean flag read from the styled
 * attributes. MenuActivity attaches a click listener to it and fills its summary.
 */
package com.valdatia.commons.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StyleableRes;

/**
 * Preference, die ein Praeferenz-Menu repraesentiert.
 * 
 */
public class PfeilPref extends IconPref {

	private boolean checkable;

	private int targetResourceId;

	public PfeilPref(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PfeilPref(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, 0);

		// IconPref's constructor has already set its icon layout, so this call replaces that
		// layout.
		setLayoutResource(LayoutRes.preference_pfeil);

		TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
				StyleableRes.com_valdatia_commons);

		// get checkBox-Setting and target resource id
		 targetResourceId = styledAttributes.getResourceId(StyleableRes.com_valdatia_commons_xml, 0);
		checkable = styledAttributes.getBoolean(StyleableRes.com_valdatia_commons_instant_close, false);

		styledAttributes.recycle();

	}

	public final int getTargetResId() {
		return targetResourceId;
	}

	public void onBindView(View view)
	{
		super.onBindView(view);

		TextView titleView = (TextView) view.findViewById(android.R.id.title);
		// Reads the static scale from the most recent MenuActivity.onCreate, so the title matches
		// the size of the other menu text.
		titleView.setTextSize(MenuActivity.textScale);
	}

	
	
	
	
}
