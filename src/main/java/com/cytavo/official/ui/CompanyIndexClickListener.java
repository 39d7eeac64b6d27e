/*
 * Opens the company home page for the job shown. It takes the corp id from goudaChance when that
 * is present and from jobInfo otherwise.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *<p>
 *  公司首页监听器
 *</p>
 *
 */
class CompanyIndexClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;
    CompanyIndexClickListener (GoudaJobInfoUI activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity,
                CompanyIndexUI.class);
        // A corp id of 0 opens nothing, so the click then only runs the trace calls. When
        // goudaChance is null, jobInfo must be non-null.
        if (activity.goudaChance != null) {
            if (activity.goudaChance.getCorpId() != 0) {
                intent.putExtra("corpId", Long.parseLong(""
                        + activity.goudaChance.getCorpId()));
                activity.startActivity(intent);
            }
        } else {
            if (activity.jobInfo.corpId != 0) {
                intent.putExtra("corpId", activity.jobInfo.corpId);
                activity.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
