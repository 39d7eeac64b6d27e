/*
 * Passes each stage of the invite-detail request for PersonEvaluateActivity to the activity's
 * handler as a message, and PersonEvaluateHandler does the UI work. onStart queues 20141 with the
 * submitting text to show the loading dialog, and onFinish queues 20151 to dismiss it. onSuccess
 * parses the reply, copies the experience fields into the activity, then queues 20121 when the
 * code is 0, or 20131 with the server message otherwise. A request error and a missing network
 * both queue 20134, each with its own text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseInviteResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.JsonUtil;

class AppraiseInviteCallback implements ResultCallback {
    final PersonEvaluateActivity activity;

    AppraiseInviteCallback(PersonEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AppraiseInviteResponseBean appraiseInviteResponseBean = JsonUtil.parseAppraiseInviteResponse(result);
        // A null parse result sends no content message, so the screen gets neither the form nor an
        // error from this call.
        if (appraiseInviteResponseBean != null) {
            // The fields are copied before the code check because the handler's 20121 and 20131
            // branches both read them to fill in the form.
            this.activity.expContent = appraiseInviteResponseBean.data.content;
            this.activity.expId = appraiseInviteResponseBean.data.expId;
            this.activity.toUid = appraiseInviteResponseBean.data.toUid;
            this.activity.expType = appraiseInviteResponseBean.data.expType;
            this.activity.gender = appraiseInviteResponseBean.data.gender;
            if (appraiseInviteResponseBean.code == 0) {
                this.activity.handler.obtainMessage(20121).sendToTarget();
            } else {
                try {
                    // A failure while building this message, such as data being null, is logged
                    // with CrashHandler instead of escaping the callback.
                    this.activity.handler.obtainMessage(20131, appraiseInviteResponseBean.data.msg).sendToTarget();
                } catch (Exception e) {
                    CrashHandler.saveCrashLog(e);
                }
            }
        }

    }

    @Override
    public void onStart() {
        this.activity.handler.obtainMessage(20141, this.activity.getString(R.string.dlg_msg_submiting))
                .sendToTarget();
    }

    @Override
    public void onFinish() {
        this.activity.handler.sendEmptyMessage(20151);
    }

    @Override
    public void onError(RequestException ex) {
        // Both failure paths share code 20134, which the handler turns into showContent(false);
        // the handler does not read the text passed here.
        this.activity.handler.obtainMessage(20134, this.activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(20134, this.activity.getString(R.string.network_null)).sendToTarget();
    }
}
