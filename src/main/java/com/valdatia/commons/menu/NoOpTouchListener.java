/*
 * Touch listener that returns false for every event, so touches continue to the view's own
 * handling.
 */
package com.valdatia.commons.menu;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
    final MenuActivity activity;

    NoOpTouchListener(MenuActivity menuactivity) {
        activity = menuactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        return false;
    }
}
