/*
 * Receives the message that PullDownRefreshRunnable sends after a refresh. On code 65280 it clears
 * the view's lock and scrolls the view to its header height; other codes are ignored.
 */
package com.cytavo.official.widget;

import android.os.Handler;
import android.os.Message;

class PullDownHandler extends Handler {

    final PullDownView pullDownView;

    PullDownHandler(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 65280:
            // 刷新完成：解锁并滚回头部高度
            pullDownView.locked = false;
            pullDownView.scrollTo(0, pullDownView.headerHeight);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
