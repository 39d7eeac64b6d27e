/*
 * On click, marks that the user opened the appraisal page and then starts MyAppraiseActivity.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyAppraiseClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    MyAppraiseClickListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The flag is set on the activity before navigation, so it is already true by the time
        // MyAppraiseActivity starts.
        activity.openedMyAppraise=true;
        Intent intent=new Intent();
        intent.setClass(activity, MyAppraiseActivity.class);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
