/*
 * Builds one delete item for each block-list row's swipe menu, with a red-orange background, a
 * fixed width and a delete icon.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

/**
 * 创建侧滑菜单
 */
class BlackListSwipeMenuCreator implements SwipeMenuCreator {
    private final BlackListActivity activity;

    BlackListSwipeMenuCreator(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity.mContext);
        item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        item.setWidth(270);
        item.setIcon(R.drawable.ic_delete);
        // As the only item, it sits at menu index 0, the index the menu item listener handles.
        menu.addMenuItem(item);
    }
}
