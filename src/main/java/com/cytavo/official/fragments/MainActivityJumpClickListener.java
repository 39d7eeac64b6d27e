/*
 * Forwards a tap to the host activity's onJumpClick, but only when the fragment is attached to a
 * NewCytavoOfficialMainActivity.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MainActivityJumpClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    MainActivityJumpClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A detached fragment yields a null activity and another host type fails the instanceof
        // test; in both cases the tap is ignored.
        if ((fragment.getActivity() != null)
                && fragment.getActivity() instanceof NewCytavoOfficialMainActivity) {
            ((NewCytavoOfficialMainActivity) fragment.getActivity())
                    .onJumpClick();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
