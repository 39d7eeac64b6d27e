/*
 * Acts on a parsed interest response on the UI thread, using the nested data.code to pick a dialog
 * of the DashanSwitchFragment.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.AccostInterestResponseBean;

class InterestResponseHandler implements Runnable {
    final InterestCallback parent;
    final AccostInterestResponseBean bean;

    InterestResponseHandler(InterestCallback parent, AccostInterestResponseBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Only a non-null bean with code 0 and non-null data is used. A data.code of 2 shows the
        // success dialog. A data.code of 1 shows the right-slide dialog only once, because the
        // first-swipe flag is cleared first. Other codes do nothing.
        if (bean != null) {
            if (bean.code == 0 && bean.data != null) {
                if (bean.data.code == 2) {
                    parent.fragment.showSuccessDialog();
                } else if (bean.data.code == 1) {
                    if (parent.fragment.dashanPrefs.isFirstSwipeRightDashan()) {
                        parent.fragment.dashanPrefs.setFirstSwipeRightDashanDone();
                        parent.fragment.showRightSlideDialog();
                    }
                }
            }
        }
    }
}
