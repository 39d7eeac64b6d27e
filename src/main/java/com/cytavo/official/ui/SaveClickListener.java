/*
 * Handles a save tap in WorkExperienceEditUI. It stops when there is no network. Otherwise it
 * validates and submits the built request, but in modes other than 0 it simply finishes when the
 * input is incomplete.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Save button click dispatcher.
 */
class SaveClickListener implements View.OnClickListener {
    final WorkExperienceEditUI ui;

    SaveClickListener(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int networkType = HttpHelper.getNetworkType(ui.context);
        // Network type 0 shows network_null and stops. The trace exit call is made before
        // returning so the enter and exit calls stay paired.
        if (networkType == 0) {
            ToastUtil.makeToast(ui.context, ui.getString(R.string.network_null)).show();
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        if (ui.mode == 0) {
            // Mode 0: validate and submit directly.
            if (ui.validateInput()) {
                // Only mode 0 keeps the built request in ui.saveRequest. The other branch passes
                // it to submit without storing it.
                ui.saveRequest = ui.buildSaveRequest(ui.saveRequest);
                ui.submit(ui.saveRequest);
            }
        } else {
            // Other modes: if input is incomplete, just finish; otherwise validate & submit.
            if (ui.isInputIncomplete()) {
                ui.finish();
            } else if (ui.validateInput()) {
                ui.submit(ui.buildSaveRequest(ui.saveRequest));
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
