/*
 * Moves the Discover banner pager forward one page for each message and wraps from the last banner
 * back to the first, so with three banners index 2 goes to 0. DiscoverAutoScrollTask supplies the
 * messages.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;

// 消息处理
class DiscoverAutoScrollHandler extends Handler {

    final DiscoverUI ui;

    DiscoverAutoScrollHandler(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        int currentItem = ui.bannerIndicator.getCurrentIndex();
        if (currentItem == ui.bannerList.size() - 1) {
            // 如果已是最后一项，则返回第一项
            ui.bannerPager.setCurrentItem(0);
        } else {
            // 后移一位
            ui.bannerPager.setCurrentItem(currentItem + 1);
        }
    }

}
