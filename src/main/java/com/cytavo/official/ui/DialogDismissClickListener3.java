/*
 * Closes the position dialog and then finishes the profile screen, so the button leaves the screen
 * entirely; the NBS calls bracket the work for event tracing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener3 implements View.OnClickListener {
    final BaseProfileInfoUI activity;

    final PositionDetailDialog dialog;

    DialogDismissClickListener3(BaseProfileInfoUI act, PositionDetailDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
