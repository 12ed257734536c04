/*
 * Adds an icon on the left of a plain preference row. The constructor switches the row to the icon
 * layout and reads the drawable once from the styled attributes. onBindView then places that
 * drawable each time a row view is bound, and getIcon hands back the same field.
 */
package com.valdatia.commons.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.LayoutRes;
import com.valdatia.commons.StyleableRes;

/**
 * Erweiterung einer normalen Preference um ein Bild auf der linken Seite.
 * 
 */
public class IconPref extends Preference {

	private Drawable icon;

	public IconPref(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IconPref(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, 0);
		setLayoutResource(LayoutRes.preference_icon);

		TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
				StyleableRes.com_valdatia_commons);

		boolean notifyChanged = false;
		icon = styledAttributes.getDrawable(StyleableRes.com_valdatia_commons_icon);
		if (icon != null) {
			Drawable newIcon = icon;
			if ((newIcon == null && icon != null)
					|| (newIcon != null && !newIcon.equals(icon))) {
				icon = newIcon;
				notifyChanged = true;
			}

			if (notifyChanged)
				notifyChanged();
		}
		styledAttributes.recycle();

	}

	/**
	 * Adds the icon to the View.
	 */
	public void onBindView(View view) {
		super.onBindView(view);
		ImageView imageView = (ImageView) view.findViewById(IdRes.icon);
		// Either part may be missing: a layout without the icon view, or no icon attribute, leaves
		// the row without a picture instead of failing.
		if ((imageView != null) && (icon != null)) {
			imageView.setImageDrawable(icon);
		}
	}

	@Override
	public Drawable getIcon() {
		return icon;
	}

}
