/*
 * Handles the reply to saving the work form: on code 0 it copies the submitted name, sex, company,
 * position and dates from userBean into activity.registUser and posts 29695, which the handler
 * routes to afterWorkInfoSaved when identityType is 1. A null or non-zero reply posts 4006 with a
 * failure text, and request errors and a missing network also use 4006.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.RegistUserBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * 保存工作经历请求回调
 */
class WorkSaveCallback implements ResultCallback
{
    final AddInfoActivity activity;

    final RegistUserBean userBean;

    /**
     * activity.registUser must be set before a success arrives, because its fields are overwritten
     * here.
     */
    WorkSaveCallback(AddInfoActivity addInfoActivity, RegistUserBean regist)
    {
        this.activity = addInfoActivity;

        this.userBean = regist;
    }

    @Override
    public void onSuccess(String result)
    {
        ResponseBean infoBean = JsonUtil.parseResponseBean(result);

        if (infoBean != null && infoBean.getCode() == 0)// 验证成功
        {
            activity.registUser.setUserName(userBean.getName());
            activity.registUser.setSex(userBean.getSex());
            activity.registUser.setCorpName(userBean.getCorpName());
            activity.registUser.setPosition(userBean.getPosition());
            activity.registUser.setStartDate(userBean.getStartDate());
            activity.registUser.setEndDate(userBean.getEndDate());
            activity.handler.sendEmptyMessage(29695);
        }
        else
        {
            activity.handler.obtainMessage(
                    4006,
                    activity.getString(R.string.href_message_fail)).sendToTarget();
        }
    }

    @Override
    public void onStart()
    {
        // The text is attached, but the handler's 4001 case only shows the dialog; 4004 from
        // onFinish closes it.
        activity.handler.obtainMessage(4001,
                activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
    }

    @Override
    public void onFinish()
    {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException exception)
    {
        activity.handler.obtainMessage(4006,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork()
    {
        activity.handler.obtainMessage(4006, activity.getString(R.string.network_null)).sendToTarget();

    }
}
