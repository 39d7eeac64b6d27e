/*
 * Opens HrJobsActivity for the HR behind the shown job, passing the HR's uid as the "uid" extra.
 * The uid comes from jobBean when sourceClassName is "GoudaChanceUI" and from positionDetail
 * otherwise. The activity starts only while the fragment is attached.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.HrJobsActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenHrJobsClickListener implements View.OnClickListener
{

    final JobInfoFragment fragment;

    OpenHrJobsClickListener(JobInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.fragment.context, HrJobsActivity.class);
        if("GoudaChanceUI".equals(this.fragment.sourceClassName)) {
            intent.putExtra("uid", fragment.jobBean.getHrUid());
        } else {
            intent.putExtra("uid", this.fragment.positionDetail.hrUid);
        }

        if(fragment.getActivity() != null) {
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
