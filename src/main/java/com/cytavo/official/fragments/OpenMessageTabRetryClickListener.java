/*
 * Selects the message tab from the empty view that MembersResponseHandler shows for resultStatus
 * 8. It behaves the same as OpenMessageTabClickListener and reaches the fragment through
 * parent.host.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenMessageTabRetryClickListener implements View.OnClickListener {
    final MembersResponseHandler parent;

    OpenMessageTabRetryClickListener(MembersResponseHandler parent) {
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
            // The tab is picked by its string key, so the main activity must know a tab called
            // message.
            main.selectTab("message");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
