/*
 * Blocks any typed or pasted chunk that contains a character other than a letter or digit.
 */
package com.valdatia.commons.aktivierung;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericFilter implements InputFilter{
	
	final AktivierungActivity activity;
	
	AlphanumericFilter(AktivierungActivity activity){
		this.activity=activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
		// null keeps the inserted text unchanged; "" drops the whole chunk, not just the bad
		// characters.
		String fil = null;
	
		for (int i = start; i < end; i++) {
			// isLetterOrDigit also admits non-Latin letters, such as "ä".
			if (!Character.isLetterOrDigit(source.charAt(i))) {
				fil="";
			}
		}
		return fil;
	}
}
