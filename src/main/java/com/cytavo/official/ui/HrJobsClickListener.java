package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *<p>
 *  hr招聘监听器
 *</p>
 *
 */
class HrJobsClickListener implements View.OnClickListener {
    final GoudaJobInfoUI gj;
    HrJobsClickListener(GoudaJobInfoUI s){
        this.gj=s;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(gj.mContext,
                HrJobsActivity.class);
        // Opens the HR's job list. The uid comes from goudaChance for GoudaChanceUI, otherwise
        // from jobInfo, which must then be non-null.
        if ("GoudaChanceUI".equals(gj.fromPage)) {
            intent.putExtra("uid", gj.goudaChance.getHrUid());
        } else {
            intent.putExtra("uid", gj.jobInfo.hrUid);
        }
        gj.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
