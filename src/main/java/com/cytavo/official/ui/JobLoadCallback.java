/*
 * Loads the position detail into the activity and tells JobInfoHandler which screen update to run.
 * The parsed detail is stored on activity.positionDetail before any message is sent, so the
 * handler can read it when the message arrives. With a jobId the full 1007 fill runs; without one
 * only -10 runs, closing the loading dialog and calling refreshViews. A null parse result sends
 * -9, which closes the loading dialog.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class JobLoadCallback implements ResultCallback {
    final GoudaJobInfoUI activity;

    final boolean showLoading;

    private boolean loaded;

    JobLoadCallback(GoudaJobInfoUI activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
        loaded = false;
    }

    @Override
    public void onStart() {

        // The loading dialog opens through 1001 only when this callback was built with
        // showLoading.
        if (showLoading) {
            activity.handler.sendEmptyMessage(1001);
        }

    }

    @Override
    public void onSuccess(String json) {
        activity.positionDetail = JsonUtil
                .parsePositionDetail(activity.mContext, json.trim());
        if (activity.positionDetail != null) {
            if (activity.jobId != null) {
                activity.handler.sendEmptyMessage(1007);
            } else {
                activity.handler.sendEmptyMessage(-10);
            }
        } else {
            Message msg = activity.handler.obtainMessage();
            msg.what = -9;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(1004).sendToTarget();
        // Both failure paths also send 1014, which makes the operation bar INVISIBLE; no network
        // shows the 1004 toast and a request error shows the 1015 toast.
        hideActionBar();
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(1015).sendToTarget();
        hideActionBar();
    }

    private void hideActionBar() {
        activity.handler.sendEmptyMessage(1014);
    }
}
