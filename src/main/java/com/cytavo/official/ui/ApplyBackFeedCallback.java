/*
 * Network callback that loads one apply-feed detail into ApplayBackFeedUI and reports each stage
 * to its handler by message code: 16003 on start and 16001 on a usable result. Each failure path
 * posts its own code (555555 for a bad parse, 888888 for no network, 999999 for a request error)
 * and then 777777, so the handler sees two messages in that order.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ApplyBackFeedCallback implements ResultCallback {

    final ApplayBackFeedUI feedUi;

    ApplyBackFeedCallback(ApplayBackFeedUI feedUi) {
        this.feedUi = feedUi;
    }

    @Override
    public void onStart() {
        feedUi.handler.sendEmptyMessage(16003);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        // The parse result is stored in feedDetail before it is checked, so after a failure the UI
        // holds either null or the object whose code is -1.
        feedUi.feedDetail = JsonUtil.parseApplyFeedDetail(json);
        // A null parse or a code of -1 counts as failure; any other code, including 0, counts as
        // success.
        if (feedUi.feedDetail != null && feedUi.feedDetail.getCode() != -1) {
            feedUi.handler.sendEmptyMessage(16001);
        } else {
            Message msg = feedUi.handler.obtainMessage();
            msg.what = 555555;
            feedUi.handler.sendMessage(msg);
            notifyFailure();
        }

    }

    @Override
    public void onNoNetwork() {
        feedUi.handler.obtainMessage(888888).sendToTarget();
        notifyFailure();
    }

    @Override
    public void onError(RequestException e) {
        feedUi.handler.obtainMessage(999999).sendToTarget();
        notifyFailure();
    }

    /**
     * Shared tail of all three failure paths, posted after the path's own code.
     */
    private void notifyFailure() {
        feedUi.handler.sendEmptyMessage(777777);
    }
}
