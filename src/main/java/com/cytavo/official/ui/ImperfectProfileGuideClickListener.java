/*
 * Handles the complete-profile button of the incomplete-profile dialog. It logs an analytics
 * event, opens ProfileWebViewActivity on the resume-edit guide page for this job, and dismisses
 * the dialog.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 *<p>
 *   完善资料通知完善资料按钮的监听器
 *</p>
 */
class ImperfectProfileGuideClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;
    final ProfessionalProfileCompleteDialog2 dialog;
    ImperfectProfileGuideClickListener (GoudaJobInfoUI activity, ProfessionalProfileCompleteDialog2 dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(
                    activity.mContext,
                activity.mContext.getResources().getString(
                            R.string.profile_imperfect_notification_to_com));
            Intent intent = new Intent(activity.mContext,ProfileWebViewActivity.class);
            intent.putExtra("hasShareBtn", false);
        // Unlike the apply button of the same dialog, this always uses activity.jobId, even when
        // fromPage is GoudaChanceUI. A null id is appended as the text null.
        intent.putExtra("url", "http://m.jobsite.example/resume/edit/guide?type=2&jids="
                        + activity.jobId);
        // Request code 101 lets the activity recognise the result coming back from the editor.
        activity.startActivityForResult(intent, 101);
            // Dismissed after the editor is started, so the dialog is closed when the result comes
            // back.
            dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
        }
}
