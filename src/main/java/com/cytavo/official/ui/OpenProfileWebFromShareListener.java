/*
 * On click, opens ProfileWebViewActivity at the web profile of the user who wrote the given
 * appraisal, with the share button turned off. The address is a fixed profile prefix followed by
 * the appraisal's fromUid.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the appraiser's profile web page.
 */
class OpenProfileWebFromShareListener implements View.OnClickListener {
    final OtherPeopleActivity activity;
    final SimpleAppraiseBean bottomBean;

    OpenProfileWebFromShareListener(OtherPeopleActivity activity, SimpleAppraiseBean bottomBean) {
        this.activity = activity;
        // Each listener is bound to the single appraisal it was built with, so its target cannot
        // change after construction.
        this.bottomBean = bottomBean;
    }

    @Override
    public void onClick(View s) {
        NBSEventTraceEngine.onClickEventEnter(s, this);
        Intent i = new Intent(activity.mContext, ProfileWebViewActivity.class);
        i.putExtra("url", "http://m.jobsite.example/profile/" + bottomBean.fromUid);
        i.putExtra("hasShareBtn", false);
        // Starts through mContext rather than the activity, and asks for no result.
        activity.mContext.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
