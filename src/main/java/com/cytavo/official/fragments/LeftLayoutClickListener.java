package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The left half of the bottom bar favourites as its button does.
 */
class LeftLayoutClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    LeftLayoutClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.favButton.performClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
