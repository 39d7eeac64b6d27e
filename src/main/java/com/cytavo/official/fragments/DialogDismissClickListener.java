/*
 * Closes the given dialog when its button is tapped, with no other effect; the dismiss is wrapped
 * in trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener implements View.OnClickListener {
    private final PositionDetailDialog dialog;
    private final NewMessageFragment fragment;

    DialogDismissClickListener(NewMessageFragment fragment,
                               PositionDetailDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the dialog passed in at construction is closed.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
