/*
 * Opens the company page for the shown job. The company id comes from the switch job bean when one
 * is present, and otherwise from the loaded job info.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    CompanyClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity, CompanyIndexUI.class);
        if (activity.switchJobBean != null) {
            // A zero id counts as no company: nothing starts, and the click has no effect.
            if(activity.switchJobBean.getCorpId() != 0){
                // Passing the id through a string and Long.parseLong makes the extra a long,
                // whatever numeric type getCorpId returns.
                intent.putExtra("corpId", Long.parseLong(activity.switchJobBean.getCorpId()+""));
                activity.startActivity(intent);
            }
        } else {
            if (activity.jobInfo.corpId!=0) {
                intent.putExtra("corpId", activity.jobInfo.corpId);
                activity.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
