/*
 * Posted by ImageAdapter.notifyDone onto the UI thread to make the gallery redraw its items.
 */
package com.valdatia.trackdrive.archiv;

final class NotifyRunnable implements Runnable {
    final ImageAdapter imageAdapter;

    NotifyRunnable(ImageAdapter ia)
    {
        this.imageAdapter = ia;
    }

    @Override
    public final void run()
    {
        imageAdapter.notifyDataSetChanged();
    }
}
