package com.valdatia.trackdrive.archiv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a thumbnail on its own thread, scales it to the cover flow item size and hands it to the
 * callback.
 */
public final class ThumbnailLoader extends Thread {
	/**
	 * The options, including the 32,000-byte temp buffer, are shared by all loaders, so decoding
	 * runs under a lock on them.
	 */
	private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	static {
		decodeOptions.inDither = false;
		decodeOptions.inTempStorage = new byte[32 * 1000];
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}
	/**
	 * thumbnail is loaded from here
	 */
	private String filePath = null;
	private BitmapCallback callback = null;
	
	public ThumbnailLoader(BitmapCallback callback, String file) {
		this.filePath = file;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		if(callback != null){
			Bitmap thumbnail = null;
			synchronized (decodeOptions) {
				thumbnail = BitmapFactory.decodeFile(filePath, decodeOptions);
			}
			if (thumbnail != null) {
				// The scaled copy replaces the full-size decode, which is recycled at once. A decode
				// of the item size comes back itself and stays.
				Bitmap scaledThumb = Bitmap.createScaledBitmap(thumbnail, ImageAdapter.itemWidth, ImageAdapter.itemHeight, true);
				if (scaledThumb != thumbnail) thumbnail.recycle();
				thumbnail = scaledThumb;
			} 
			if(callback == null){
				if (thumbnail != null)
					thumbnail.recycle();
			} else {
				// Runs on the loader thread and passes null when the file could not be decoded.
				callback.onBitmapLoaded(thumbnail);
			}
		}
	}
}
