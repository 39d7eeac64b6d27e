/*
 * Click handler that sets openedMyAppraise on the profile activity and then launches
 * MyAppraiseActivity.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyAppraiseOpenListener implements View.OnClickListener {
    final ProfilesActivity activity;
    MyAppraiseOpenListener(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.openedMyAppraise=true;
        // The empty intent, given setClass, targets MyAppraiseActivity explicitly, with the
        // activity as the package context.
        Intent intent=new Intent();
        intent.setClass(activity, MyAppraiseActivity.class);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
