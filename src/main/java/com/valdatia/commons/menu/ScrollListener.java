package com.valdatia.commons.menu;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {
    final MenuActivity activity;

    ScrollListener(MenuActivity menuactivity) {
        activity = menuactivity;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    /**
     * State 0 is SCROLL_STATE_IDLE, so rows are redrawn once the list stops scrolling.
     */
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        if (i == 0) {
            activity.listView.invalidateViews();
        }
    }
}
