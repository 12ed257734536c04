package com.valdatia.commons;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatia.commons.app.AppState;

import java.util.ArrayList;

/**
 * Class managing the pop ups known from the Max value pop up.
 */
public final class PopupQueue {

    /**
     * Raw list holding only TimedPopup elements. The head is the popup currently showing or about
     * to show.
     */
    final ArrayList queue = new ArrayList(10);
    private TimedPopup primaryPopup;
    private TimedPopup secondaryPopup;
    private PopupWindow.OnDismissListener dismissListener;
    private LayoutInflater inflater;
    private final Context context;
    private final View anchorView;

    public PopupQueue(Context c, View anchorView) {
        // One listener is shared by every popup of this queue.
        dismissListener = new QueueDismissListener(this);
        this.context = c;
        this.anchorView = anchorView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Adds a new pop up with the given text to the queue. If the queue was empty, the
     * pop up is shown right away.
     *
     * @param text the text to be displayed.
     */
    public final void enqueue(String text) {

        View popupView;
        TextView theText;

        float scaledTextSize = AppState.getScaledHeight();

        popupView = inflater.inflate(LayoutRes.max_overlay, null, false);
        theText = (TextView) popupView.findViewById(IdRes.max_popup_text);
        // COMPLEX_UNIT_PX sets the size in raw pixels, so it is not scaled again.
        theText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
        Log.i("test", "textsize normal maxpopup " + theText.getTextSize());
        theText.setText(text);
        // Each popup is sized screenLong by screenShort pixels.
        int width = AppState.screenLong;
        int heigt = AppState.screenShort;

        TimedPopup popup = new TimedPopup(anchorView, popupView, width, heigt, dismissListener);

        // if the queue is empty, we insert the message and pop it up
        // if not, we only insert it so it will be shown later on
        if (queue.size() > 0)
            queue.add(popup);
        else {
            // Only an empty queue shows at once; later popups are shown by QueueDismissListener
            // when the head is dismissed.
            queue.add(popup);
            popup.show();
        }
    }

    /**
     * Dismisses the showing pop ups and clears the queue.
     */
    public final void dismissAll() {
        if (primaryPopup != null && primaryPopup.popupWindow.isShowing())
            primaryPopup.dismiss();
        if (secondaryPopup != null && secondaryPopup.popupWindow.isShowing())
            secondaryPopup.dismiss();
        // The queue is cleared before the head is dismissed, so QueueDismissListener shows no next one.
        if (queue.size() > 0) {
            TimedPopup head = (TimedPopup) queue.get(0);
            queue.clear();
            head.dismiss();
        }
    }
}
