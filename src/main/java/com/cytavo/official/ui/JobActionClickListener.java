package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *         申请操作按钮的监听器
 */
class JobActionClickListener implements View.OnClickListener {
    final GoudaJobInfoUI gj;

    JobActionClickListener(GoudaJobInfoUI s) {
        this.gj = s;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // fromPage picks the source of the job id. isInvited decides between accepting the
        // invitation and a plain application.
        if ("GoudaChanceUI".equals(gj.fromPage)) {
            if (gj.isInvited) {
                gj.acceptInvitation(gj.goudaChance.getJid());
            } else {
                gj.applyJob(gj.goudaChance.getJid());
            }
        } else {
            if (gj.isInvited) {
                gj.acceptInvitation(gj.jobId);
            } else {
                gj.applyJob(gj. jobId);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
