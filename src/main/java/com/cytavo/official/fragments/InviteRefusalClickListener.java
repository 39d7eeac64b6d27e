/*
 * Hands a tap on an invitation's refuse button to the fragment, which shows its refuse reason
 * dialog; the refusal itself is not sent from here.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Refusing an invitation asks for the reason first.
 */
class InviteRefusalClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    InviteRefusalClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.showRefuseReasonDialog();
        NBSEventTraceEngine.onClickEventExit();
    }
}
