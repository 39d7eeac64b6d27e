/*
 * Starts an intent that MembersResponseHandler prepared for resultStatus 3, targeting
 * EducationInfoEditUI with profileOrResumeType 0, from the fragment reached through parent.host.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LaunchIntentClickListener implements View.OnClickListener {

    final MembersResponseHandler parent;
    final Intent intent;

    LaunchIntentClickListener(MembersResponseHandler parent, Intent intent) {
        this.parent = parent;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        parent.host.fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
