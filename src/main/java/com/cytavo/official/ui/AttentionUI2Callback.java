/*
 * Loads the followed companies for AttentionUI2 and reports through its handler. On success it
 * refreshes followedCompanies and displayCompanies, then either chains to loadIndustries on the
 * first load or posts 22 to redraw. When cancelled is true, onSuccess does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

/**
 * Followed-company request for AttentionUI2. hasFailed stops onFinish from posting 666666 after
 * a timeout or error.
 */
class AttentionUI2Callback implements ResultCallback {

    final AttentionUI2 attentionUi;
    /**
     * Set true only in notifyFailure and read only in onFinish, and never reset, so each instance
     * serves one request.
     */
    private boolean hasFailed;
    /**
     * Starts false; while it stays false, onSuccess runs in full.
     */
    private boolean cancelled;

    AttentionUI2Callback(AttentionUI2 attentionUi) {
        this.attentionUi = attentionUi;
        hasFailed = false;
        cancelled = false;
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
        if (!cancelled) {
            AppLogger.logVerbose("json", "json=" + json);
            ArrayList<AttentionCompanyBean> list = JsonUtil.parseFollowedCompanyList(json);
            // A null or empty parse leaves followedCount and both lists as they were, so the old
            // data is shown again. Example: 5 companies before and an empty response still gives
            // 5.
            if (list != null && list.size() > 0) {
                // Example: a response with 3 entries sets followedCount to 3 before the lists are
                // replaced.
                attentionUi.followedCount = list.size();
                attentionUi.followedCompanies.clear();
                attentionUi.followedCompanies.addAll(list);
                attentionUi.displayCompanies.clear();
                // displayCompanies is filled from followedCompanies as a separate list, so
                // clearing it later leaves followedCompanies intact.
                attentionUi.displayCompanies.addAll(attentionUi.followedCompanies);
                for (Object b : attentionUi.followedCompanies) {
                    ((AttentionCompanyBean) b).isFollowed = 1;
                }
            }
            if (!cancelled) {
                // On the first load the industry list is fetched next instead of posting 22, so
                // the two requests run one after the other; later loads redraw at once.
                if (attentionUi.isFirstLoad) {
                    attentionUi.loadIndustries();
                } else {
                    // This refill repeats the one above so that the redraw path also rebuilds
                    // displayCompanies when the parse gave nothing.
                    attentionUi.displayCompanies.clear();
                    attentionUi.displayCompanies.addAll(attentionUi.followedCompanies);
                    attentionUi.handler.sendEmptyMessage(22);
                }
            }
        }
    }

    @Override
    public void onNoNetwork() {
        // Timeout and error post their own code, then 777777. notifyFailure sets hasFailed, so a
        // later onFinish stays silent.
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
