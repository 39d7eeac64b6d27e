/*
 * On click, shows the web profile of the appraisal's author in ProfileWebViewActivity. It builds
 * the url extra from a fixed profile prefix plus bean.fromUid and passes false for hasShareBtn.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the appraiser's profile web page.
 */
class OpenShareProfileWebListener implements View.OnClickListener {
    final OtherPeopleActivity activity;
    final SimpleAppraiseBean bean;

    OpenShareProfileWebListener(OtherPeopleActivity activity, SimpleAppraiseBean bean) {
        this.activity = activity;
        // The appraisal is captured at construction, so each listener always opens the same
        // author's page.
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity.mContext, ProfileWebViewActivity.class);
        i.putExtra("url", "http://m.jobsite.example/profile/" + bean.fromUid);
        i.putExtra("hasShareBtn", false);
        // Starts through mContext and asks for no result.
        activity.mContext.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
