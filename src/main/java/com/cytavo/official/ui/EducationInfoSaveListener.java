/*
 * Handles a save click on the education edit screen. It checks the network, then in add mode
 * validates and submits a filled bean, and in edit mode either closes when nothing changed or
 * validates and submits.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EducationInfoSaveListener implements View.OnClickListener {
    final EducationInfoEditUI activity;

    EducationInfoSaveListener(EducationInfoEditUI ui) {
        this.activity = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int networkType = HttpHelper.getNetworkType(activity.context);
        // Network type 0 counts as no connection and only shows a toast.
        if (networkType == 0) {
            ToastUtil.makeToast(activity.context, activity.getString(R.string.network_null)).show();
        } else {
            if (activity.editType == 0) {
                if (activity.checkInput()) {
                    // The filled bean is stored back into educationBean before submitting, so the
                    // 4012 handler returns it to the caller.
                    activity.educationBean = activity.fillBean(activity.educationBean);
                    activity.submit(activity.educationBean);

                }
            } else {
                if (activity.isUnchanged()) {
                    // An untouched edit closes the screen without sending any request.
                    activity.finish();
                } else if (activity.checkInput()) {
                    activity.submit(activity.fillBean(activity.educationBean));
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
