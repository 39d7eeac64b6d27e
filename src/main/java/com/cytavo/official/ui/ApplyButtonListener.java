/*
 * Handles the apply button on the job detail screen by choosing a data source, then either opening
 * the job's web apply page or submitting an in-app application. When the activity was opened from
 * GoudaChanceUI and holds a chance, the chance supplies the online flag, apply URL and job id;
 * otherwise positionDetail and jobId do. An in-app application is sent only when
 * userInfo.isResumeOk() is true; otherwise the resume dialog opens with false.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ApplyButtonListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;

    ApplyButtonListener(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // fromPage alone does not pick the chance branch: a null chance falls through to
        // positionDetail and jobId.
        if ("GoudaChanceUI".equals(activity.fromPage) && activity.chance != null) {
            if (activity.chance.isOnlineApplyJob()) {
                Intent intent = new Intent(activity.mContext, WebViewActivity.class);
                intent.putExtra("url", activity.chance.getApplyUrl());
                activity.startActivity(intent);
            } else {
                if (!activity.userInfo.isResumeOk()) {
                    activity.showResumeDialog(false);
                } else {
                    activity.applyJob(activity.chance.getJid(), false);
                }
            }
        } else {
            if (activity.positionDetail.isOnlineApplyJob) {
                // 打开web页面
                Intent intent = new Intent(activity.mContext, WebViewActivity.class);
                intent.putExtra("url", activity.positionDetail.getApplyUrl());
                activity.startActivity(intent);

            } else {
                // 根据简历状态决定提示或投递
                if (!activity.userInfo.isResumeOk()) {
                    activity.showResumeDialog(false);
                } else {
                    activity.applyJob(activity.jobId, false);
                }

            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
