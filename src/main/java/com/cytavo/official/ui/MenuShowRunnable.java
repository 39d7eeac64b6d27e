/*
 * Opens the swipe menu of the list's child at index 1 when that child is a SwipeMenuLayout,
 * records it as the opened menu, and posts a MenuHideRunnable to hide it 200 ms later.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.swipemenu.SwipeMenuLayout;

class MenuShowRunnable implements Runnable {
    final SubscribedChancesActivity.Owner owner;


    MenuShowRunnable(SubscribedChancesActivity.Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View view = owner.activity.listView.getChildAt(1);
        // If the child at index 1 is missing or is not a SwipeMenuLayout, nothing is opened and no
        // hide task is posted.
        if (view != null && view instanceof SwipeMenuLayout) {
            owner.activity.listView.setOpenedMenuLayout((SwipeMenuLayout) view);
            owner.activity.listView.getOpenedMenuLayout().openMenu();

            // 一定时长后隐藏
            owner.activity.handler.postDelayed(new MenuHideRunnable(this, view), 200L);
        }
    }
}
