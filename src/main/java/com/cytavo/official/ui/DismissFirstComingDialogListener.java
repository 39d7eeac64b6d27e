/*
 * Click listener that closes the GoudaFirstComingDialog given at construction and does nothing
 * else. The dismissal sits between the tracing enter and exit calls, and the UI reference is held
 * next to the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissFirstComingDialogListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final GoudaFirstComingDialog dialog;

    DismissFirstComingDialogListener(GoudaChanceUI ui, GoudaFirstComingDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
