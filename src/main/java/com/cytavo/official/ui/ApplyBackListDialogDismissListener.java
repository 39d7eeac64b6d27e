/*
 * Click handler that dismisses the LayoutDialog passed in; the click touches only the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ApplyBackListDialogDismissListener implements View.OnClickListener {

    final ApplyBackListActivity listActivity;
    final LayoutDialog dialog;

    ApplyBackListDialogDismissListener(ApplyBackListActivity listActivity, LayoutDialog dialog) {
        this.listActivity = listActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dismiss call sits inside the trace engine's enter and exit calls, as in the other
        // click handlers here.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
