/*
 * Reports the save request for WorkExperienceEditUI through mHandler. It sends 4001 with the
 * submitting text on start, 4012 or 4003 from the reply, 4003 with network_error or network_null
 * on failure, and 4004 on finish.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.WorkExperienceEditResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Callback for the save (submit) request.
 */
class WorkExperienceSubmitCallback implements ResultCallback {
    final WorkExperienceEditUI ui;

    WorkExperienceSubmitCallback(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(String response) {
        WorkExperienceEditResponseBean resp = null;
        try {
            resp = JsonUtil.parseWorkExperienceEditResponse(response);
            if (resp != null && resp.code == 0) {
                // On code 0 the returned wid and corp logo are stored on the screen before 4012 is
                // sent, so the handler can read them.
                ui.workId = resp.getWid();
                ui.corpLogo = resp.getCorpLogo();
                ui.mHandler.obtainMessage(4012).sendToTarget();
            } else {
                // A failure while posting the system_error message is ignored.
                try {
                    ui.mHandler.obtainMessage(4003, ui.getString(R.string.system_error)).sendToTarget();
                } catch (Exception e2) {
                    // ignore
                }
            }
        } catch (Exception e) {
            // A parse error or other exception is logged, and no message is sent.
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onError(RequestException e) {
        ui.mHandler.obtainMessage(4003, ui.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onStart() {
        ui.mHandler.obtainMessage(4001, ui.getString(R.string.dlg_msg_submiting)).sendToTarget();
    }

    @Override
    public void onFinish() {
        ui.mHandler.sendEmptyMessage(4004);
    }

    @Override
    public void onNoNetwork() {
        ui.mHandler.obtainMessage(4003, ui.getString(R.string.network_null)).sendToTarget();
    }
}
