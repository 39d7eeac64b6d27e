/*
 * Loads the praise list for MianJinDetailUI. On success, it parses the body into praiseList as an
 * ArrayList of PraiseItemBean and posts 1001. On no network or error, it first rolls the page back
 * if mode is 2, then posts 888888 or 999999. Start and finish do nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import java.lang.reflect.Type;

class ListRequestCallback implements ResultCallback {
    final MianJinDetailUI ui;
    final int mode;

    ListRequestCallback(MianJinDetailUI ui, int mode) {
        this.ui = ui;
        this.mode = mode;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg) {
        // The TypeToken subclass keeps the generic element type that erasure would otherwise lose,
        // so the parser builds PraiseItemBean objects.
        Type type = new PraiseItemListTypeToken(this).getType();
        this.ui.praiseList = JsonUtil.parseList(type, msg);
        this.ui.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onFinish() {
    }

    // A failed load-more request (mode 2) steps the page back.
    private void rollbackPage() {
        if (this.mode == 2) {
            // The page never drops below 1: page 3 becomes 2, and page 1 stays 1.
            if (this.ui.listRequest.page > 1) {
                this.ui.listRequest.page--;
            } else {
                this.ui.listRequest.page = 1;
            }
            // 17006 is posted only in mode 2, ahead of the no-network or error code.
            this.ui.handler.obtainMessage(17006).sendToTarget();
        }
    }

    @Override
    public void onNoNetwork() {
        rollbackPage();
        this.ui.handler.obtainMessage(888888).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        rollbackPage();
        this.ui.handler.obtainMessage(999999).sendToTarget();
    }
}
