/*
 * Retry button of a LayoutDialog: the dialog is dismissed first, then CytavoLogin.retry runs with
 * the activity's context, so the dialog is gone before the retry starts.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryClickListener implements View.OnClickListener {

    RetryClickListener(CytavoLogin login, LayoutDialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    final CytavoLogin login;
    final LayoutDialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        login.retry(login.context);
        NBSEventTraceEngine.onClickEventExit();
    }
}
