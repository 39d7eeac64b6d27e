/*
 * MessageDispatcher subclass that loads the subscription list for SubscribedChancesActivity. The
 * reply is parsed into the activity's messageIndexList; a null or empty list sends 17009,
 * otherwise the activity builds its group list and sends 17006. No network sends 17008 and a
 * request error sends 17003.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.JsonUtil;

/**
 * 订阅列表加载回调。
 */
class SubscribeListLoadCallback extends MessageDispatcher {
    private final SubscribedChancesActivity activity;

    SubscribeListLoadCallback(SubscribedChancesActivity activity, HandlerHost handlerHost,
            boolean loading) {
        super(handlerHost, loading);
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        activity.handler.sendEmptyMessage(17008);
    }

    @Override
    public void onError(RequestException exception) {
        // 网络错误
        activity.handler.sendEmptyMessage(17003);
    }

    @Override
    public void onResponse(String response) {
        // The field is set before the check, so a null or empty result still replaces the earlier
        // list.
        activity.messageIndexList = JsonUtil.parseMessageIndexList(response);
        if (activity.messageIndexList == null || activity.messageIndexList.size() <= 0) {
            activity.handler.sendEmptyMessage(17009);
        } else {
            activity.buildGroupList();
            // 加载数据
            activity.handler.sendEmptyMessage(17006);
        }
    }
}
