/*
 * Feeds the gallery with one GalleryItem per record and keeps thumbnails loaded only in a window
 * around the shown position. The constructor sets the static context and item size that
 * GalleryItem placeholders read, builds the items, and loads the start position and its two
 * neighbours. getView preloads up to four items ahead in the scroll direction and resets the one
 * ten behind. Items report finished loads through notifyDone, which posts NotifyRunnable to the UI
 * thread to refresh the gallery.
 */
package com.valdatia.trackdrive.archiv;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageAdapter extends BaseAdapter implements Notifiable {

	protected static int itemWidth;
	protected static int itemHeight;
	/**
	 * Compared with each requested position to tell the scroll direction; it changes only through
	 * setLastPosition, so the caller must keep it current.
	 */
	private int lastPosition = 0;	
	
	private ArrayList items;

    protected static Context context;
    private final Runnable notifyRunnable = new NotifyRunnable(this);

    
    //Constructor
    public ImageAdapter(Context c, ArrayList data, int pos, boolean cache) {
   		context = c;
    	
    	DisplayMetrics metrics = new DisplayMetrics();
    	((Activity)c).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	// Item height is 39 percent of the screen height and width is 1.5 times that: 1080 px
    	// gives 421 by 631.
    	itemHeight = (int)(metrics.heightPixels * 0.39f);
    	itemWidth = (int)(itemHeight * 1.5f);
    	// Falls back to 800 by 480 when the display reports no height.
    	if (itemHeight==0){itemHeight=480;itemWidth=800;}
    	
        final int s = data.size();
        items = new ArrayList(s);
        for (int n = 0; n < s; n++)
            items.add(new GalleryItem((ContentValues)data.get(n), this, cache));

        // load bmps of current index and index+1 and index-1
        ((GalleryItem)items.get(pos)).load();
        preload(pos+1);
        preload(pos-1);
    }
    
    /**
     * Cancelling first keeps loads still running from showing their bitmaps, then the empty list
     * and refresh leave the gallery with no items.
     */
    public final void releaseAll() {
        // release all the items
        final Iterator itr = items.iterator();
        while (itr.hasNext())
            ((GalleryItem)itr.next()).cancel();
        items.clear();
        // kick the gallery manually
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {return items.size();}
    @Override
    public final Object getItem(int position) {return position;}
    @Override
    public final long getItemId(int position) {return position;}

    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	// preload the items ahead in scroll direction, release those far behind
    	if (Math.abs(lastPosition-position)<=5)	{
    		if (position>lastPosition)	{
	    		preload(position+1);
	    		preload(position+2);
	    		preload(position+3);
	    		preload(position+4);
	    		unload(position-10);
    		} else {
	    		preload(position-1);
	    		preload(position-2);
	    		preload(position-3);
	    		preload(position-4);
	    		unload(position+10);    			
    		}
    	}
    	
    	// Returns the item's own view, a placeholder until its bitmap arrives, so convertView is
    	// never reused.
    	return ((GalleryItem)items.get(position)).getImageView();
    }

    protected final void setLastPosition(int pos) {lastPosition = pos;}

    /**
     * Reset frees the bitmap before the item is dropped; later items shift down one index.
     */
    protected final  void removeItem(int pos) {
        ((GalleryItem)items.remove(pos)).reset();
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored, so callers can pass -1 or values past the end.
     */
    private void preload(int position) {
    	if (position<items.size() && position>=0) ((GalleryItem)items.get(position)).load();
    }

    private void unload(int position) {
    	if (position<items.size() && position>=0) ((GalleryItem)items.get(position)).reset();
    }

    @Override
    public final void notifyDone() {synchronized(this) { if (context!=null)((Activity)context).runOnUiThread(notifyRunnable);}}

}
