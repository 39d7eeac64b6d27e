/*
 * Builds each pending-friend row's swipe menu with a single delete item, so index 0 is the item
 * the menu-item listener treats as delete.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

class UnhandleFriendSwipeMenuCreator implements SwipeMenuCreator {
  @Override
  public void create(SwipeMenu menu) {
    // A fixed RGB background, a width of 270 and a delete icon make up the only menu item.
    SwipeMenuItem deleteItem = new SwipeMenuItem(activity.mContext);
    // set item background
    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
    deleteItem.setWidth(270); // set item width
    int resId = R.drawable.ic_delete;
    deleteItem.setIcon(resId);
    menu.addMenuItem(deleteItem);
  }

  UnhandleFriendSwipeMenuCreator(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}
