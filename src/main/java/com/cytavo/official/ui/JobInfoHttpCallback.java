/*
 * Receives the resume-posting response for the job detail screen and turns it into messages on the
 * activity's handler. A non-zero result code posts 1002. Success posts 1003 after logging an
 * analytics event. No network or an error posts 1004. The start and finish callbacks do nothing,
 * and a response that parses to null is ignored.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class JobInfoHttpCallback implements ResultCallback {
    final LbsJobInfoActivity activity;

    JobInfoHttpCallback(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override

    public void onStart() {
        {
        }
    }

    @Override
    public void onSuccess(String response) {
        {
            AppLogger.logVerbose("json", "json=" + response);
            ResponseBean cytavoBaseResponse = JsonUtil.parseResponseBean(response);
            if (cytavoBaseResponse != null) {

                // A non-zero code is a failure. arg1 carries the code, and obj depends on it: code
                // 100 puts the apply URL, code 1 puts the server message, and any other code
                // leaves obj null.
                if (cytavoBaseResponse.getCode() != 0) {
                    Message message = new Message();
                    message.what = 1002;
                    message.arg1 = cytavoBaseResponse.getCode();
                    if (cytavoBaseResponse.getCode() == 100) {
                        message.obj = cytavoBaseResponse.getApplyUrl();
                    } else if(cytavoBaseResponse.getCode() == 1) {
                        message.obj = cytavoBaseResponse.getMsg();
                    }
                    activity.handler.sendMessage(message);
                } else {
                    // 投简历成功友盟统计
                    HashMap<String, String> map=new HashMap<String, String>();
                    // The logged value records entry from the switch page when switchJobBean is
                    // set, and entry from the job list otherwise.
                    if(activity.switchJobBean!=null){
                        map.put(activity.mContext.getResources().getString(R.string.Card_cv), "从勾搭机会switch页面进入到职位详情再点击投递");
                    }else{
                        map.put(activity.mContext.getResources().getString(R.string.Card_cv), "从职位列表进入到职位详情再点击投递");
                    }

                    MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_cv), map);
                    activity.handler.sendEmptyMessage(1003);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        {
        }
    }

    @Override

    public void onNoNetwork() {
        // No network and request errors both post 1004, so the handler cannot tell them apart.
        activity.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {

        activity.handler.obtainMessage(1004).sendToTarget();
    }
}
