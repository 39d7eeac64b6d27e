/*
 * Back button of DashanActivityNew. It closes the activity, and first opens
 * NewCytavoOfficialMainActivity when the activity's startMain flag is set.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 返回按钮
 */
class DashanActivityNewCloseClick implements View.OnClickListener {
    final DashanActivityNew activity;

    DashanActivityNewCloseClick(DashanActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
        // startMain is read from the activity when the button is clicked, not when the listener is
        // built.
        if (activity.startMain) {
            Intent intent = new Intent(activity,
                    NewCytavoOfficialMainActivity.class);
            activity.startActivity(intent);
        }
        // finish runs in both cases, so the screen closes whether or not the main screen was
        // started.
        activity.finish();

        NBSEventTraceEngine.onClickEventExit();
    }
}
