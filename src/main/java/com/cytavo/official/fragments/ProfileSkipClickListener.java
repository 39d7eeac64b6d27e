/*
 * Handles the skip choice in ProfessionalProfileCompleteDialog2. After logging an analytics event,
 * it saves the job through collectJob instead of opening the profile editor, then dismisses the
 * dialog. The job id is chosen as in FavoriteClickListener: jobBean.getJid() for a "GoudaChanceUI"
 * source, jobIds otherwise.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ProfileSkipClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;
    final ProfessionalProfileCompleteDialog2 dialog;

    ProfileSkipClickListener(JobInfoFragment fragment,
                             ProfessionalProfileCompleteDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(
                                  R.string.profile_imperfect_notification_to_can));
        if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
            fragment.collectJob(fragment.jobBean.getJid());
        } else {
            fragment.collectJob(fragment.jobIds);
        }
        // Dismissal comes after collectJob, so the dialog is still showing while that call runs.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
