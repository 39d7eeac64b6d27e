package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Online-apply jobs open their external apply URL in a web view. Other jobs apply in-app.
 */
class ApplyClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    ApplyClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The gouda path needs both the source name and a non-null goudaJob. Otherwise
        // positionDetail is used and must already be loaded.
        if ("GoudaChanceUI".equals(fragment.sourceUi) && null != fragment.goudaJob) {
            if (fragment.goudaJob.isOnlineApplyJob()) {
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.context, WebViewActivity.class);
                    intent.putExtra("url", fragment.goudaJob.getApplyUrl());
                    fragment.startActivity(intent);
                }
            } else {
                // Apply status 0 calls applyForCurrent; any other status applies by jid. Both
                // calls pass false.
                if (fragment.applyHelper.getApplyStatus() == 0) {
                    fragment.applyForCurrent(false);
                } else {
                    fragment.applyForJob(fragment.goudaJob.getJid(), false);
                }
            }
        } else {
            // Same rule as the gouda path, using the loaded positionDetail and jobId.
            if (fragment.positionDetail.isOnlineApplyJob) {
                //跳转到第三方网站进行投递
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.context, WebViewActivity.class);
                    intent.putExtra("url", fragment.positionDetail.getApplyUrl());
                    fragment.startActivity(intent);
                }
            } else {
                if (fragment.applyHelper.getApplyStatus() == 0) {
                    fragment.applyForCurrent(false);
                } else {
                    fragment.applyForJob(fragment.jobId, false);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
