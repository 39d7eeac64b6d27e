/*
 * Close-button handler for LeftFirstComingDialog: it records in AppPrefs that the first-coming
 * prompt was handled, then dismisses the dialog, between the click-tracing enter and exit calls.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.cytavo.official.database.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseClickListener implements View.OnClickListener {

    final LeftFirstComingDialog dialog;

    CloseClickListener(LeftFirstComingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Saved before dismissing, so the flag is stored even if dismiss throws.
        AppPrefs.getInstance(dialog.context).markFirstLeftComingDone();
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
