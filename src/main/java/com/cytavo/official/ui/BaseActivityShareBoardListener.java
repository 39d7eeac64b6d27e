/*
 * Records whether the Umeng share board is open: isShow on BaseActivity is set true when the board
 * shows and false when it is dismissed.
 */
package com.cytavo.official.ui;

import com.umeng.socialize.controller.listener.SocializeListeners;

class BaseActivityShareBoardListener implements SocializeListeners.UMShareBoardListener {

    final BaseActivity baseActivity;

    BaseActivityShareBoardListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onShow() {
        baseActivity.isShow = true;
    }

    @Override
    public void onDismiss() {
        // The flag changes only through these two callbacks.
        baseActivity.isShow = false;
    }

}
