/*
 * Closes the PositionDetailDialog on click without changing any LBSFragment state. The other
 * position-dialog listeners also refresh the location or open screens.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissMenuClickListener implements View.OnClickListener {
    final PositionDetailDialog dialog;
    final LBSFragment fragment;

    DismissMenuClickListener(LBSFragment lBSFragment,
            PositionDetailDialog positiondetaildialog) {
        fragment = lBSFragment;
        dialog = positiondetaildialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only effect of the click, wrapped by the trace enter and exit calls.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
