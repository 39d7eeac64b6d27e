/*
 * Handles the incomplete-profile dialog button that applies without completing the profile. It
 * logs an analytics event, applies for the job and closes the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ImperfectNotifyCancelClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;
    final ProfessionalProfileCompleteDialog2 dialog;

    ImperfectNotifyCancelClickListener(GoudaJobInfoUI activity, ProfessionalProfileCompleteDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(
                activity.mContext,
                activity.mContext.getResources().getString(
                        R.string.profile_imperfect_notification_to_can));
        // The job id comes from goudaChance when fromPage is GoudaChanceUI and from jobId
        // otherwise. The dialog is dismissed only after applyJob returns.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            activity.applyJob(activity.goudaChance.getJid());
        } else {
            activity.applyJob(activity.jobId);
        }
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
