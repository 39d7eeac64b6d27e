/*
 * Builds the swipe menu for each row of the collected-positions list. The menu has a single delete
 * item with a red-orange background, width 270 and the delete icon.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

class CollectPositionMenuCreator implements SwipeMenuCreator {
    final MyCollectActivity activity;

    CollectPositionMenuCreator(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // 270 is passed as is, with no density conversion here.
        deleteItem.setWidth(270);
        deleteItem.setIcon(R.drawable.ic_delete);
        // As the only item, it sits at menu index 0, which is the index the swipe listener
        // handles.
        menu.addMenuItem(deleteItem);
    }
}
