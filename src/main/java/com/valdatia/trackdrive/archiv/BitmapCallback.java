/*
 * Callback that receives a Bitmap once it has been loaded.
 */
package com.valdatia.trackdrive.archiv;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapLoaded(Bitmap bitmap);
}
