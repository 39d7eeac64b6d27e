/*
 * Forwards a tap to onRefreshClick on the instance from
 * NewCytavoOfficialMainActivity.getInstance(), not on the fragment's own host activity.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MainActivityRefreshClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    MainActivityRefreshClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // When getInstance() returns null the tap is dropped without error.
        if (NewCytavoOfficialMainActivity.getInstance() != null)
            NewCytavoOfficialMainActivity.getInstance().onRefreshClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
