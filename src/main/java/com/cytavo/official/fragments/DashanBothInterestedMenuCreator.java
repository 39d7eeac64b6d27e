/*
 * Builds the swipe menu for each row of the mutual-interest list: a single red item of width 300
 * with a white title of size 15.
 */
package com.cytavo.official.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

class DashanBothInterestedMenuCreator implements SwipeMenuCreator{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedMenuCreator(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(owner.context);
        item.setBackground(new ColorDrawable(Color.rgb(249, 63,37)));
        item.setWidth(300);
        item.setTitle("解除感兴趣");
        item.setTitleColor(Color.WHITE);
        item.setTitleSize(15);
        // As the only item it gets menu index 0, which is the one index
        // DashanBothInterestedMenuItemListener handles.
        menu.addMenuItem(item);
    }
}
