package com.valdatia.commons;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that DialogBuilder builds, with the given theme.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
}
