/*
 * Close button handler for a PositionDetailDialog: it only dismisses the dialog, and the stored
 * login reference is not used.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PopupCloseClickListener implements View.OnClickListener {

    PopupCloseClickListener(CytavoLogin login, PositionDetailDialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    final CytavoLogin login;
    final PositionDetailDialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
