/*
 * Logs an Invited analytics event and then opens MyVisitorActivity from the fragment on each tap.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.MyVisitorActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class VisitorClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    VisitorClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The fragment must be attached when tapped, since its activity is the context for both
        // the event and the intent.
        MobclickAgent.onEvent(fragment.getActivity(), "Invited");
        Intent intent;
        intent = new Intent(fragment.getActivity(), MyVisitorActivity.class);
        fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
