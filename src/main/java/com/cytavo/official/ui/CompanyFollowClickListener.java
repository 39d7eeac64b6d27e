/*
 * Toggles the follow state of the shown company. It reads companyBean.isIsfollowed() and calls
 * changeFollowState with the corp id as a string, passing 1 when the company is followed and 0
 * when not.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyFollowClickListener implements View.OnClickListener {
    final CompanyIndexUI activity;

    CompanyFollowClickListener(CompanyIndexUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (this.activity.companyBean.isIsfollowed()) {
            // Concatenating with "" turns getCorpId() into its string form.
            this.activity.changeFollowState(this.activity.companyBean.getCorpId() + "", 1);
        } else {
            this.activity.changeFollowState(this.activity.companyBean.getCorpId() + "", 0);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
