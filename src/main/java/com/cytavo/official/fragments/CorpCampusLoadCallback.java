/*
 * Network callback that loads the project detail for a CorpCampusFragment and reports progress
 * through the fragment's handler. On success the response is parsed with JsonUtil.parseSchoolPro
 * and stored in owner.project before 1001 is posted, so the handler binds the value already
 * stored.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

/**
 * 详情
 *
 */
class CorpCampusLoadCallback implements ResultCallback {

    final CorpCampusFragment owner;

    CorpCampusLoadCallback(CorpCampusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // 显示进度对话框

        owner.handler.sendEmptyMessage(1003);
    }

    @Override
    public void onSuccess(String result) {

        AppLogger.logVerbose("json", "json=" + result);
        owner.project = JsonUtil.parseSchoolPro(owner.context, result);

        // When parsing yields null, no bind message is sent, and owner.project has already been
        // set to null at this point.
        if (owner.project != null) {
            owner.handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onFinish() {
        // 隐藏进度对话框
        owner.handler.sendEmptyMessage(1004);
    }

    @Override
    public void onNoNetwork() {
        // 网络错误
        // 显示操作失败信息
        owner.handler.obtainMessage(1002).sendToTarget();
    }


    @Override
    public void onError(RequestException e) {
        // 应用程序错误
        owner.handler.obtainMessage(1002).sendToTarget();
    }


    private void cleanup() {

    }

}
