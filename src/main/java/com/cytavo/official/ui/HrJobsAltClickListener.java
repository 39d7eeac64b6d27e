package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *<p>
 * hr 招聘监听器
 *</p>
 * 
 *
 */
class HrJobsAltClickListener implements View.OnClickListener {
    final GoudaJobInfoUI gj;
    HrJobsAltClickListener (GoudaJobInfoUI s){
        this.gj=s;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(gj.mContext,
                HrJobsActivity.class);
        // Same behaviour as HrJobsClickListener. The uid comes from goudaChance for GoudaChanceUI,
        // otherwise from jobInfo, which must be non-null.
        if ("GoudaChanceUI".equals(gj.fromPage)) {
            intent.putExtra("uid", gj.goudaChance.getHrUid());
        } else {
            intent.putExtra("uid", gj.jobInfo.hrUid);
        }
        gj.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
