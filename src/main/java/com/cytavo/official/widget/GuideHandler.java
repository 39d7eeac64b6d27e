/*
 * Advances the guide pager by one page per message and wraps after the last page, so with three
 * pages the index goes 0, 1, 2, 0. It reads the current index from the indicator, not from the
 * pager.
 */
package com.cytavo.official.widget;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
    final GuideDialog dialog;

    GuideHandler(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        int currentItem = dialog.indicator.getCurrentIndex();
        if (currentItem == dialog.pages.size() - 1) {
            dialog.pager.setCurrentItem(0);
        } else {
            dialog.pager.setCurrentItem(currentItem + 1);
        }
    }
}
