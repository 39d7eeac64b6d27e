/*
 * Click handler that only dismisses the PositionDetailDialog it was built with. It is the cancel
 * counterpart of DashanBothInterestedRemoveClickListener, which also dismisses its dialog but then
 * deletes a member.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanBothInterestedDismissClickListener implements View.OnClickListener{
    final DashanBothInterestedListFragment owner;
    final PositionDetailDialog dialog;
    DashanBothInterestedDismissClickListener(DashanBothInterestedListFragment _owner, PositionDetailDialog _dialog) {
        this.owner = _owner;
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
