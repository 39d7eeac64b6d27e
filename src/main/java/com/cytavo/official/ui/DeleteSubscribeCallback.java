/*
 * Handles the server reply to deleting one subscription in SubscribedChancesActivity. A code 0
 * reply removes the child at the stored positions from groupList, drops the group once it is
 * empty, signals the activity's handler and posts a ConditionChangedEvent on the default EventBus.
 * Any other code sends 17005, an error sends 17007 and no network sends 17008, and none of these
 * touch the list.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * 删除订阅回调函数。
 */
class DeleteSubscribeCallback implements ResultCallback {
    private final SubscribedChancesActivity activity;
    private final int childPosition;
    private final int position;

    DeleteSubscribeCallback(SubscribedChancesActivity activity, int position, int childPosition) {
        this.activity = activity;
        this.position = position;
        this.childPosition = childPosition;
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
        if (bean.getCode() == 0) {

            // 取消成功
            activity.groupList.get(position).listData.remove(childPosition);
            // The group is removed only when its last child is gone. For example, a group with one
            // child loses the child and then the group itself, which moves every later group's
            // index down by one.
            if (activity.groupList.get(position).listData.size() == 0) {
                activity.groupList.remove(position);

            }

            activity.handler.sendEmptyMessage(17004);

            // 更新未订阅提示
            ConditionChangedEvent event = new ConditionChangedEvent();
            // The event goes out after the handler message, so other listeners learn of the change
            // once the local list is already updated.
            EventBus.getDefault().post(event);
        } else {
            Message msg = activity.handler.obtainMessage();
            msg.what = 17005;
            activity.handler.sendMessage(msg);
        }
    }
}
