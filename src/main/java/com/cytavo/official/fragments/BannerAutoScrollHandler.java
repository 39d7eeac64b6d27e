/*
 * Advances the banner pager by one page for each message it receives, wrapping from the last ad
 * back to the first.
 */
package com.cytavo.official.fragments;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollHandler extends Handler {
    private final SquareFragment fragment;

    BannerAutoScrollHandler(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example with three ads: current index 2 jumps to page 0, and index 1 goes to page 2.
        int index = fragment.adIndicator.getCurrentIndex();
        // Wrap around to the first page after the last one
        if (index == fragment.adList.size() - 1) {
            fragment.adPager.setCurrentItem(0);
        } else {
            fragment.adPager.setCurrentItem(index + 1);
        }
    }
}
