/*
 * Opens HrJobsActivity with the HR uid of this job, taken from jobBean for a "GoudaChanceUI"
 * source and from positionDetail otherwise.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.HrJobsActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobsClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    HrJobsClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // 他招的职位
        Intent intent = new Intent(fragment.context, HrJobsActivity.class);
        // Only sourceClassName decides the source here; whether jobBean is set is not consulted.
        if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
            intent.putExtra("uid", fragment.jobBean.getHrUid());
        } else {
            intent.putExtra("uid", fragment.positionDetail.hrUid);
        }
        if (fragment.getActivity() != null) {
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
