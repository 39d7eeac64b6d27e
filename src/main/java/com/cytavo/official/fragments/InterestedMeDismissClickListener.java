/*
 * Click handler that dismisses the PositionDetailDialog given at construction, used by
 * DashanInterestedInMeListFragment. The click acts only on the dialog, not on the stored fragment.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InterestedMeDismissClickListener implements View.OnClickListener{
    final DashanInterestedInMeListFragment owner;
    final PositionDetailDialog dialog;
    InterestedMeDismissClickListener(DashanInterestedInMeListFragment _owner, PositionDetailDialog _dialog) {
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
