/*
 * Scroll listener for the menu list that ignores scroll positions and acts only when the scroll
 * state changes.
 */
package com.valdatia.commons.menu;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {
    final MenuActivity activity;

    ScrollListener(MenuActivity menuactivity) {
        activity = menuactivity;
    }

    /**
     * Positions are not needed, so this callback is left empty.
     */
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Rows are redrawn once the list stops scrolling.
     */
    public void onScrollStateChanged(AbsListView abslistview, int scrollState) {
        // Touch-scroll and fling states do nothing here.
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.listView.invalidateViews();
        }
    }
}
