/*
 * Loads the companies for one industry tag into AttentionUI2. It posts 444 on start, then either
 * 22 with displayCompanies replaced by the result or 888888 when the parse fails. Network failures
 * post 888888 or 999999 and then 777777, and onFinish posts 666666 only when no such failure came
 * first.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class AttentionUI2CompanyCallback implements ResultCallback {

    final AttentionUI2 attentionUi;
    /**
     * Set true only in notifyFailure and never cleared, so each instance serves one request.
     */
    private boolean hasFailed;

    AttentionUI2CompanyCallback(AttentionUI2 attentionUi) {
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
        ArrayList<AttentionCompanyBean> list = JsonUtil.parseFollowedCompanyList(json);
        // A null parse posts 888888, the same code as no network, but does not set hasFailed, so
        // 666666 still follows on finish.
        if (list == null) {
            attentionUi.handler.sendEmptyMessage(888888);
        } else {
            // updateList receives the new list before displayCompanies is refilled; a non-null
            // empty list is shown as an empty page.
            attentionUi.updateList(list);
            attentionUi.displayCompanies.clear();
            attentionUi.displayCompanies.addAll(list);
            attentionUi.handler.sendEmptyMessage(22);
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
