/*
 * Opens the profile web page of the author of one appraisal, given as the SimpleAppraiseBean
 * passed to the constructor.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileWebViewClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    final SimpleAppraiseBean bean;

    ProfileWebViewClickListener(ProfilesActivity activity,SimpleAppraiseBean bean)
    {
        this.activity=activity;
        this.bean=bean;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent i = new Intent(activity.mContext, ProfileWebViewActivity.class);
        // The URL is a fixed profile prefix followed by the bean's fromUid, and hasShareBtn is
        // passed as false.
        i.putExtra("url", "http://m.jobsite.example/profile/" +
                bean.fromUid);
        i.putExtra("hasShareBtn", false);
        // The launch goes through mContext rather than through the activity.
        activity.mContext.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
