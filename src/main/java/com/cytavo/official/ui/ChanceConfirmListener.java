/*
 * Confirm button of the apply dialog. It dismisses the dialog, then calls confirmApplyJob with the
 * chance's job id when fromPage is GoudaChanceUI, or with jobId otherwise.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceConfirmListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;

    final LayoutDialog dialog;

    ChanceConfirmListener(GoudaJobInfoUI activity, LayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            // chance is not null-checked here, so it must be set whenever fromPage is
            // GoudaChanceUI.
            activity.confirmApplyJob(activity.chance.getJid());
        } else {
            activity.confirmApplyJob(activity.jobId);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
