/*
 * Handles clicks on the empty view that MembersResponseHandler shows when resultStatus is 10 for
 * accostType 1, and opens DashanFilterUI for the same fragment. The fragment is reached as
 * parent.host.fragment; its accostType and, under a DashanFragment parent, that parent's tab list
 * go into the intent.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.DashanFilterUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class FilterFromSwitchClickListener implements View.OnClickListener {

    final MembersResponseHandler parent;

    FilterFromSwitchClickListener(MembersResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(parent.host.fragment.context, DashanFilterUI.class);
        // Without a DashanFragment parent, the screen opens with no tabs extra.
        if (parent.host.fragment.getParentFragment() != null
                && parent.host.fragment.getParentFragment() instanceof DashanFragment) {
            DashanFragment dashan = (DashanFragment) parent.host.fragment
                    .getParentFragment();
            intent.putExtra("tabs", (Serializable) dashan.getLabs2());
        }
        intent.putExtra("typeCode", parent.host.fragment.accostType);
        parent.host.fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
