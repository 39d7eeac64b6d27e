/*
 * Swipe-card item-click listener tied to a BaseSwitchFragment; onItemClicked ignores the position
 * and object it is given.
 */
package com.cytavo.official.fragments;

import com.example.swipecardlib.SwipeFlingAdapterView;

class CardItemClickListener2 implements SwipeFlingAdapterView.OnItemClickListener {
    final BaseSwitchFragment fragment;

    CardItemClickListener2(BaseSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(int i, Object obj) {
    }
}
