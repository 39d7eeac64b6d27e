/*
 * Click handler, bound to one SimpleAppraiseBean, that shows that appraiser's profile page in
 * ProfileWebViewActivity.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileWebViewTapListener implements View.OnClickListener {

    final ProfilesActivity activity;
    final SimpleAppraiseBean bean;

    ProfileWebViewTapListener(ProfilesActivity activity,SimpleAppraiseBean bean)
    {
        this.activity=activity;
        this.bean=bean;
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity.mContext, ProfileWebViewActivity.class);
        // The address ends with bean.fromUid, so each appraisal's listener opens its own author's
        // page; hasShareBtn is passed as false.
        i.putExtra("url", "http://m.jobsite.example/profile/" +
                bean.fromUid);
        i.putExtra("hasShareBtn", false);
        activity.mContext.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
