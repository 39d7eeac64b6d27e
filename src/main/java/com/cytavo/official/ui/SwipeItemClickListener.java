/*
 * Receives taps on cards from the swipe view; onItemClicked has an empty body, so a tap changes
 * nothing.
 */
package com.cytavo.official.ui;

import com.example.swipecardlib.SwipeFlingAdapterView;

class SwipeItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final BaseSwitchActivity activity;

    SwipeItemClickListener(BaseSwitchActivity act) {
        activity = act;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {

    }
}
