package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * Cancel button in the incomplete-profile dialog: skips completing the profile and applies
 * straight away.
 */
class ImperfectNotifyCancelClickListener implements View.OnClickListener {
    final GoudaJobInfoUI gj;
    final ProfessionalProfileCompleteDialog2 dialog;

    ImperfectNotifyCancelClickListener(GoudaJobInfoUI s, ProfessionalProfileCompleteDialog2 p2) {
        this.gj = s;
        this.dialog = p2;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(
                gj.mContext,
                gj.mContext.getResources().getString(
                        R.string.profile_imperfect_notification_to_can));
        // Jobs opened from GoudaChanceUI take their id from goudaChance, which must then be
        // non-null; all others use jobId.
        if ("GoudaChanceUI".equals(gj.fromPage)) {
            gj.applyJob(gj.goudaChance.getJid());
        } else {
            gj.applyJob(gj.jobId);
        }
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
