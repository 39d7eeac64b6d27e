/*
 * Loads the industry list for AttentionUI2 into its industries field, then posts 33 when there is
 * at least one entry and 888888 otherwise. It shares the codes 444, 666666 and 777777 with the two
 * company callbacks, so AttentionUI2's handler treats all three requests alike at start, finish
 * and failure.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class AttentionUI2ListCallback implements ResultCallback {

    final AttentionUI2 attentionUi;
    private boolean hasFailed;

    AttentionUI2ListCallback(AttentionUI2 attentionUi) {
        this.attentionUi = attentionUi;
        hasFailed = false;
    }

    @Override
    public void onStart() {
        attentionUi.handler.sendEmptyMessage(444);
    }

    @Override
    public void onFinish() {
        if (!hasFailed) {
            attentionUi.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        // The result is stored before the check, so industries can be left null after a bad
        // response.
        attentionUi.industries = JsonUtil.parseHangYeList(json);
        // Null and empty both count as no data and post 888888 without setting hasFailed, so
        // 666666 still follows.
        if (attentionUi.industries == null || attentionUi.industries.size() == 0) {
            attentionUi.handler.sendEmptyMessage(888888);
        } else {
            attentionUi.handler.sendEmptyMessage(33);
        }
    }

    @Override
    public void onNoNetwork() {
        attentionUi.handler.obtainMessage(888888).sendToTarget();
        notifyFailure();
    }

    @Override
    public void onError(RequestException e) {
        attentionUi.handler.obtainMessage(999999).sendToTarget();
        notifyFailure();
    }

    private void notifyFailure() {
        hasFailed = true;
        attentionUi.handler.sendEmptyMessage(777777);
    }

}
