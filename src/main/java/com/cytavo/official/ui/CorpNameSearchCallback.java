/*
 * Parses a company-name search reply with Gson and hands the names to RegistBaseInfoUI through its
 * handler. On success the names go into the activity's corpNames array and message 4007 is posted.
 * A reply that fails to parse, a non-zero code, an empty result, a request error or no network
 * each post 4008 instead. RegistBaseInfoHandler answers 4008 by emptying the company adapter.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CorpBean;
import com.cytavo.official.bean.SearchCorpNameResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.google.gson.Gson;

/**
 * 搜索企业名称的回调接口
 */
class CorpNameSearchCallback implements ResultCallback {
    final RegistBaseInfoUI ui;

    CorpNameSearchCallback(RegistBaseInfoUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        SearchCorpNameResponseBean searchCorpNameResponseBean = null;
        // A parse exception is logged and leaves the bean null, so the reply falls into the 4008
        // branch below.
        try {
            Gson gson = new Gson();
            searchCorpNameResponseBean = gson.fromJson(response,
                    SearchCorpNameResponseBean.class);
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
        if (searchCorpNameResponseBean != null && searchCorpNameResponseBean.getCode() == 0) {
            StringBuffer corpName = new StringBuffer();
            if (searchCorpNameResponseBean.data == null
                    || searchCorpNameResponseBean.data.size() == 0) {
                ui.handler
                        .obtainMessage(4008)
                        .sendToTarget();
            } else {
                // Each name is followed by CRLF and the result is split again. Results "A" and "B"
                // become "A\r\nB\r\n" and then {"A", "B"}, because split drops the trailing empty
                // entry.
                for (CorpBean corpBean : searchCorpNameResponseBean.data) {
                    corpName.append(corpBean.name + "\r\n");
                }
                ui.corpNames = corpName.toString().split("\r\n");
                ui.handler
                        .sendEmptyMessage(4007);
            }

        } else {
            ui.handler.obtainMessage(4008)
                    .sendToTarget();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(RequestException error) {
        ui.handler.obtainMessage(4008)
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(4008)
                .sendToTarget();
    }
}
