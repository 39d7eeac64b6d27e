/*
 * Sets the profile activity's openedMyAppraise flag and opens MyAppraiseActivity when its view is
 * tapped.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyAppraiseTapListener implements View.OnClickListener {
    final ProfilesActivity activity;
    MyAppraiseTapListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls wrap both the flag change and the launch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.openedMyAppraise=true;
        Intent intent=new Intent();
        intent.setClass(activity, MyAppraiseActivity.class);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
