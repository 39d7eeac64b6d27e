/*
 * Switches the main activity to its message tab from the empty view that MembersResponseHandler
 * shows for resultStatus 6 when accostType is not 1. The fragment is reached through parent.host,
 * and the click is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenMessageTabClickListener implements View.OnClickListener {
    final MembersResponseHandler parent;

    OpenMessageTabClickListener(MembersResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Does nothing unless the fragment is attached to NewCytavoOfficialMainActivity.
        if (parent.host.fragment.getActivity() != null
                && parent.host.fragment.getActivity() instanceof NewCytavoOfficialMainActivity) {
            NewCytavoOfficialMainActivity main = (NewCytavoOfficialMainActivity) parent.host.fragment
                    .getActivity();
            main.selectTab("message");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
