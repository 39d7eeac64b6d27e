/*
 * Message handler for a VerticalScrollTextView. what 1 invalidates the view so it redraws at its
 * next position, and what 2 calls its listener's onScrollEnd; other codes are ignored.
 */
package com.cytavo.official.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
  final VerticalScrollTextView scrollView;

  ScrollHandler(VerticalScrollTextView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // 驱动重绘,移动内容
        scrollView.invalidate();
        break;
      case 2:
        scrollView.listener.onScrollEnd();
        break;
      default:
        break;
    }
  }
}
