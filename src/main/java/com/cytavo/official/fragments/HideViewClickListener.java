/*
 * Hides the fragment's remainderChatRightView on click by setting it to GONE, between the click
 * trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HideViewClickListener implements View.OnClickListener {

    final JobInfoFragment fragment;

    HideViewClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.remainderChatRightView.setVisibility(View.GONE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
