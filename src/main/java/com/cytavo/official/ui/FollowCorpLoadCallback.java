/*
 * Handles the reply for the followed-company list of SubscribedChancesActivity. A null parsed
 * reply or a code 0 reply leads to buildGroupList and then handler message 17006; on code 0 the
 * whole response is first parsed with Gson into followCorpBean. A nonzero code, an error or no
 * network sends a handler message without rebuilding the list.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.FollowCorpBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.Gson;

/**
 * 关注的公司列表加载完成时的回调。
 */
class FollowCorpLoadCallback implements ResultCallback {
    private final SubscribedChancesActivity activity;

    FollowCorpLoadCallback(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        activity.handler.sendEmptyMessage(17008);
    }

    @Override
    public void onError(RequestException exception) {
        activity.handler.sendEmptyMessage(17007);
    }

    @Override
    public void onSuccess(String response) {
        ResponseBean bean = JsonUtil.parseResponseBean(response);
        // A null bean still rebuilds the group list and sends 17006, using whatever followCorpBean
        // the activity already holds.
        if (bean == null) {
            // 没有数据
            activity.buildGroupList();
            activity.handler.sendEmptyMessage(17006);
            return;
        }
        if (bean.getCode() == 0) {
            try {
                Gson gson = new Gson();
                activity.followCorpBean = gson.fromJson(response,
                        FollowCorpBean.class);

            } catch (com.google.gson.JsonSyntaxException e) {
                // On malformed JSON the bean is cleared and the exception logged; the list is
                // still rebuilt below, with followCorpBean null.
                activity.followCorpBean = null;
                CrashHandler.saveCrashLog(e);
            }

            activity.buildGroupList();
            activity.handler.sendEmptyMessage(17006);

        } else {
            activity.handler.sendEmptyMessage(17007);
        }
    }
}
