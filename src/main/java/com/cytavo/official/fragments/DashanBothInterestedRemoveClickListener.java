/*
 * Confirm button of the removal dialog. It closes the dialog, then asks the fragment to delete the
 * member at the row position captured when the listener was built.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanBothInterestedRemoveClickListener implements View.OnClickListener{
    final DashanBothInterestedListFragment owner;
    final PositionDetailDialog dialog;
    final int position;
    DashanBothInterestedRemoveClickListener(DashanBothInterestedListFragment _owner, 
                                            PositionDetailDialog _dialog, int position) 
    {
        this.owner = _owner;
        this.dialog = _dialog;
        this.position =position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        // The uid is read at click time from owner.myFeelings, so it reflects the list as it is at
        // the click.
        owner.deleteMember(owner.myFeelings.get(position).getUid());
        NBSEventTraceEngine.onClickEventExit();
    }
}
