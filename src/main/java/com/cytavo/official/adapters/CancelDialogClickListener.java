/*
 * Cancel button handler of the delete-confirmation dialog built by DeleteExperienceClickListener.
 * It only dismisses the dialog and leaves the entry and the list untouched, with the dismissal
 * wrapped in click tracing.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelDialogClickListener implements View.OnClickListener {

    final DeleteExperienceClickListener owner;

    final PositionDetailDialog dialog;

    CancelDialogClickListener(DeleteExperienceClickListener listener,
            PositionDetailDialog dialog) {
        this.owner = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
