/*
 * Turns the lifecycle of the education save request into handler messages: 4001 with the
 * submitting text on start, 4004 on finish, 4003 with an error text on failure, and 4012 on
 * success. Only a non-null parsed bean with code 0 counts as success.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.EducationExperienceEditResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class EducationSaveCallback2 implements ResultCallback {
    final EducationInfoEditUI activity;

    EducationSaveCallback2(EducationInfoEditUI ui) {
        this.activity = ui;
    }

    @Override
    public void onSuccess(String result) {
        EducationExperienceEditResponseBean bean = JsonUtil
                .parseEducationExperienceEditResponse(result);
        // A null parse result and any non-zero code both lead to the generic system error toast.
        if (bean == null || bean.code != 0) {
            try {
                activity.handler
                        .obtainMessage(4003,
                                activity.getString(R.string.system_error))
                        .sendToTarget();
            } catch (Exception e) {
                // An exception while posting the message is written to the crash log instead of
                // propagating.
                CrashHandler.saveCrashLog(e);
            }
        } else {
            // savedEid is written before 4012 is sent, so the handler sees the new id when it
            // fills the bean in add mode.
            activity.savedEid = bean.getEid();
            activity.handler.obtainMessage(4012).sendToTarget();
        }
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(4001,
                activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_null)).sendToTarget();
    }
}
