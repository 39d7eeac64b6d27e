/*
 * Builds the swipe menus for SubscribedChancesActivity's list. Group rows get no items; each child
 * row gets two items of equal width and title size with white titles, modify first and delete
 * second.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

/**
 * 子项左滑菜单。
 */
class ItemMenuCreator implements SwipeMenuCreator {
    private final SubscribedChancesActivity activity;


    ItemMenuCreator(SubscribedChancesActivity activity) {

        this.activity = activity;
    }

    @Override
    public void createGroupMenu(SwipeMenu menu) {

    }

    @Override
    public void createChildMenu(SwipeMenu menu) {
        SwipeMenuItem commitItem = new SwipeMenuItem(activity.context);
        commitItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
        // Both items use width 160 and title size 16, so the two buttons match.
        commitItem.setWidth(160);
        commitItem.setTitle("修改");
        commitItem.setTitleColor(Color.WHITE);
        commitItem.setTitleSize(16);
        // Order matters: ItemMenuSelectListener treats index 0 as modify and index 1 as delete, so
        // any change to item order here must be matched there.
        menu.addMenuItem(commitItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(160);
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setTitleSize(16);
        deleteItem.setTitle("删除");
        menu.addMenuItem(deleteItem);

    }
}
