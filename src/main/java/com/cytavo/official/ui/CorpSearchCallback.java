/*
 * Turns the corp-name search reply into suggestions for WorkExperienceEditUI. A reply with code 0
 * and at least one corp fills ui.suggestions and sends 4007. An unparsable reply, another code, an
 * empty or null list, an error and no network each send 4008.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.CorpBean;
import com.cytavo.official.bean.SearchCorpNameResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.google.gson.Gson;

import java.util.Iterator;

/**
 * Callback for the corp name search.
 */
class CorpSearchCallback implements ResultCallback {
    final WorkExperienceEditUI ui;

    CorpSearchCallback(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(String response) {
        try {
            SearchCorpNameResponseBean mCorpListResponse = null;
            try {
                Gson gson = new Gson();
                // If parsing fails, the exception is logged and the response stays null, which
                // leads to the 4008 branch.
                mCorpListResponse = gson.fromJson(response, SearchCorpNameResponseBean.class);
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }
            if (mCorpListResponse != null && mCorpListResponse.getCode() == 0) {
                StringBuffer buffer = new StringBuffer();
                if (mCorpListResponse.data != null && mCorpListResponse.data.size() != 0) {
                    Iterator<CorpBean> iterator = mCorpListResponse.data.iterator();
                    while (iterator.hasNext()) {
                        CorpBean corpBean = iterator.next();
                        // Names are joined with "\r\n" and then split back into an array, and
                        // split drops the trailing empty piece: corps A and B give "A\r\nB\r\n"
                        // and then ["A", "B"].
                        buffer.append(corpBean.name + "\r\n");
                    }
                    // suggestions is assigned before 4007 is sent, so the handler reads the new
                    // array.
                    ui.suggestions = buffer.toString().split("\r\n");
                    ui.mHandler.sendEmptyMessage(4007);
                } else {
                    ui.mHandler.obtainMessage(4008).sendToTarget();
                }
            } else {
                ui.mHandler.obtainMessage(4008).sendToTarget();
            }
        } catch (Exception e) {
            // Any other exception in this method, including one from the handler calls, is logged
            // and swallowed.
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onError(RequestException e) {
        ui.mHandler.obtainMessage(4008).sendToTarget();
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void onFinish() {
        // no-op
    }

    @Override
    public void onNoNetwork() {
        ui.mHandler.obtainMessage(4008).sendToTarget();
    }
}
