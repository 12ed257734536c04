/*
 * Holds one gallery thumbnail for a record and moves it through the states not initialized,
 * loading, done and cancelled. load() starts a ThumbnailLoader with this item as its
 * BitmapCallback, and onBitmapLoaded swaps in an ImageView sized to the bitmap, then tells the
 * owner so the gallery refreshes. Every state change is synchronized on the item, so a bitmap that
 * arrives after cancel or reset is recycled instead of shown. Placeholders read the static context
 * and size that ImageAdapter sets in its constructor, so an adapter must be built first.
 */
package com.valdatia.trackdrive.archiv;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.app.AppState;

import java.io.File;

public final class GalleryItem implements BitmapCallback {
	/**
	 * Primary folder; load() reads from here when the file exists and otherwise falls back to
	 * cacheDir.
	 */
	protected static final String baseDir = Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir;
	/**
	 * Shared by all items and set only once, by the first item built with cache true.
	 */
	protected static String cacheDir = null;
	
    private final Notifiable owner;
    private final String fileName;
    /**
     * State 2 is the start and the state after reset; only load moves 2 to 1, and only reset
     * leaves state 3.
     */
    private int state = 2; // 0 = done, 1 = loading, 2 = not initialized, 3 = cancelled
    private ImageView imageView;

    public GalleryItem(ContentValues datenSatz, Notifiable owner, boolean cache) {
    		this.owner = owner;
    		    		
    		if (cache && cacheDir==null) {
    			cacheDir= AppState.getSdCardPath() + StoragePaths.driveDeckDir;
    		}

    		// Path relative to baseDir or cacheDir: a folder named after the record's filename
    		// holding a png of the same name, so "abc" gives abc, separator, abc.png.
    		fileName=datenSatz.getAsString("filename")+ LadeBildschirm.fileSeparator+ datenSatz.getAsString("filename")+ ".png";
        imageView = createPlaceholder();
    }

    protected final synchronized ImageView getImageView() {return imageView;}

    /**
     * Frees the shown bitmap and returns to state 2, so a later load fetches the image again; the
     * adapter uses this for items scrolled far away or removed.
     */
    protected final synchronized void reset() {
        final Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap()!=null)
            ((BitmapDrawable)drawable).getBitmap().recycle();
        imageView = createPlaceholder();
        state = 2;
    }

    /**
     * State 3 makes load a no-op and makes onBitmapLoaded recycle any late bitmap.
     */
    protected final synchronized void cancel() {
        state = 3;
        imageView.setImageDrawable(null);
    }

    protected final synchronized void load() {    	    	
        // Repeated calls while loading or cancelled do nothing, so the adapter can call load
        // freely.
        if (state == 3 || state == 1) return;
        if (state == 2) {
            state = 1;

            if ((new File(baseDir + fileName)).exists()) new ThumbnailLoader(this, baseDir + fileName).start();
            else new ThumbnailLoader(this, cacheDir + fileName).start();
        }
    }

    private static ImageView createPlaceholder() {
        final ImageView imageView = new ImageView(ImageAdapter.context);
        imageView.setLayoutParams(new Gallery.LayoutParams(ImageAdapter.itemWidth, ImageAdapter.itemHeight));
        return imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Only state 1 accepts the bitmap; after a reset or cancel it is recycled. The owner is
        // notified even for a null or rejected bitmap.
        synchronized(this) {
            if (bitmap != null) {
                if (state == 1) { 
                    final ImageView imageView = new ImageView(ImageAdapter.context);
                    imageView.setLayoutParams(new Gallery.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
                    imageView.setImageBitmap(bitmap);
                    this.imageView = imageView;
                    state = 0;
                } else	bitmap.recycle();
            }
            owner.notifyDone();
        }
    }
}
