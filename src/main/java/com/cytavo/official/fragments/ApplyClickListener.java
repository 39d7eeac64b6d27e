/*
 * Handles the apply button on a job detail screen, choosing a data source by the fragment's
 * sourceClassName: jobBean when it is "GoudaChanceUI", positionDetail otherwise. Jobs flagged for
 * online apply open WebViewActivity on the job's apply URL. The rest go through fragment.applyJob
 * with the invite flag false.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ApplyClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    ApplyClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The jobBean null check means a "GoudaChanceUI" source with no jobBean falls through to
        // the positionDetail branch.
        if ("GoudaChanceUI".equals(fragment.sourceClassName) && null != fragment.jobBean) {
            if (fragment.jobBean.isOnlineApplyJob()) {
                // The getActivity() check keeps a detached fragment from starting an activity.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.context, WebViewActivity.class);
                    intent.putExtra("url", fragment.jobBean.getApplyUrl());
                    fragment.startActivity(intent);
                }
            } else {
                // Applies by jid, not as an invitation.
                fragment.applyJob(fragment.jobBean.getJid(), false);
            }
        } else {
            if (fragment.positionDetail.isOnlineApplyJob) {
                //跳转到第三方网站进行投递
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.context, WebViewActivity.class);
                    intent.putExtra("url", fragment.positionDetail.getApplyUrl());
                    fragment.startActivity(intent);
                }
            } else {
                // This branch applies by the fragment's jobIds string, not by a jid from jobBean.
                fragment.applyJob(fragment.jobIds, false);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
