/*
 * Click handler on DashanFragment that toggles the slide menu of the activity hosting the
 * fragment.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanMainActivityClickListener implements View.OnClickListener {
    final DashanFragment owner;

    DashanMainActivityClickListener(DashanFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The toggle happens only when the host is a NewCytavoOfficialMainActivity. A detached
        // fragment or any other host makes the click do nothing beyond the tracing calls.
        if (owner.getActivity() != null
                && owner.getActivity() instanceof NewCytavoOfficialMainActivity) {
            ((NewCytavoOfficialMainActivity) owner.getActivity()).toggleSlideMenu();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
