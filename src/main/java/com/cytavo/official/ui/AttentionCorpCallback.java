/*
 * Fetches the followed-company list for AttentionCorpActivity. It posts 444 on start, then
 * replaces companies with the parsed result and posts 888888, or posts 777777 on no network or
 * error. AttentionCorpHandler turns these codes into screen changes.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class AttentionCorpCallback implements ResultCallback {

    final AttentionCorpActivity corpActivity;

    AttentionCorpCallback(AttentionCorpActivity corpActivity) {
        this.corpActivity = corpActivity;
    }

    @Override
    public void onStart() {
        corpActivity.handler.sendEmptyMessage(444);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String json) {
        ArrayList<AttentionCompanyBean> list = JsonUtil.parseAttentionCompanyList(json);
        // A null or empty parse clears companies, so the handler shows the empty state rather than
        // stale entries; 888888 is posted in both cases.
        if (list != null && list.size() > 0) {
            corpActivity.companies.clear();
            corpActivity.companies.addAll(list);
            // The flag is set on the entries after they are copied into companies, so each stored
            // company carries isFollowed 1.
            for (Object b : corpActivity.companies) {
                ((AttentionCompanyBean) b).isFollowed = 1;
            }
        } else {
            corpActivity.companies.clear();
        }
        corpActivity.handler.sendEmptyMessage(888888);
    }

    @Override
    public void onNoNetwork() {
        notifyFailure();
    }

    @Override
    public void onError(RequestException e) {
        notifyFailure();
    }

    private void notifyFailure() {
        corpActivity.handler.sendEmptyMessage(777777);
    }

}
